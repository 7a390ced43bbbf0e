/*
 * Plain holder for an error code, a message and a nested data object whose video_soruce carries a
 * url, a quality and four duration ints. It has no logic of its own, so any field may be null
 * until it is filled from outside.
 */
package com.calvemex.android.model;

import java.util.List;

public class NewUrlData {

    public DataBean data;
    public int error;
    public String message;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public Object subtitles;
        public VideoSoruceBean video_soruce;
        public List<Integer> qualities;

        public VideoSoruceBean getVideoSoruce() {
            return video_soruce;
        }

        public static class VideoSoruceBean {

            public int front_duration;
            public int front_start_duration;
            public int quality;
            public int tail_duration;
            public int tail_end_duration;
            public String url;

            public String getUrl() {
                return url;
            }
        }
    }
}

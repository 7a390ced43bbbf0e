package com.jupiter.http.model;

import java.util.List;

/**
 * The config reply: {"code":200,"ai":{...}}, the servers' addresses and the launcher updates.
 */
public class AiMode {

    public int code;
    public AiBean ai;

    public static class AiBean {
        public String pkgId;
        public String dl_track;
        public boolean useHttps;
        public String update;
        public String pb_left;
        public String pb_left_aws;
        public String live_list;
        public String live_list_backup;
        public String pb_date;
        public String pb_date_aws;
        public String pb_program;
        public String ad;
        public String resource;
        public String secondLeftPrefix;
        public String second_left;
        public String second_left_aws;
        public String first_title;
        public String home_page;
        public String exitQrCodeUrl;
        public String exitQrCodeUrlAlt;
        public String browser_url;
        public String epg;
        public boolean start_server;
        public String bt_param;
        public String speed_test;
        public String search_url;
        public String search_online_url;
        public List<LaunchersUpdateBean> launchers_update;

        public static class LaunchersUpdateBean {
            public String packageName;
            public String url;
            public String version;

            public String getPackageName() { return packageName; }
            public String getUrl() { return url; }
            public String getVersion() { return version; }
        }
    }
}

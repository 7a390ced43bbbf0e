/*
 * Holds a response made of a code, a total count and a list of DataBean entries, each with a
 * title, a flag, a content code and a list of WidgetsBean items made of string and int attributes.
 * All three levels implement Parcelable. Each writeToParcel writes its scalar fields in a fixed
 * order, and the matching Parcel constructor reads them back in that same order. A static CREATOR
 * lets the Parcel API call that constructor. No writeToParcel here writes a list, so an instance
 * rebuilt from a Parcel has null lists.
 */
package com.calvemex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LiveContent implements Parcelable {
    public int total_count;
    public int code;
    public List<DataBean> data;

    /**
     * Reads code first and then total_count, the order writeToParcel writes them. Swapping either
     * side would put one value into the other's field. data is never read, so it stays null on an
     * instance built here.
     */
    public LiveContent(Parcel in) {
        code = in.readInt();
        total_count = in.readInt();
    }

    /**
     * Returns null for an instance built from a Parcel, because the constructor never assigns the
     * list.
     */
    public List<DataBean> getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeInt(total_count);
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors; only ints are written here.
        return 0;
    }

    public static class DataBean implements Parcelable {
        public String title;
        public int id;
        public boolean showTitle;
        public int contentCode;
        public List<WidgetsBean> widgets;

        /**
         * Reads id, title, showTitle and contentCode, the order writeToParcel uses; widgets is not
         * read and stays null.
         */
        public DataBean(Parcel in) {
            id = in.readInt();
            title = in.readString();
            // The boolean travels as one byte: writeToParcel writes 1 for true and 0 for false,
            // and any nonzero byte reads back as true.
            showTitle = in.readByte() != 0;
            contentCode = in.readInt();
        }

        public String getTitle() {
            return title;
        }

        public int getContentCode() {
            return contentCode;
        }

        public boolean isShowTitle() {
            return showTitle;
        }

        public List<WidgetsBean> getWidgets() {
            return widgets;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(title);
            dest.writeByte((byte) (showTitle ? 1 : 0));
            dest.writeInt(contentCode);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The Parcel API looks up this static CREATOR field to rebuild DataBean values, for
         * example in typed list reads. newArray only allocates, leaving every slot null.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Holds fifteen fields, and writeToParcel flattens all of them; index is declared before
         * playUrls but is written after it.
         */
        public static class WidgetsBean implements Parcelable {
            public int classifyId;
            public String dname;
            public String hd;
            public String icon;
            public String id;
            public int isrecord;
            public String note;
            public String order;
            public int recordid;
            public int timeshift;
            public String timeshifturl;
            public String type;
            public String url;
            public int index;
            public String playUrls;

            /**
             * Reads the fifteen values in writeToParcel's order, ending with playUrls and then
             * index. A new field must be added at the same position on both sides, or every later
             * value shifts.
             */
            public WidgetsBean(Parcel in) {
                classifyId = in.readInt();
                dname = in.readString();
                hd = in.readString();
                icon = in.readString();
                id = in.readString();
                isrecord = in.readInt();
                note = in.readString();
                order = in.readString();
                recordid = in.readInt();
                timeshift = in.readInt();
                timeshifturl = in.readString();
                type = in.readString();
                url = in.readString();
                playUrls = in.readString();
                index = in.readInt();
            }

            public int getClassifyId() {
                return classifyId;
            }

            public String getDname() {
                return dname;
            }

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            @Override
            public String toString() {
                // Builds a debug string with the string fields in single quotes; a null string
                // prints as the word null.
                return "WidgetsBean{" +
                        "classifyId=" + classifyId +
                        ", dname='" + dname + '\'' +
                        ", hd='" + hd + '\'' +
                        ", icon='" + icon + '\'' +
                        ", id='" + id + '\'' +
                        ", isrecord=" + isrecord +
                        ", note='" + note + '\'' +
                        ", order='" + order + '\'' +
                        ", recordid=" + recordid +
                        ", timeshift=" + timeshift +
                        ", timeshifturl='" + timeshifturl + '\'' +
                        ", type='" + type + '\'' +
                        ", url='" + url + '\'' +
                        ", playUrls='" + playUrls + '\'' +
                        ", index=" + index +
                        '}';
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(classifyId);
                dest.writeString(dname);
                dest.writeString(hd);
                dest.writeString(icon);
                dest.writeString(id);
                dest.writeInt(isrecord);
                dest.writeString(note);
                dest.writeString(order);
                dest.writeInt(recordid);
                dest.writeInt(timeshift);
                dest.writeString(timeshifturl);
                dest.writeString(type);
                dest.writeString(url);
                dest.writeString(playUrls);
                dest.writeInt(index);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<WidgetsBean> CREATOR = new Creator<WidgetsBean>() {
                @Override
                public WidgetsBean createFromParcel(Parcel in) {
                    return new WidgetsBean(in);
                }

                @Override
                public WidgetsBean[] newArray(int size) {
                    return new WidgetsBean[size];
                }
            };
        }
    }

    /**
     * Entry point the Parcel API uses to rebuild a LiveContent; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<LiveContent> CREATOR = new Creator<LiveContent>() {
        @Override
        public LiveContent createFromParcel(Parcel in) {
            return new LiveContent(in);
        }

        @Override
        public LiveContent[] newArray(int size) {
            return new LiveContent[size];
        }
    };
}

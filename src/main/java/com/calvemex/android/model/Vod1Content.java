/*
 * Holds a response of code, total count, a default logo string and a list of DataBean entries.
 * Each entry has a title, a flag, a content code and two lists: WidgetsBean2 items of id, class id
 * and name, and WidgetsBean items of ids, names, image strings, flags and a quality int. Every
 * class implements Parcelable, writing its scalar fields in a fixed order and reading them back in
 * that order in its Parcel constructor. None of the lists is written, so instances rebuilt from a
 * Parcel have null lists.
 */
package com.calvemex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Vod1Content implements Parcelable {
    public int total_count;
    public int code;
    public String deflutBiglogo;
    public List<DataBean> data;

    /**
     * Reads code, total_count and then deflutBiglogo, the order writeToParcel uses. Parcel reads
     * are sequential, so a mismatch in order or type misaligns every later value.
     */
    public Vod1Content(Parcel in) {
        code = in.readInt();
        total_count = in.readInt();
        deflutBiglogo = in.readString();
    }

    public String getDeflutBiglogo() {
        return deflutBiglogo;
    }

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeInt(total_count);
        dest.writeString(deflutBiglogo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class DataBean implements Parcelable {
        public String title;
        public int id;
        public boolean showTitle;
        public int contentCode;
        public List<WidgetsBean2> widgets2;
        public List<WidgetsBean> widgets;

        /**
         * Uses the same layout as writeToParcel: id, title, a showTitle byte where any nonzero
         * value becomes true, then contentCode; widgets and widgets2 are not read.
         */
        public DataBean(Parcel in) {
            id = in.readInt();
            title = in.readString();
            showTitle = in.readByte() != 0;
            contentCode = in.readInt();
        }

        /**
         * Null on any instance built from a Parcel, since the constructor never assigns it.
         */
        public List<WidgetsBean2> getWidgets2() {
            return widgets2;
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
         * Its Parcel form is id, classid, name; id has no getter and is reachable only through the
         * public field.
         */
        public static class WidgetsBean2 implements Parcelable {
            public int id;
            public int classid;
            public String name;

            public WidgetsBean2(Parcel in) {
                id = in.readInt();
                classid = in.readInt();
                name = in.readString();
            }

            public int getClassid() {
                return classid;
            }

            public String getName() {
                return name;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeInt(classid);
                dest.writeString(name);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<WidgetsBean2> CREATOR = new Creator<WidgetsBean2>() {
                @Override
                public WidgetsBean2 createFromParcel(Parcel in) {
                    return new WidgetsBean2(in);
                }

                @Override
                public WidgetsBean2[] newArray(int size) {
                    return new WidgetsBean2[size];
                }
            };
        }

        /**
         * Declares quality last but flattens it between pf and hasvoice. Both the constructor and
         * writeToParcel use sid, name, logo, biglogo, pf, quality, hasvoice, hassubtitle, and any
         * new field must go into the same slot on both sides.
         */
        public static class WidgetsBean implements Parcelable {
            public int sid;
            public String name;
            public String logo;
            public String biglogo;
            public String pf;
            /**
             * hasvoice and hassubtitle are Strings rather than booleans, so their values pass
             * through exactly as given.
             */
            public String hasvoice;
            public String hassubtitle;
            public int quality;

            public WidgetsBean(Parcel in) {
                sid = in.readInt();
                name = in.readString();
                logo = in.readString();
                biglogo = in.readString();
                pf = in.readString();
                quality = in.readInt();
                hasvoice = in.readString();
                hassubtitle = in.readString();
            }

            public String getBiglogo() {
                return biglogo;
            }

            public String getHassubtitle() {
                return hassubtitle;
            }

            public String getHasvoice() {
                return hasvoice;
            }

            public String getPf() {
                return pf;
            }

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public int getQuality() {
                return quality;
            }

            public int getSid() {
                return sid;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(sid);
                dest.writeString(name);
                dest.writeString(logo);
                dest.writeString(biglogo);
                dest.writeString(pf);
                dest.writeInt(quality);
                dest.writeString(hasvoice);
                dest.writeString(hassubtitle);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used when rebuilding WidgetsBean values from a Parcel, for example through typed
             * list reads; newArray returns an array whose slots are all null.
             */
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
     * Parcel API entry for Vod1Content; it delegates to the Parcel constructor, so the rebuilt
     * object has data set to null.
     */
    public static final Creator<Vod1Content> CREATOR = new Creator<Vod1Content>() {
        @Override
        public Vod1Content createFromParcel(Parcel in) {
            return new Vod1Content(in);
        }

        @Override
        public Vod1Content[] newArray(int size) {
            return new Vod1Content[size];
        }
    };
}

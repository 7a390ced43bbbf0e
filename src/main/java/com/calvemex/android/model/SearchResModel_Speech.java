/*
 * Plain holder for a status code, a message and a list of ResProgram results, each keeping eight
 * single-letter fields. It does no parsing itself. toString prints the list through each result's
 * own toString.
 */
package com.calvemex.android.model;

import java.util.List;

/**
 * 语音识别 返回的 搜索 结果
 */
public class SearchResModel_Speech {
    // 返回的数据状态
    public int code;
    // 相关描述信息
    public String msg;
    // 返回的搜索结果列表
    public List<ResProgram> data;

    public int getCode() {
        return code;
    }

    public List<ResProgram> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "SearchResModel_Speech{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    // 字段名与返回数据中的短键名一致
    public class ResProgram {
        /**
         * ResProgram is a non-static inner class, so each instance is tied to an enclosing
         * SearchResModel_Speech instance and cannot be created without one.
         */
        public String l;
        public String n;
        public String i;
        public String g;
        public String q;
        public String e;
        public int s;
        public String f;

        public String getG() {
            return g;
        }

        public String getL() {
            return l;
        }

        public String getQ() {
            return q;
        }

        public int getS() {
            return s;
        }

        /**
         * getFile, getProgramId and getName return f, i and n; e has no getter and is reached only
         * through the field or toString.
         */
        public String getFile() {
            return f;
        }

        public String getProgramId() {
            return i;
        }

        @Override
        public String toString() {
            return "ResProgram{" +
                    "s=" + s +
                    ", l='" + l + '\'' +
                    ", n='" + n + '\'' +
                    ", i='" + i + '\'' +
                    ", g='" + g + '\'' +
                    ", q='" + q + '\'' +
                    ", e='" + e + '\'' +
                    ", f='" + f + '\'' +
                    '}';
        }

        public String getName() {
            return n;
        }

    }
}

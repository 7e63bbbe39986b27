/*
 * Holds one DataInfo each for the qq, wx and douyin fields, each carrying a msg string. There are
 * no setters or constructors, so values arrive only by writing the fields directly, and any field
 * absent from the source stays null.
 */
package com.ralverel.app.model;

// Block status of a link on each app, as the link-check service returns it.
public class CheckInfo {
    private DataInfo qq;
    private DataInfo wx;
    private DataInfo douyin;

    public DataInfo getQq() {
        return qq;
    }

    public DataInfo getWx() {
        return wx;
    }

    public DataInfo getDouyin() {
        return douyin;
    }

    public static class DataInfo {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}

/*
 * Gson fills title, regtime and content by field name from the Needs_Json answer; any field the
 * JSON lacks stays null.
 */
package com.dalvenix.flds.fir.bean;

/**
 * The answer of MobiSoft/Needs_Json.
 */
public class GongQiuDesBean {

    private String title;
    private String regtime;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getRegtime() {
        return regtime;
    }

    public String getContent() {
        return content;
    }
}

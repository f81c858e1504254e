/*
 * Gson fills title, logo and content by field name from the News_Json answer; any field the JSON
 * lacks stays null.
 */
package com.dalvenix.flds.fir.bean;

/**
 * The answer of MobiSoft/News_Json.
 */
public class ChanPingDesBean {

    private String title;
    private String logo;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getContent() {
        return content;
    }
}

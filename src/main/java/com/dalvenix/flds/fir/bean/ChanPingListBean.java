/*
 * One News_List item as Gson reads it by field name; a missing iid stays 0 and a missing string
 * stays null.
 */
package com.dalvenix.flds.fir.bean;

/**
 * One entry of MobiSoft/News_List.
 */
public class ChanPingListBean {

    private String title;
    private String des;
    private String logo;
    private int iid;

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getLogo() {
        return logo;
    }

    public int getIid() {
        return iid;
    }
}

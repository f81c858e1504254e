/*
 * Mirrors JSON nested as data, then businessdata, then content, so Gson can reach the text through
 * getData().getBusinessdata().getContent(). If a level is missing it stays null, and that chain
 * then throws.
 */
package com.dalvenix.flds.fir.bean;

/**
 * A bundled category file: data.businessdata.content holds the HTML text.
 */
public class LJBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private BusinessdataBean businessdata;

        public BusinessdataBean getBusinessdata() {
            return businessdata;
        }
    }

    public static class BusinessdataBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}

package com.dalvenix.flds.fir.bean;

import java.util.List;

/**
 * The answer of the lookup service: msg is "success" when the name was found.
 */
public class LJDesBean {

    private String msg;
    /**
     * A missing data key leaves null, not an empty list.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Gson fills these by name; a missing key leaves null.
         */
        private String cate;
        private String des;

        public String getCate() {
            return cate;
        }

        public String getDes() {
            return des;
        }
    }
}

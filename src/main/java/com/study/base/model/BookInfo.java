/*
 * Holds a list of modules, an alert flag and a report url. Each module has a type name, a study
 * flag, an image, a numeric type and an id.
 */
package com.study.base.model;

import java.util.List;

public class BookInfo {
    private List<ModularBean> modular;
    private int is_alert;
    private String report_url;

    public List<ModularBean> getModular() {
        return modular;
    }

    public int getIs_alert() {
        return is_alert;
    }

    public String getReport_url() {
        return report_url;
    }

    public static class ModularBean {
        private String type_name;
        /**
         * int fields are 0 when the data omits them, so 0 and a missing value cannot be told
         * apart.
         */
        private int is_study;
        private String img;
        private int type;
        private String id;

        public String getType_name() {
            return type_name;
        }

        public int getIs_study() {
            return is_study;
        }

        public String getImg() {
            return img;
        }

        public int getType() {
            return type;
        }

        public String getId() {
            return id;
        }
    }
}

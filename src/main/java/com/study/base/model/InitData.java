/*
 * Start-up values: an int unlock status that can be overwritten through its setter, and nested
 * version data holding update and enforce flags, a download URL, upgrade text and a new version
 * string.
 */
package com.study.base.model;

public class InitData {
    private int xg_unlock_status;
    private VersionDataBean version_data;

    public int getXg_unlock_status() {
        return xg_unlock_status;
    }

    public void setXg_unlock_status(int xg_unlock_status) {
        this.xg_unlock_status = xg_unlock_status;
    }

    public VersionDataBean getVersion_data() {
        return version_data;
    }

    public static class VersionDataBean {
        /**
         * update and enforce are int flags, both 0 when unset; nothing in this class ties one to
         * the other.
         */
        private int update;
        private String downloadurl;
        private String upgradetext;
        private String newversion;
        private int enforce;

        public int getUpdate() {
            return update;
        }

        public String getDownloadurl() {
            return downloadurl;
        }

        public String getUpgradetext() {
            return upgradetext;
        }

        public String getNewversion() {
            return newversion;
        }

        public int getEnforce() {
            return enforce;
        }
    }
}

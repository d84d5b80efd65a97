/*
 * Describes one delivery address by id, name, phone, detail text, default flag and a nested
 * province, city and region block. Both classes are Serializable, so an address can be passed
 * between screens in an Intent.
 */
package com.study.base.model;

import java.io.Serializable;

public class AddressList implements Serializable {
    private String address_id;
    private String name;
    private String phone;
    private String detail;
    /**
     * Kept as the raw int, and it is 0 when the data omits it.
     */
    private int is_default;
    private RegionBean region;

    public String getAddress_id() {
        return address_id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getDetail() {
        return detail;
    }

    public int getIs_default() {
        return is_default;
    }

    public RegionBean getRegion() {
        return region;
    }

    /**
     * The nested region field has the same name as the outer one but holds only the third level of
     * the address.
     */
    public static class RegionBean implements Serializable {
        private String province;
        private String city;
        private String region;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getRegion() {
            return region;
        }
    }
}

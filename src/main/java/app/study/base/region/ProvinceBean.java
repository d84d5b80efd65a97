package app.study.base.region;

import java.util.List;

public class ProvinceBean {
    private String name;
    private List<CityListBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public static class CityListBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}

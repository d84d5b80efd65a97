/*
 * Models province, city and area names for a picker. A province holds its cities and each city
 * holds its area names.
 */
package app.study.base.region;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class ProvinceBean implements IPickerViewData {
    private String name;
    private List<CityListBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    /**
     * The picker shows the province name as the row text.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * Cities have no picker text method, so a picker column for them needs its text from getName.
     */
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

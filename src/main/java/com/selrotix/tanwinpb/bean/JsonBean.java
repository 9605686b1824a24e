package com.selrotix.tanwinpb.bean;

import java.util.List;

/**
 * The area list in assets/tanwin_area.json: provinces, their cities and the cities' districts,
 * each with its name and its administrative division code (e.g. "330000", "330100", "330106") as
 * the id the server takes. City names leave out the suffix "市".
 */
public class JsonBean {

    /**
     * Null unless the file's top level holds a "province" list.
     */
    private List<ProvinceBean> province;

    public List<ProvinceBean> getProvince() {
        return province;
    }

    public static class ProvinceBean {

        /**
         * Ids are strings, so a code like "330106" is compared as text and kept exactly as
         * written.
         */
        private String id;
        private String name;
        private List<CityBean> city;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<CityBean> getCity() {
            return city;
        }
    }

    /**
     * The second level, nested inside a ProvinceBean.
     */
    public static class CityBean {

        private String id;
        private String name;
        /**
         * Indexes are per level: an index into area is valid only together with its city's and
         * province's indexes.
         */
        private List<AreaBean> area;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<AreaBean> getArea() {
            return area;
        }
    }

    /**
     * The third level, the district.
     */
    public static class AreaBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

/*
 * Plain data classes for a three-level province, city and county tree read from JSON. Each level
 * holds a name and a code, and the two upper levels also hold a list of the level below. The
 * getters and setters only store and return fields; every field starts as null and nothing here
 * fills it in.
 */
package com.norvivex.common.wight.dialog;

import java.util.List;

/**
 * assets/city.json 的省市区数据:
 * {"data":[{"name":"省","code":"..","cityList":[{"name":"市","code":"..","countyList":[{"name":"区","code":".."}]}]}]}
 */
public class City {

    /**
     * Top-level list, one entry per province.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Province level: name, code and its cities.
     */
    public static class DataBean {
        private String name;
        private String code;
        private List<CityListBean> cityList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public List<CityListBean> getCityList() {
            return cityList;
        }

        public void setCityList(List<CityListBean> cityList) {
            this.cityList = cityList;
        }

        /**
         * City level: name, code and its counties.
         */
        public static class CityListBean {
            private String name;
            private String code;
            private List<CountyListBean> countyList;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public List<CountyListBean> getCountyList() {
                return countyList;
            }

            public void setCountyList(List<CountyListBean> countyList) {
                this.countyList = countyList;
            }

            /**
             * County level, the leaves of the tree, with only a name and a code.
             */
            public static class CountyListBean {
                private String name;
                private String code;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }
            }
        }
    }
}

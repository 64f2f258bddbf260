/*
 * Gson mapping for a JSON response with an integer code and a data object describing where an IP
 * address sits: country, area, region, city and county, the network provider, and the IP itself.
 * Every place field comes paired with an id field. The getters and setters only read and write the
 * public fields, so callers can use either form.
 */
package cn.melsavio.libraries.bean;

import com.google.gson.annotations.SerializedName;

public class TaobaoInfoBean {
    /**
     * A missing code key leaves this at zero, and a missing or null data key leaves data null, so
     * callers should test data before reading from it.
     */
    @SerializedName("code")
    public int code;
    @SerializedName("data")
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field here, ids included, is a String, so ids are held as text rather than numbers.
     */
    public static class DataBean {
        @SerializedName("country")
        public String country;
        @SerializedName("country_id")
        public String countryId;
        @SerializedName("area")
        public String area;
        @SerializedName("area_id")
        public String areaId;
        @SerializedName("region")
        public String region;
        @SerializedName("region_id")
        public String regionId;
        @SerializedName("city")
        public String city;
        @SerializedName("city_id")
        public String cityId;
        @SerializedName("county")
        public String county;
        @SerializedName("county_id")
        public String countyId;
        @SerializedName("isp")
        public String isp;
        @SerializedName("isp_id")
        public String ispId;
        @SerializedName("ip")
        public String ip;

        /**
         * The getters and setters below add no checks or conversions; keys absent from the JSON
         * come back as null.
         */
        public String getArea() {
            return area;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getCity() {
            return city;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCountry() {
            return country;
        }

        public String getCountryId() {
            return countryId;
        }

        public String getCounty() {
            return county;
        }

        public String getCountyId() {
            return countyId;
        }

        public String getIp() {
            return ip;
        }

        public String getIsp() {
            return isp;
        }

        public String getIspId() {
            return ispId;
        }

        public String getRegion() {
            return region;
        }

        public String getRegionId() {
            return regionId;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCountryId(String countryId) {
            this.countryId = countryId;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public void setCountyId(String countyId) {
            this.countyId = countyId;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setIsp(String isp) {
            this.isp = isp;
        }

        public void setIspId(String ispId) {
            this.ispId = ispId;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }
    }
}

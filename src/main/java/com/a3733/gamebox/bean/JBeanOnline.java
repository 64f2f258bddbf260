/*
 * Reads a data object with four sections typed BeanCommon and a list of BeanCommon for types.
 * Three Java names differ from their keys: new_list fills newest, hot_list fills hot, and
 * zhekou_list fills discount. banner_list keeps its name as bannerList. Searching by JSON key
 * therefore needs the annotation, not the field name.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JBeanOnline extends JBeanBase {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("banner_list")
        public BeanCommon bannerList;
        /**
         * Each section is one BeanCommon object, not a list, even though the keys end in _list;
         * only type_list is read as an array.
         */
        @SerializedName("new_list")
        public BeanCommon newest;
        @SerializedName("hot_list")
        public BeanCommon hot;
        @SerializedName("zhekou_list")
        public BeanCommon discount;
        @SerializedName("type_list")
        public List<BeanCommon> typeList;

        public BeanCommon getBannerList() {
            return bannerList;
        }

        public BeanCommon getDiscount() {
            return discount;
        }

        public BeanCommon getHot() {
            return hot;
        }

        public BeanCommon getNewest() {
            return newest;
        }

        public List<BeanCommon> getTypeList() {
            return typeList;
        }

        public void setBannerList(BeanCommon bannerList) {
            this.bannerList = bannerList;
        }

        public void setDiscount(BeanCommon discount) {
            this.discount = discount;
        }

        public void setHot(BeanCommon hot) {
            this.hot = hot;
        }

        public void setNewest(BeanCommon newest) {
            this.newest = newest;
        }

        public void setTypeList(List<BeanCommon> typeList) {
            this.typeList = typeList;
        }
    }
}

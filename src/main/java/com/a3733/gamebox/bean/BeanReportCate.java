/*
 * Holds one report category from JSON (id, title, newstime), plus two plain fields, checked and
 * updatedAt, that carry no @SerializedName key and start as false and 0.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

public class BeanReportCate {

        /**
         * id : 1
         * title : 分类1
         * newstime : 1626428506
         */

        @SerializedName("id")
        public String id;
        @SerializedName("title")
        public String title;
        @SerializedName("newstime")
        public String newstime;
        /**
         * Selection flag with no renamed JSON key; it starts false and changes only through
         * setChecked or direct assignment.
         */
        public boolean checked;
        /**
         * Starts at 0; nothing in this class sets it apart from setUpdatedAt.
         */
        public long updatedAt;

        public String getId() {
            return id;
        }

        public String getNewstime() {
            return newstime;
        }

        public String getTitle() {
            return title;
        }

        public long getUpdatedAt() {
            return updatedAt;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNewstime(String newstime) {
            this.newstime = newstime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdatedAt(long updatedAt) {
            this.updatedAt = updatedAt;
        }

}

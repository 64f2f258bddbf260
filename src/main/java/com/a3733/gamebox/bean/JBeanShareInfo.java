/*
 * Gson-mapped share response: the "data" object fills Data, and getShareInfo() turns Data into a
 * ShareInfo for the share library.
 */
package com.a3733.gamebox.bean;

import cn.sharesdk.ShareInfo;

import com.google.gson.annotations.SerializedName;

public class JBeanShareInfo extends JBeanBase {
    @SerializedName("data")
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        @SerializedName("title")
        public String title;

        /**
         * Exposed only through getTitleUrl(), because getShareInfo() does not copy it.
         */
        @SerializedName("title_url")
        public String titleUrl;

        @SerializedName("image")
        public String image;

        @SerializedName("text")
        public String text;

        @SerializedName("url")
        public String url;

        public String getImage() {
            return image;
        }

        /**
         * Builds a new ShareInfo on each call, putting image into the icon slot and copying title,
         * text and url. Null fields pass through unchanged, and later edits to the returned object
         * leave this Data as it was.
         */
        public ShareInfo getShareInfo() {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setIcon(image);
            shareInfo.setTitle(title);
            shareInfo.setText(text);
            shareInfo.setUrl(url);
            return shareInfo;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

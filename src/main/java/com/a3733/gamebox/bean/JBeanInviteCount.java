/*
 * Maps a response whose data object carries two counts, a rules string, and the icon, text, title
 * and URL for sharing. The share fields are Strings passed through unchanged. The counts are
 * primitive ints, so a missing count shows as 0 rather than null.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

public class JBeanInviteCount extends JBeanBase {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * user_num and gold_num are ints; a fractional or out-of-range number in either makes the
         * parse fail instead of rounding.
         */
        @SerializedName("user_num")
        public int userNum;
        @SerializedName("gold_num")
        public int goldNum;
        @SerializedName("rules")
        public String rules;
        @SerializedName("share_icon")
        public String shareIcon;
        /**
         * The four share_ keys are independent: any of them can be null while the others are set,
         * so each needs its own null check before a share is built.
         */
        @SerializedName("share_text")
        public String shareText;
        @SerializedName("share_title")
        public String shareTitle;
        @SerializedName("share_url")
        public String shareUrl;

        public int getGoldNum() {
            return goldNum;
        }

        public String getRules() {
            return rules;
        }

        public String getShareIcon() {
            return shareIcon;
        }

        public String getShareText() {
            return shareText;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public int getUserNum() {
            return userNum;
        }

        public void setGoldNum(int goldNum) {
            this.goldNum = goldNum;
        }

        public void setRules(String rules) {
            this.rules = rules;
        }

        public void setShareIcon(String shareIcon) {
            this.shareIcon = shareIcon;
        }

        public void setShareText(String shareText) {
            this.shareText = shareText;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setUserNum(int userNum) {
            this.userNum = userNum;
        }
    }
}

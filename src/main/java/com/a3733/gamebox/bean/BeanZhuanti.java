/*
 * Holds one topic page from JSON: an info header and the list of games in it, both filled by Gson
 * from their SerializedName keys. In the header, getSubjectDesc trims the text on read, and scale
 * keeps its default of 2.35 when the JSON omits it.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanZhuanti implements Serializable {

    @SerializedName("info")
    public InfoBean info;
    @SerializedName("games")
    public List<BeanGame> games;

    public List<BeanGame> getGames() {
        return games;
    }

    public void setGames(List<BeanGame> games) {
        this.games = games;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {
        @SerializedName("titlepic")
        public String titlepic;
        @SerializedName("id")
        public String id;
        @SerializedName("title")
        public String title;
        @SerializedName("subject_desc")
        public String subjectDesc;
        @SerializedName("newstime")
        public String newstime;
        /**
         * InfoBean has an implicit no-argument constructor, so Gson runs this initializer before
         * parsing. The value stays 2.35 when "scale" is absent and is overwritten by any number
         * sent, including an explicit 0.
         */
        @SerializedName("scale")
        public double scale = 2.35;

        public String getTitlepic() {
            return titlepic;
        }

        public void setTitlepic(String titlepic) {
            this.titlepic = titlepic;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubjectDesc() {
            // Trims leading and trailing whitespace on every read and leaves the stored field
            // untouched. Null passes through as null, and text of only spaces comes back as an
            // empty string.
            return subjectDesc != null ? subjectDesc.trim() : null;
        }

        public void setSubjectDesc(String subjectDesc) {
            this.subjectDesc = subjectDesc;
        }

        public String getNewstime() {
            return newstime;
        }

        public void setNewstime(String newstime) {
            this.newstime = newstime;
        }

        public double getScale() {
            return scale;
        }

        public void setScale(double scale) {
            this.scale = scale;
        }
    }
}

/*
 * Describes a comment-list response whose data object holds three separate BeanComment lists, a
 * rating and two totals, all read by Gson from the keys named in the annotations. Each list is
 * parsed on its own, so any one of them can be null when its key is missing while the others are
 * filled.
 */
package com.a3733.gamebox.bean.cy;

import com.a3733.gamebox.bean.BeanRating;
import com.a3733.gamebox.bean.JBeanBase;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JBeanCommentList extends JBeanBase {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Not Serializable, unlike BeanComment, so this holder cannot go through Java serialization
     * even though its items can.
     */
    public static class DataBean {
        @SerializedName("hots")
        public List<BeanComment> hots; // 热门
        @SerializedName("tops")
        public List<BeanComment> tops; // 置顶
        @SerializedName("comments")
        public List<BeanComment> comments; // 评论

        @SerializedName("rating")
        public BeanRating rating;

        /**
         * Both totals are taken as given; nothing here checks them against the sizes of the lists
         * above.
         */
        @SerializedName("cmt_sum")
        public int cmtSum;
        @SerializedName("outer_cmt_sum")
        public int outerCmtSum;

        public int getCmtSum() {
            return cmtSum;
        }

        public List<BeanComment> getComments() {
            return comments;
        }

        public List<BeanComment> getHots() {
            return hots;
        }

        public int getOuterCmtSum() {
            return outerCmtSum;
        }

        public BeanRating getRating() {
            return rating;
        }

        public List<BeanComment> getTops() {
            return tops;
        }

        public void setCmtSum(int cmtSum) {
            this.cmtSum = cmtSum;
        }

        public void setComments(List<BeanComment> comments) {
            this.comments = comments;
        }

        public void setHots(List<BeanComment> hots) {
            this.hots = hots;
        }

        public void setOuterCmtSum(int outerCmtSum) {
            this.outerCmtSum = outerCmtSum;
        }

        public void setRating(BeanRating rating) {
            this.rating = rating;
        }

        public void setTops(List<BeanComment> tops) {
            this.tops = tops;
        }
    }
}

/*
 * Response envelope for a game's question list. JBeanBase supplies the shared response fields, and
 * data holds the question and answer totals plus the BeanQuestion list.
 */
package com.a3733.gamebox.bean.question;

import com.a3733.gamebox.bean.JBeanBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanGameQuestion extends JBeanBase implements Serializable {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * questionTotal and answerTotal are read as sent and are not derived from list, so they may
     * differ from list.size(). list stays null when the key is absent.
     */
    public static class DataBean implements Serializable {

        @SerializedName("question_total")
        public int questionTotal;
        @SerializedName("answer_total")
        public int answerTotal;
        @SerializedName("list")
        public List<BeanQuestion> list;

        public int getAnswerTotal() {
            return answerTotal;
        }

        public List<BeanQuestion> getList() {
            return list;
        }

        public int getQuestionTotal() {
            return questionTotal;
        }

        public void setAnswerTotal(int answerTotal) {
            this.answerTotal = answerTotal;
        }

        public void setList(List<BeanQuestion> list) {
            this.list = list;
        }

        public void setQuestionTotal(int questionTotal) {
            this.questionTotal = questionTotal;
        }


    }
}

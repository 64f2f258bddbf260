/*
 * Response envelope for one question's answers. JBeanBase supplies the shared response fields, and
 * data holds answer_total with the BeanAnswerDetail list.
 */
package com.a3733.gamebox.bean.question;

import com.a3733.gamebox.bean.JBeanBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanGameQuestionDetail extends JBeanBase implements Serializable {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Same shape as BeanAnswer but a separate type, so the two are not interchangeable. Converting
     * between them means copying answerTotal and answers.
     */
    public static class DataBean implements Serializable {

        @SerializedName("answer_total")
        public int answerTotal;
        @SerializedName("answers")
        public List<BeanAnswerDetail> answers;

        public int getAnswerTotal() {
            return answerTotal;
        }

        public List<BeanAnswerDetail> getAnswers() {
            return answers;
        }

        public void setAnswerTotal(int answerTotal) {
            this.answerTotal = answerTotal;
        }

        public void setAnswers(List<BeanAnswerDetail> answers) {
            this.answers = answers;
        }
    }
}

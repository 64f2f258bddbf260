/*
 * Gson-mapped answer block holding answer_total and the answers list of BeanAnswerDetail. The two
 * are filled independently, so answerTotal need not equal answers.size(), and answers stays null
 * when the key is missing.
 */
package com.a3733.gamebox.bean.question;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanAnswer implements Serializable {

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

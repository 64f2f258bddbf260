package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a question's result: the number of people who answered and the list of options, each with
 * its id, text and number of choosers. Gson fills it from the keys "count" and "list". The outer
 * count and each option's count come from separate JSON objects and are not checked against each
 * other.
 */
public class BeanQuestionGame implements Serializable {

    @SerializedName("count")
    public int count;// 答题人数
    @SerializedName("list")
    public List<BeanQuestionItem> questionList;// 具体问题

    public int getCount() {
        return count;
    }

    public List<BeanQuestionItem> getQuestionList() {
        return questionList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setQuestionList(List<BeanQuestionItem> questionList) {
        this.questionList = questionList;
    }

    /**
     * Also Serializable, because serializing the outer object writes out every element of
     * questionList.
     */
    public static class BeanQuestionItem implements Serializable {

        @SerializedName("id")
        public int id;// 选项id
        @SerializedName("content")
        public String content;// 选项内容
        @SerializedName("count")
        public int count;// 选项人数

        public String getContent() {
            return content;
        }

        public int getCount() {
            return count;
        }

        public int getId() {
            return id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}

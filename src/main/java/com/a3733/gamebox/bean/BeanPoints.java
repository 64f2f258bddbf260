/*
 * Records the points granted under one rule: the amount, the rule's id and name, and a description
 * text. Gson reads these from the keys named in @SerializedName, and the accessors only copy the
 * fields.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 获取积分
 */
public class BeanPoints {

    @SerializedName("num")
    public int num;// 获取的积分数
    @SerializedName("rule_id")
    public String ruleId;//积分规则id
    @SerializedName("rule_name")
    public String ruleName;//积分规则名称
    @SerializedName("text")
    public String text;//积分描述

    public int getNum() {
        return num;
    }

    public String getRuleId() {
        return ruleId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public String getText() {
        return text;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setText(String text) {
        this.text = text;
    }
}

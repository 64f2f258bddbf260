/*
 * Holds one welfare redemption entry: ids, a type, the goods name, quantity limits, the gold cost
 * and the redemption status. Gson reads these from the keys in @SerializedName, and every accessor
 * simply copies a field. Missing numeric keys read as 0. Nothing here compares restNum with
 * maxExNum or checks a user's gold against useGoldNum.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanReceiveWelfare implements Serializable {

    @SerializedName("id")
    public int id; // ID
    /**
     * A separate key from "ex_goods_id" below, so the redemption id and the redeemed goods id can
     * differ.
     */
    @SerializedName("ex_id")
    public int exId;	// 兑换ID
    @SerializedName("type")
    public int type; // 类型
    @SerializedName("goods_name")
    public String goodsName;	// 标题
    @SerializedName("max_ex_num")
    public int maxExNum;  // 最大可兑换数量
    /**
     * Not limited to maxExNum or kept non-negative here; it holds whatever the server sends.
     */
    @SerializedName("rest_num")
    public int restNum;	// 剩余数量
    @SerializedName("use_gold_num")
    public int useGoldNum;	// 需要金币数量
    @SerializedName("ex_goods_id")
    public int exGoodsId;    // 兑换商品id
    @SerializedName("ex_status")
    public int exStatus;	// 兑换状态

    public int getExGoodsId() {
        return exGoodsId;
    }

    public int getExId() {
        return exId;
    }

    public int getExStatus() {
        return exStatus;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getId() {
        return id;
    }

    public int getMaxExNum() {
        return maxExNum;
    }

    public int getRestNum() {
        return restNum;
    }

    public int getType() {
        return type;
    }

    public int getUseGoldNum() {
        return useGoldNum;
    }

    public void setExGoodsId(int exGoodsId) {
        this.exGoodsId = exGoodsId;
    }

    public void setExId(int exId) {
        this.exId = exId;
    }

    public void setExStatus(int exStatus) {
        this.exStatus = exStatus;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxExNum(int maxExNum) {
        this.maxExNum = maxExNum;
    }

    public void setRestNum(int restNum) {
        this.restNum = restNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUseGoldNum(int useGoldNum) {
        this.useGoldNum = useGoldNum;
    }

}

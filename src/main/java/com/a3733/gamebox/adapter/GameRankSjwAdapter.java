/*
 * Reuses the rank rows of its parent unchanged and only stores an order key and a rank name for
 * its page. Nothing in this class reads them.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;

/**
 * 排行榜一页的列表：行的样式同 GameRankAdapter，另记下这一页的排序字段和榜单名
 */
public class GameRankSjwAdapter extends GameRankAdapter {

    public String order;
    public String rankName;

    public GameRankSjwAdapter(Activity activity) {
        super(activity);
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }
}

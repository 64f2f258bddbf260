/*
 * Shows the same ranking rows as GameRankAdapter, switched to list mode for the new-games top
 * list.
 */
package com.a3733.gamebox.adapter.homepage;

import android.app.Activity;

import com.a3733.gamebox.adapter.GameRankAdapter;

/**
 * 新游一周 top10：带名次的排行列表
 */
public class GameNewGameTopAdapter extends GameRankAdapter {

    public GameNewGameTopAdapter(Activity activity) {
        super(activity);
        setListMode(true);
    }
}

/*
 * Game tab of this shell: it reuses MainGameFragment, passing the status-bar flag through the
 * fragment arguments. It adds two entry points the shell can call, one to open the make-gold
 * screen and one to jump the pager to the new-games page.
 */
package com.a3733.gamebox.sjw.tabfragment;

import android.os.Bundle;

import com.a3733.gamebox.ui.MainGameFragment;
import com.a3733.gamebox.ui.index.BtnMakeGoldActivity;

import lib.common.base.util.IntentUtils;

/**
 * 游戏 Tab：精选/新游/分类/排行四页，外加壳页面通过 RxBus 事件触发的“赚金币”和“新游”入口
 */
public class MainGameSjwFragment extends MainGameFragment {

    public static MainGameSjwFragment newInstance(boolean transStatusBar) {
        MainGameSjwFragment fragment = new MainGameSjwFragment();
        Bundle bundle = new Bundle();
        // Uses the same argument key as MainServiceCenterFragment.newInstance.
        bundle.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void clickMakeGold() {
        // Before the fragment is attached, activity is null and the click is ignored.
        if (activity != null) {
            IntentUtils.start(activity, BtnMakeGoldActivity.class);
        }
    }

    /**
     * 新游在第 2 页（下标 1）
     */
    public void clickTabNewGame() {
        setPagerCurrentItem(1);
    }
}

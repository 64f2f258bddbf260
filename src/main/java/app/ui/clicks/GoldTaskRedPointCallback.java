/*
 * Sets the three red dots on MainGoldFragment's task entries from the task-status response. The
 * daily, newcomer and achievement dots each show when their matching flag is true and hide when it
 * is false. On failure every dot keeps its current state.
 */
package app.ui.clicks;

import android.view.View;

import com.a3733.gamebox.bean.JBeanGoldTask;
import com.a3733.gamebox.ui.MainGoldFragment;

import app.net.HttpCallback;

public class GoldTaskRedPointCallback extends HttpCallback {
    public final MainGoldFragment fragment;

    public GoldTaskRedPointCallback(MainGoldFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        JBeanGoldTask jbean = (JBeanGoldTask) data;
        // GONE is used rather than INVISIBLE, so a hidden dot takes up no layout space.
        fragment.redPointEveryDay.setVisibility(jbean.getData().isDailyTask() ? View.VISIBLE : View.GONE);
        fragment.redPointNewPeople.setVisibility(jbean.getData().isNewcomerTask() ? View.VISIBLE : View.GONE);
        fragment.redPointSuccess.setVisibility(jbean.getData().isAchievementTask() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {

    }
}

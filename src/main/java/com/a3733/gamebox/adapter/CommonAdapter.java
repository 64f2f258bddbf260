/*
 * Turns a list of BeanCommon entries into rows of several kinds. resolveViewType picks a number
 * for each entry, and onCreate maps that number to a holder class; any number without its own case
 * falls back to CommonGameHolder. Holders are given the adapter. The static handleItemClick and
 * handleTextClick helpers forward clicks to the single stored CommonAdapterListener and do nothing
 * while none is set. A separate list of ShownChangedCallback objects receives the visibility
 * changes pushed through onShownChanged.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.adapter.viewholder.AdBannerHolder;
import com.a3733.gamebox.adapter.viewholder.GameBannerHolder;
import com.a3733.gamebox.adapter.viewholder.HorizontalGridHolder;
import com.a3733.gamebox.adapter.viewholder.PagerCardHolder;
import com.a3733.gamebox.adapter.viewholder.TopicHolder;
import com.a3733.gamebox.adapter.viewholder.VideoBannerHolder;
import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;

import app.gamebox.callback.CommonGameHolder;
import app.gamebox.common.callback.GameListHolder;
import app.gamebox.common.callback.GridGameHolder;

import java.util.ArrayList;
import java.util.List;

public class CommonAdapter extends HMBaseAdapter {

    /**
     * Read only in onCreate when a type 10 holder is built, so a later change does not reach grids
     * that already exist.
     */
    public float gridVisibleItemNum = 4.0F;

    public CommonAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemType(int position, Object o) {
        // Each item must be a BeanCommon, or this cast throws ClassCastException; the number
        // returned is the one matched against the cases of onCreate.
        BeanCommon bean = (BeanCommon) o;
        return resolveViewType(bean);
    }

    // 类型为0且游戏带有缩略图时按类型2显示
    public int resolveViewType(BeanCommon bean) {
        int viewType = bean.getViewType();
        // Only type 0 can be changed. With no game, or with a null or empty thumb, it stays 0 and
        // lands in the default holder. Every other type is returned as it is.
        if (viewType == 0) {
            BeanGame game = bean.getGame();
            if (game != null && !TextUtils.isEmpty(game.getThumb())) {
                viewType = 2;
            }
        }
        return viewType;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        HMBaseViewHolder holder;
        // Every type without a case here, including 0, gets CommonGameHolder.
        switch (viewType) {
            default:
                holder = new CommonGameHolder(this, activity, this, parent);
                break;
            case 10:
                // The cast requires GridGameHolder to be a HorizontalGridHolder; the visible count
                // is copied in once, at creation.
                holder = new GridGameHolder(this, activity, this, parent);
                ((HorizontalGridHolder) holder).setVisibleItemNum(gridVisibleItemNum);
                break;
            case 18:
                holder = new GameListHolder(this, activity, this, parent);
                break;
            case 8:
                holder = new AdBannerHolder(activity, this, parent);
                break;
            case 2:
                holder = new GameBannerHolder(activity, this, parent);
                break;
            case 17:
                holder = new VideoBannerHolder(activity, this, parent);
                break;
            case 19:
                holder = new PagerCardHolder(activity, this, parent);
                break;
            case 16:
                holder = new TopicHolder(activity, this, parent);
                break;
        }
        return holder;
    }

    public void setGridVisibleItemNum(float gridVisibleItemNum) {
        this.gridVisibleItemNum = gridVisibleItemNum;
    }

    //可见状态变化的回调接口
    public interface ShownChangedCallback {
        void onShownChanged(boolean shown, boolean refresh);
    }

    public List<ShownChangedCallback> callbacks = new ArrayList<>();

    /**
     * Null and a callback already in the list (by equals) are ignored, so each callback is
     * notified at most once per change.
     */
    public void addCommonAdapterCallback(ShownChangedCallback callback) {
        if (callback == null) {
            return;
        }
        if (callbacks.contains(callback)) {
            return;
        }
        callbacks.add(callback);
    }

    /**
     * Removing a callback that was never added does nothing.
     */
    public void removeCommentAdapterCallback(ShownChangedCallback callback) {
        if (callback == null) {
            return;
        }
        callbacks.remove(callback);
    }


    //通知所有回调可见状态已改变
    public void onShownChanged(boolean shown, boolean refresh) {
        // Callbacks run in the order they were added. A callback that adds or removes a callback
        // from inside onShownChanged makes this for-each over the ArrayList throw
        // ConcurrentModificationException.
        for (ShownChangedCallback callback : callbacks) {
            callback.onShownChanged(shown, refresh);
        }
    }


    public void setOnCommonAdapterListener(CommonAdapterListener listener) {
        this.listener = listener;
    }

    public CommonAdapterListener listener;

    public interface CommonAdapterListener {

        void onItemClick(BeanCommon game, View view);

        void onTextClick(BeanCommon tag, TextView v);
    }


    /**
     * The click is dropped while no listener is set.
     */
    public static void handleItemClick(CommonAdapter adapter, BeanCommon game, View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(game, view);
        }
    }

    public static void handleTextClick(CommonAdapter adapter, BeanCommon tag, View view) {
        // Views that are not TextViews are dropped, as is any click while no listener is set.
        if (adapter.listener != null && view instanceof TextView) {
            adapter.listener.onTextClick(tag, (TextView) view);
        }
    }


}

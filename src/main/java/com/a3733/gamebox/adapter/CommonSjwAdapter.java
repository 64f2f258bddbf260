/*
 * Builds rows from BeanCommon entries with the same type rule as CommonAdapter but only three
 * holders. Type 10 gets SjwHorizontalGridHolder sized by gridVisibleItemNum, type 2 gets
 * GameBannerHolder, and every other type gets SjwGameHolder. A CommonSjwAdapterListener can be
 * stored for item and text clicks.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.adapter.viewholder.GameBannerHolder;
import com.a3733.gamebox.adapter.viewholder.HorizontalGridHolder;
import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;

import app.gamebox.callback.SjwGameHolder;
import app.gamebox.callback.SjwHorizontalGridHolder;

public class CommonSjwAdapter extends HMBaseAdapter {

    public float gridVisibleItemNum = 4.0F;

    public CommonSjwAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemType(int position, Object o) {
        BeanCommon bean = (BeanCommon) o;
        return resolveViewType(bean);
    }

    // 类型为0且游戏带有缩略图时按类型2显示
    public int resolveViewType(BeanCommon bean) {
        int viewType = bean.getViewType();
        // Only type 0 can be changed: with a non-empty game thumb it becomes 2 and shows as a
        // banner, and without a game or thumb it stays 0 and lands in the default holder.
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
        switch (viewType) {
            default:
                holder = new SjwGameHolder(this, activity, this, parent);
                break;
            case 10:
                // The cast requires SjwHorizontalGridHolder to be a HorizontalGridHolder; the
                // current visible count is applied only here, at creation.
                holder = new SjwHorizontalGridHolder(this, activity, this, parent);
                ((HorizontalGridHolder) holder).setVisibleItemNum(gridVisibleItemNum);
                break;
            case 2:
                holder = new GameBannerHolder(activity, this, parent);
                break;
        }
        return holder;
    }

    public void setGridVisibleItemNum(float gridVisibleItemNum) {
        this.gridVisibleItemNum = gridVisibleItemNum;
    }

    public void setOnCommonAdapterListener(CommonSjwAdapterListener listener) {
        this.listener = listener;
    }

    public CommonSjwAdapterListener listener;

    public interface CommonSjwAdapterListener {

        void onItemClick(BeanCommon game, View view);

        void onTextClick(BeanCommon tag, TextView v);
    }

}

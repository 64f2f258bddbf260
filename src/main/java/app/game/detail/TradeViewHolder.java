/*
 * View holder for trade list rows; bind does nothing, and the adapter argument is not kept.
 */
package app.game.detail;

import android.view.View;

import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.adapter.BuyIxneLorAdapter;

/**
 * 游戏交易
 */
public class TradeViewHolder extends HMBaseViewHolder {

    public TradeViewHolder(BuyIxneLorAdapter adapter, View itemView) {
        super(itemView);
    }

    @Override
    public void bind(int position) {

    }
}

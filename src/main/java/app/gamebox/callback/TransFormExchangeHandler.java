/*
 * Handles the exchange reply for one GameTransFormExChangeAdapter row. Success shows a
 * TransFormExchangeDialog built from the game and the reply, refreshes exChangeActivity, and
 * restyles the row's exchange button from the reply code. Failure shows the same dialog type with
 * only the error message.
 */
package app.gamebox.callback;

import com.a3733.gamebox.adapter.GameTransFormExChangeAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanTransFormExChange;
import com.a3733.gamebox.widget.dialog.TransFormExchangeDialog;
import com.mjb.spqsy.R;

import app.net.HttpCallback;

public class TransFormExchangeHandler extends HttpCallback {
    private final GameTransFormExChangeAdapter.TransFormHolder holder;
    private final BeanGame game;

    public TransFormExchangeHandler(GameTransFormExChangeAdapter.TransFormHolder holder, BeanGame bean) {
        this.holder = holder;
        this.game = bean;
    }

    @Override
    public void onSuccess(Object o) {
        JBeanTransFormExChange bean = (JBeanTransFormExChange) o;
        TransFormExchangeDialog dialog = new TransFormExchangeDialog(holder.adapter.exChangeActivity, game, bean);
        dialog.show();

        // The code is read only after the dialog is shown, so the dialog appears whatever the code
        // is.
        int code = bean.getCode();
        holder.adapter.exChangeActivity.onRefresh();
        // Codes 1 and 2 both give the gray text and gray background. Any other code, such as 0,
        // restores the green text and primary-green background.
        if (1 == code || 2 == code) {
            holder.tvExChange.setText("已兑换");
            holder.tvExChange.setTextColor(0xFFAAAAAA);
            holder.tvExChange.setBackgroundResource(R.drawable.shape_gray_radius_6_solid);
        } else {
            holder.tvExChange.setText("兑换");
            holder.tvExChange.setTextColor(0xFF47A83A);
            holder.tvExChange.setBackgroundResource(R.drawable.shape_color_primary_green);
        }
    }

    @Override
    public void onFailure(int i, String s) {
        TransFormExchangeDialog dialog = new TransFormExchangeDialog(holder.adapter.exChangeActivity, s);
        dialog.show();
    }
}

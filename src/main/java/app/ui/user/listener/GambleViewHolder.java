/*
 * A view holder that only wraps its item view: the activity argument is ignored and bind does
 * nothing for any position.
 */
package app.ui.user.listener;

import android.view.View;

import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.ui.user.GambleActivity;

public class GambleViewHolder extends HMBaseViewHolder {

    public GambleViewHolder(GambleActivity context, View itemView) {
        super(itemView);
    }

    @Override
    public void bind(int position) {

    }
}

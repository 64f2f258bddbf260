/*
 * Handles a link tap in the trade video dialog's tips text by opening the dialog's game. It
 * launches the app by package name when installed and opens the game detail page otherwise.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.util.URLSpanUtil;
import com.a3733.gamebox.widget.dialog.TradeVideoDialog;

import app.net.AppConfig;

import lib.common.core.util.ImmersiveUtils;

public class TradeVideoLinkListener implements URLSpanUtil.OnUrlClickListener {
    public final TradeVideoDialog dialog;

    public TradeVideoLinkListener(TradeVideoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onUrlClick(String url) {
        // The shadow layer is cleared from the tips text paint on every tap, before the game
        // check.
        dialog.tvTips.getPaint().clearShadowLayer();

        // With no game set, the tap does nothing further, and the clicked URL itself is never
        // used.
        if (dialog.game != null) {
            if (ImmersiveUtils.isAppInstalled(dialog.context, dialog.game.getPackageName())) {
                AppConfig.launchApp(dialog.context, dialog.game.getPackageName());
            } else {
                GameDetailActivity.start(dialog.context, dialog.game);
            }
        }
    }
}

package box.app.core.ui.gamedetail;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.a3733.gamebox.ui.game.GameDetailActivity;

import io.reactivex.functions.Consumer;

import lib.util.ToastUtils;

/**
 * The extra download button: opens the game's page in the UC (uc_dl 1) or 豌豆荚 (uc_dl 2) store,
 * or in any store app when that one is not installed.
 */
public class UcDownloadClickListener implements Consumer<Object> {
    public static final String UC_PACKAGE = "com.UCMobile";
    public static final String WDJ_PACKAGE = "com.wandoujia.phoenix2";

    public final GameDetailActivity activity;

    public UcDownloadClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        if (activity.game == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.game.getPackageName()));
        // Any isUcDl() value other than 2 selects UC_PACKAGE.
        intent.setPackage(activity.game.isUcDl() == 2 ? WDJ_PACKAGE : UC_PACKAGE);
        // resolveActivity checks before starting. For example, if the WDJ_PACKAGE app is not
        // installed, the intent becomes a plain market link.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent.setPackage(null);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(activity.self, "未找到应用市场");
        }
    }
}

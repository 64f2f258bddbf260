/*
 * Reacts to install events for the button's own game, matching package names case-insensitively.
 * State 1 shows a disabled verifying label, and state 2 restores an enabled install look. Events
 * for other packages are ignored, as are all events when the button has no game or package name.
 * Other states change nothing.
 */
package app.download.button;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class VerifyStateConsumer implements Consumer {
    public final DownloadButton button;

    public VerifyStateConsumer(DownloadButton button) {
        this.button = button;
    }

    @Override
    public void accept(@NonNull Object o) {
        DownloadButton.InstallEvent event = (DownloadButton.InstallEvent) o;
        BeanGame game = button.game;
        if (game == null || TextUtils.isEmpty(game.getPackageName())
                || !button.game.getPackageName().equalsIgnoreCase(event.packageName))
            return;
        switch (event.state) {
            case 1: {
                button.buttonTextView.setText("验证中");
                button.setEnabled(false);
                break;
            }
            case 2: {
                Drawable installDrawable = button.installDrawable;

                // Secondary progress is zeroed before the drawable is swapped, then set to 100 of
                // 100 so the install drawable shows full.
                button.progressBar.setSecondaryProgress(0);
                button.progressBar.setProgressDrawable(installDrawable);
                button.buttonTextView.setText("安装");
                button.progressBar.setMax(100);
                button.progressBar.setSecondaryProgress(100);
                button.setEnabled(true);
                break;
            }
        }
    }
}

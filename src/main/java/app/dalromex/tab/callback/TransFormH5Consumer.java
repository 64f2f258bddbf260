/*
 * Reacts to an emitted event on the transform main screen by opening the in-app web view on a
 * fixed page path appended to the environment's base URL.
 */
package app.dalromex.tab.callback;

import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.dalromex.tab.GameTransformMainActivity;

import app.net.AppEnvironment;

import io.reactivex.functions.Consumer;

public class TransFormH5Consumer implements Consumer<Object> {
    public final GameTransformMainActivity activity;

    public TransFormH5Consumer(GameTransformMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        WebViewActivity.start(activity.self,
                AppEnvironment.INSTANCE.baseUrl + "h5/zhuanyou/zyDetail");
    }
}

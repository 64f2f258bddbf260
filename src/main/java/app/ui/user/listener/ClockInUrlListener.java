package app.ui.user.listener;

import app.core.AppPrefs;

import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.util.URLSpanUtil;

public class ClockInUrlListener implements URLSpanUtil.OnUrlClickListener {

    public final ClockInActivity.SignDataCallback host;

    public ClockInUrlListener(ClockInActivity.SignDataCallback host) {
        this.host = host;
    }

    @Override
    public void onUrlClick(String url) {
        // Only a non-empty link starting with "http" opens as given. Anything else opens the svip
        // page for result with request code 101.
        if (!ClockInActivity.isEmpty(host.activity, url)) {
            if (url.startsWith("http")) {
                WebViewActivity.start(host.activity.self, url);
                return;
            }
        }
        url = AppPrefs.INSTANCE.getSvipUrl();
        WebViewActivity.startForResult(host.activity.self, url, true, 101);
    }
}

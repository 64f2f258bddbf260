/*
 * Opens a tapped link in WebViewActivity. A non-empty URL starting with http opens directly;
 * anything else opens the SVIP page from AppPrefs for a result with code 101.
 */
package app.ui.user.listener;

import app.core.AppPrefs;

import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.ui.user.ClockInCallback;
import com.a3733.gamebox.util.URLSpanUtil;

public class ClockInUrlListener implements URLSpanUtil.OnUrlClickListener {

    public final ClockInCallback host;

    public ClockInUrlListener(ClockInCallback host) {
        this.host = host;
    }

    @Override
    public void onUrlClick(String url) {
        if (!ClockInActivity.isEmpty(host.host, url)) {
            if (url.startsWith("http")) {
                WebViewActivity.start(host.host.self, url);
                return;
            }
        }
        // For example, an empty URL or one such as "svip" lands here, and the tapped value is
        // discarded.
        url = AppPrefs.INSTANCE.getSvipUrl();
        WebViewActivity.startForResult(host.host.self, url, true, 101);
    }
}

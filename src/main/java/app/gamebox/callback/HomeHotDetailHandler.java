/*
 * Receives the detail reply for a home hot item and opens HomeHotH5Activity with the stored title
 * and the reply's main-body HTML. Nothing opens when the result is null or the body is empty.
 */
package app.gamebox.callback;

import android.text.TextUtils;

import com.a3733.gamebox.adapter.HomeHotAdapter;
import com.a3733.gamebox.bean.JBeanHomeHotDetail;
import com.a3733.gamebox.tab.fragment.home.HomeHotH5Activity;

import app.net.HttpCallback;

public class HomeHotDetailHandler extends HttpCallback{
    private final String title;
    private final HomeHotAdapter adapter;

    public HomeHotDetailHandler(HomeHotAdapter adapter, String title) {
        this.adapter = adapter;
        this.title = title;
    }

    @Override
    public void onSuccess(Object o) {
        JBeanHomeHotDetail bean = (JBeanHomeHotDetail) o;
        JBeanHomeHotDetail.ResultBean result = bean.getResult();
        if(result != null) {
            String html = result.getMainBody();
            if (!TextUtils.isEmpty(html)) {
                HomeHotH5Activity.start(adapter.activity, title,html);
            }
        }
    }

    /**
     * Failure is ignored: no toast, no retry, and the tap has no visible effect.
     */
    @Override
    public void onFailure(int i, String s) {

    }
}

/*
 * Shows a paged list of videos. The list position lives in pageIndex and recyclerView, which are
 * inherited from BaseRecyclerFragment. Refresh resets pageIndex to 1 before requesting, while
 * load-more requests whatever page pageIndex currently holds. requestVideos posts the page number
 * and parses the JSON reply with Gson into JBeanVideo. On a successful reply it hands the items to
 * the adapter and advances pageIndex.
 */
package com.a3733.gamebox.tab.fragment.video;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.VideoTabAdapter;
import com.a3733.gamebox.bean.JBeanVideo;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import lib.core.base.http.HttpRequest;
import lib.core.base.http.ResponseCallback;
import lib.common.base.util.GsonProvider;

import java.util.LinkedHashMap;
import java.util.List;

public class VideoFragment extends BaseRecyclerFragment {
    // ------ 成员变量 -------

    public VideoTabAdapter adapter;

    // ------ 成员方法 -------


    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view, ViewGroup recyclerViewStub, Bundle savedInstanceState) {
        super.initView(view, recyclerViewStub, savedInstanceState);
        // The adapter is created after super.initView, because recyclerView is used right after.
        adapter = new VideoTabAdapter(activity);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestVideos();
    }

    @Override
    public void onLoadMore() {
        requestVideos();
    }


    public final void requestVideos() {
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(String data) {
                JBeanVideo jBeanVideo = GsonProvider.getGson().fromJson(data, JBeanVideo.class);

                if (jBeanVideo != null) {
                    List<JBeanVideo.DataBean> videoData = jBeanVideo.getData();
                    if (videoData != null) {
                        // pageIndex is still the requested page here. Page 1 therefore makes
                        // addItems start fresh, and page 2 onward adds to the existing items.
                        adapter.addItems(videoData, pageIndex == 1);
                        // The flag passed is whether this page held any items. For example, an
                        // empty list gives false.
                        recyclerView.onOk(videoData.size() > 0, null);
                        // The page only advances on success. After page 1 succeeds, pageIndex is
                        // 2, so the next load-more asks for page=2. A failure leaves it unchanged,
                        // so retrying requests the same page again.
                        pageIndex++;
                        return;
                    }
                }
                // A null parse result or a null data list is reported like a failure, with state 0
                // and no message.
                recyclerView.onNg(0, null);
            }

            @Override
            public void onFailure(int state, String e) {
                recyclerView.onNg(0, e);
            }
        };
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The page value is captured when the request is built, not when the reply arrives.
        params.put("page", String.valueOf(pageIndex));
        new HttpRequest(activity, "http://api2.service.example/api/ios_data/aList", params, callback).start();
    }
}

/*
 * Receives one page of the card list request and fills the card list fragment. Type 1 marks a
 * first-page load: it builds the hot-gift carousel from the hot data and passes a first-page flag
 * to the adapter. Every successful page bumps the fragment's page index, so the next request asks
 * for the following page.
 */
package app.http.callback;

import android.view.View;

import app.net.HttpCallback;

import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.JBeanCardList;
import com.a3733.gamebox.ui.index.BtnCardListFragment;

import java.util.List;

public class BtnCardListCallback extends HttpCallback<JBeanCardList> {
    public final BtnCardListFragment fragment;
    public final int type;

    public BtnCardListCallback(BtnCardListFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onSuccess(JBeanCardList jBeanCardList) {
        JBeanCardList.DataBean data = jBeanCardList.getData();
        // A response without data is reported as a failure with the server's code and message, and
        // the page index stays unchanged.
        if (data == null) {
            fragment.recyclerView.onNg(jBeanCardList.getCode(), jBeanCardList.getMsg());
            return;
        }

        if (fragment.header != null) fragment.header.setVisibility(View.VISIBLE);
        if (type == 1) {
            List<BeanCard> hotData = data.getHotData();
            // An empty or missing hot list hides the whole hot-gift block instead of showing an
            // empty carousel.
            if (hotData == null || hotData.isEmpty()) {
                if (fragment.layoutHotGift != null)
                    fragment.layoutHotGift.setVisibility(View.GONE);
            } else {
                if (fragment.layoutHotGift != null)
                    fragment.layoutHotGift.setVisibility(View.VISIBLE);
                // The first card's scale sets the carousel height for every page, pages
                // auto-advance every 5000 ms, and the page listener keeps the title in step with
                // the shown card.
                if (fragment.convenientBanner != null)
                    fragment.convenientBanner
                            .setHeight(fragment.activity, hotData.get(0).getScale())
                            .setPages(new HotBannerPageFactory(this), hotData)
                            .startTurning(5000)
                            .setOnItemClickListener(new HotGiftItemClickListener(this))
                            .addOnPageChangeListener(new HotGiftPageListener(this, hotData));
            }
        }

        List<BeanCard> gameList = data.getList();
        // The flag is true only on the type 1 load, so later pages reach the adapter marked as
        // continuations.
        fragment.adapter.addItems(gameList, type == 1);
        fragment.pageIndex++;
        // An empty page reports false, for example zero cards gives onOk(false, msg).
        fragment.recyclerView.onOk(gameList.size() > 0, jBeanCardList.getMsg());
    }

    @Override
    public void onFailure(int code, String msg) {
        fragment.recyclerView.onNg(code, msg);
    }
}

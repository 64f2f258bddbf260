/*
 * Builds the game hall's tabs from the category navigation response. Each non-null class becomes a
 * type page in a new pager adapter, and the tab layout is bound to the pager. Click handlers for
 * search, the download badge and the category picker are then subscribed with a one-second
 * throttle. A failed request or null data leaves the screen untouched, and a closed fragment drops
 * the response.
 */
package app.lorvotra.listener;

import android.text.TextUtils;

import app.net.HttpCallback;
import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanGameCateNav;
import com.a3733.gamebox.ui.lorvotra.MainLorvoTraFragment;
import com.a3733.gamebox.ui.lorvotra.MainLorvoTraTypeFragment;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 游戏大厅导航回调
 */
public class LorvoTraNavCallback extends HttpCallback {

    public final MainLorvoTraFragment fragment;

    public LorvoTraNavCallback(MainLorvoTraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int code, String msg) {
        // 不处理错误
    }

    @Override
    public void onSuccess(Object result) {
        JBeanGameCateNav j = (JBeanGameCateNav) result;
        // This check runs before any view or adapter is touched, so a response that lands after
        // the fragment closes makes no changes.
        if (MainLorvoTraFragment.isClosed(fragment)) {
            return;
        }
        JBeanGameCateNav.DataBean data = j.getData();
        if (data != null) {
            fragment.typeList = data.getClassList();

            fragment.pagerAdapter = new HMFragmentPagerAdapter(fragment.getChildFragmentManager());

            // Stays 0 unless a class id equal to the preselected one is found; with duplicates,
            // the last match wins.
            int position = 0;
            List<BeanIdTitle> types = fragment.typeList;
            if (types != null && !types.isEmpty()) {
                BeanIdTitle type;
                for (int i = 0; i < fragment.typeList.size(); i++) {
                    type = fragment.typeList.get(i);
                    if (type == null) {
                        continue;
                    }
                    String clsId = type.getId();
                    if (!TextUtils.isEmpty(fragment.selectedClassId)) {
                        if (fragment.selectedClassId.equals(clsId)) {
                            position = i;
                        }
                    }
                    fragment.pagerAdapter.addItem(MainLorvoTraTypeFragment.newInstance(type), type.getTitle());
                }
            }
            fragment.viewPager.setAdapter(fragment.pagerAdapter);
            fragment.tabLayout.setupWithViewPager(fragment.viewPager);

            // throttleFirst passes the first click and drops any others within the next 1000 ms,
            // so a double tap opens one screen.
            RxView.clicks(fragment.ivSearch)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new LorvoTraSearchClickListener(fragment));

            RxView.clicks(fragment.downloadBadgeView)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new LorvoTraAppManagerClickListener(fragment));

            RxView.clicks(fragment.ivGameChoose)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new LorvoTraCateClickListener(fragment));

            // After setAdapter the pager starts on page 0, so it is moved only for a later match.
            if (position != 0) {
                fragment.viewPager.setCurrentItem(position);
            }
        }
    }
}

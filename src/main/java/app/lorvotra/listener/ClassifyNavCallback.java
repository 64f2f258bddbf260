/*
 * Handles the category navigation response for the category fragment: on failure or null data it
 * shows the no-data image, otherwise it fills the fragment's index list and sets default filters.
 * The index list gets a fixed recommendation entry with class id "0" first, then class entries,
 * then game-category entries, and is handed to the index adapter, whose first item becomes the
 * selected classification. The first size option and the first order option become the default
 * filters, and their bars are shown. As the last step, a class id that was chosen before the menu
 * loaded is applied to the pager.
 */
package app.lorvotra.listener;

import android.view.View;

import app.net.HttpCallback;

import com.a3733.gamebox.bean.BeanClassifyIndex;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanGameCateNav;
import com.a3733.gamebox.ui.lorvotra.ClassifyFragment;

import java.util.List;

/**
 * 分类导航回调
 */
public class ClassifyNavCallback extends HttpCallback {

    public final ClassifyFragment fragment;

    public ClassifyNavCallback(ClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int code, String msg) {
        fragment.ivNoDataIndex.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(Object result) {
        JBeanGameCateNav j = (JBeanGameCateNav) result;
        // Once the fragment's view is destroyed the response is dropped and no view is touched.
        if (fragment.viewDestroyed) {
            return;
        }

        // Null data is treated like a failure; non-null data hides the no-data image even if every
        // list in it is empty.
        JBeanGameCateNav.DataBean data = j.getData();
        if (data == null) {
            fragment.ivNoDataIndex.setVisibility(View.VISIBLE);
            return;
        } else {
            fragment.ivNoDataIndex.setVisibility(View.GONE);
        }

        fragment.classifyTitles = data.getClassList();
        fragment.gameCateTitles = data.getGameCate();
        List<BeanIdTitle> classifyTitles = fragment.classifyTitles;
        List<BeanIdTitle> gameCateTitles = fragment.gameCateTitles;
        List<BeanIdTitle> sizeCate = data.getSizeCate();
        List<BeanIdTitle> gameOrder = data.getGameOrder();

        BeanClassifyIndex beanClassifyIndex = new BeanClassifyIndex();
        beanClassifyIndex.setTitle("推荐");
        beanClassifyIndex.setClassId("0");
        // The list is appended to here, not cleared. For example, 3 classes and 2 game categories
        // add 6 entries: the recommendation entry, classes in the next three slots, then the two
        // categories.
        fragment.classifyIndexList.add(beanClassifyIndex);

        if (classifyTitles != null && !classifyTitles.isEmpty()) {
            BeanClassifyIndex index;
            for (BeanIdTitle title : classifyTitles) {
                index = new BeanClassifyIndex();
                index.setTitle(title.getTitle());
                // Class entries carry a classId and game-category entries a cateID, so each index
                // item is keyed by one of the two.
                index.setClassId(title.getId());
                fragment.classifyIndexList.add(index);
            }
        }

        if (gameCateTitles != null && !gameCateTitles.isEmpty()) {
            BeanClassifyIndex index;
            for (BeanIdTitle title : gameCateTitles) {
                index = new BeanClassifyIndex();
                index.setTitle(title.getTitle());
                index.setCateID(title.getId());
                fragment.classifyIndexList.add(index);
            }
        }

        fragment.classifyIndexAdapter.addItems(fragment.classifyIndexList, true);

        // At this point the list holds at least the recommendation entry, so index 0 is selected
        // in both the adapter and the fragment.
        if (fragment.classifyIndexList != null && !fragment.classifyIndexList.isEmpty()) {
            BeanClassifyIndex bean = fragment.classifyIndexList.get(0);
            fragment.classifyIndexAdapter.setUserSelectedClassify(bean);
            fragment.selectedClassify = bean;
        }

        // 默认勾选第一个分类大小的筛选
        if (sizeCate != null && !sizeCate.isEmpty()) {
            BeanIdTitle beanIdTitle = sizeCate.get(0);
            fragment.selectedSize = beanIdTitle;
            fragment.tvSize.setText(beanIdTitle.getTitle());
            fragment.llSize.setVisibility(View.VISIBLE);
            fragment.sizeFilter.setSizeList(sizeCate, 3);
        }

        // 默认选择第一个排序filter
        if (gameOrder != null && !gameOrder.isEmpty()) {
            BeanIdTitle bean = gameOrder.get(0);
            fragment.selectedOrder = bean;
            fragment.tvOrder.setText(bean.getTitle());
            fragment.llOrder.setVisibility(View.VISIBLE);
            fragment.orderFilter.setOrderList(gameOrder, 3);
        }

        // 首页“更多”在分类目录加载前选的分类
        if (fragment.pendingClassifyId != null) {
            // This runs only after the index list and both filters are set up.
            fragment.setLorvoTraViewPagerClassIndex(fragment.pendingClassifyId);
        }
    }
}

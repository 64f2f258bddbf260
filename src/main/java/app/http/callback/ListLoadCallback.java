/*
 * Builds the BT game list screen from the category reply. It fills the size filter, resolves
 * typeId from the category passed in, and shows the category filter when enabled. It then adds two
 * list pages with matching radio buttons, links the pager to the radio group and reveals the
 * content. The build runs once: a closed activity, or a pager that already has pages, makes a
 * later reply return early.
 */
package app.http.callback;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanGameCateSimple;
import com.a3733.gamebox.ui.index.BtnBtGameListActivity;
import com.a3733.gamebox.ui.index.BtnBtGameListFragment;
import com.mjb.spqsy.R;

import app.net.HttpCallback;

import java.util.List;

/**
 * 分类信息返回后：填入大小筛选和类型条，选中传入的类型，再建出“热门”“最新”两页和对应的单选按钮
 */
public class ListLoadCallback extends HttpCallback<JBeanGameCateSimple> {

    public final BtnBtGameListActivity activity;

    public ListLoadCallback(BtnBtGameListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JBeanGameCateSimple bean) {
        // Checking getCount keeps a second reply from adding duplicate pages and buttons.
        if (activity.isClosed() || activity.pagerAdapter.getCount() > 0) {
            return;
        }
        JBeanGameCateSimple.DataBean data = bean.getData();
        List<BeanIdTitle> sizeList = data == null ? null : data.getSizeCate();
        if (sizeList != null && !sizeList.isEmpty()) {
            // The first size entry becomes the default selection and its title is shown.
            activity.selectedSize = sizeList.get(0);
            activity.tvSize.setText(activity.selectedSize.getTitle());
            activity.sizeFilter.setSizeList(sizeList);
            activity.llSize.setVisibility(View.VISIBLE);
        } else {
            // A missing or empty size list, including a null data block, hides the size row.
            activity.llSize.setVisibility(View.GONE);
        }

        // 传入的类型按 id 或标题对上列表中的一项
        List<BeanIdTitle> cateList = data == null ? null : data.getGameCate();
        BeanIdTitle selected = null;
        if (activity.gameCate != null && cateList != null) {
            for (BeanIdTitle cate : cateList) {
                // A match needs the same non-empty id or the same non-empty title. For example, an
                // incoming category with an empty id and the title RPG matches the list entry
                // titled RPG, whatever that entry's id is.
                if ((!TextUtils.isEmpty(activity.gameCate.getId()) && activity.gameCate.getId().equals(cate.getId()))
                        || (!TextUtils.isEmpty(activity.gameCate.getTitle()) && activity.gameCate.getTitle().equals(cate.getTitle()))) {
                    selected = cate;
                    break;
                }
            }
        }
        // typeId falls back in this order: the matched entry's id, then the incoming id, then "0"
        // when neither exists.
        if (selected != null) {
            activity.typeId = selected.getId();
        } else if (activity.gameCate != null && !TextUtils.isEmpty(activity.gameCate.getId())) {
            activity.typeId = activity.gameCate.getId();
        } else {
            activity.typeId = "0";
        }
        if (activity.showCate && cateList != null && !cateList.isEmpty()) {
            // selected may be null here when nothing matched.
            activity.rgFilter.init(cateList, selected);
            activity.rgFilter.setVisibility(View.VISIBLE);
        }

        addPage(BtnBtGameListFragment.newInstance(activity.gameClassId, "1"), "热门");
        addPage(BtnBtGameListFragment.newInstance(activity.gameClassId, "3"), "最新");
        activity.setupTabs();
        activity.viewPager.addOnPageChangeListener(new CategoryPagerListener(this));
        // Checking the first button starts the screen on the first page added, "热门".
        activity.radioGroup.check(activity.radioGroup.getChildAt(0).getId());

        activity.emptyLayout.onOk();
        activity.content.setVisibility(View.VISIBLE);
    }

    /**
     * Adds one pager page and one radio button in the same order, so page index i lines up with
     * radio group child i.
     */
    public final void addPage(BtnBtGameListFragment fragment, String title) {
        activity.pagerAdapter.addItem(fragment, title);
        RadioButton button = new RadioButton(activity);
        // A generated id is needed because RadioGroup.check selects by view id.
        button.setId(View.generateViewId());
        button.setButtonDrawable(null);
        button.setGravity(Gravity.CENTER);
        button.setText(title);
        button.setTextSize(14);
        button.setTextColor(activity.getResources().getColorStateList(R.color.selector_primary_gray50));
        // A width of 0 with weight 1 makes the buttons share the row equally.
        activity.radioGroup.addView(button, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.MATCH_PARENT, 1));
    }

    @Override
    public void onFailure(int code, String msg) {
        // 页面关闭后视图已解绑
        if (activity.emptyLayout != null) {
            // onNg shows the failure message in the empty layout.
            activity.emptyLayout.onNg(true, msg);
        }
    }
}

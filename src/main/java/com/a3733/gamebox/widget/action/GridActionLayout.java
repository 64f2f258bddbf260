/*
 * Builds a white, vertical grid of image cells from a list of actions, two cells per row and at
 * most eight cells, and tapping a cell passes its action to AppConfig.handleAction. init clears
 * the layout and sets activity and cellHeight, then adds the rows. createActionCell and
 * createDivider both read those fields, so they depend on init having run first.
 */
package com.a3733.gamebox.widget.action;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.net.AppConfig;

import com.a3733.gamebox.bean.BeanAction;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.common.base.image.ImageLoader;

import common.util.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GridActionLayout extends LinearLayout {

    public Activity activity;
    /**
     * Shared by every cell and every vertical divider; init sets it to the cell width divided by
     * the first action's scale.
     */
    public int cellHeight;

    public GridActionLayout(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public GridActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Activity activity, List<BeanAction> actions){
        removeAllViews();
        setOrientation(VERTICAL);
        this.activity = activity;

        // A null or empty list hides the grid, and the old cells have already been removed above.
        if (actions == null || actions.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        setBackgroundColor(Color.WHITE);

        int maxCount = 8;  // 固定最多显示8个
        // Caps the count at the list size, so five actions give five and twelve give eight.
        if (actions.size() < maxCount)
            maxCount = actions.size();

        // 计算尺寸
        int pw = ViewUtils.getScreenSize(activity)[0];
        int dp5 = ViewUtils.dp2px(5);
        double cellWidth = StringUtils.computeCellWidth(dp5, 2, pw - 1, 2);
        // One scale sizes all cells, e.g. a 500 px cell width with scale 2.0 gives a cellHeight of
        // 250.
        double scale = actions.get(0).getScale();
        cellHeight = (int) (cellWidth / scale);

        // 每行2个，这里计算行数
        int rowCount = maxCount / 2;
        // The row count rounds down, so an odd count leaves the last action without a cell: seven
        // actions make three rows and show six.
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            View v = createDivider(true, rowIndex == 0 ? 0 : dp5);
            addView(v);

            // 取两个值 一行两列
            int actIndex = rowIndex << 1;
            // Row r takes actions 2r and 2r+1, e.g. row 2 uses 4 and 5; both indices exist because
            // rows never exceed half the capped count.
            BeanAction ba1 = actions.get(actIndex);
            BeanAction ba2 = actions.get(actIndex + 1);

            LinearLayout llRow = new LinearLayout(getContext());
            llRow.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
            llRow.setOrientation(LinearLayout.HORIZONTAL);
            // Only the outer sides are inset 5dp, and a vertical divider separates the pair.
            llRow.addView(createActionCell(ba1, dp5, 0));
            llRow.addView(createDivider(false, 0));
            llRow.addView(createActionCell(ba2, 0, dp5));
            addView(llRow);
        }
    }

    public final View createActionCell(final BeanAction action, int leftMargin, int rightMargin) {
        FrameLayout v = new FrameLayout(getContext());
        LayoutParams lp = new LayoutParams(
                0, cellHeight, 1);
        lp.leftMargin = leftMargin;
        lp.rightMargin = rightMargin;
        v.setLayoutParams(lp);

        // A new TypedValue has resourceId 0, so selectableItemBackground is resolved from the
        // activity theme itself.
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = activity.getTheme();
        TypedArray arr =
                theme.obtainStyledAttributes(typedValue.resourceId, new int[] {
                        android.R.attr.selectableItemBackground });
        Drawable drawable = arr.getDrawable(0);
        v.setForeground(drawable);

        // throttleFirst passes the first tap and drops any more within a second, so a double tap
        // runs the action once.
        RxView.clicks(v)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        AppConfig.handleAction(activity, action);
                    }
                });

        ImageView ivImg = new ImageView(getContext());
        ivImg.setLayoutParams(new LayoutParams(-1, -1));
        ivImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadImage(activity, action.getIconUrl(), ivImg);

        v.addView(ivImg);
        return v;
    }

    /**
     * Horizontal dividers are one pixel tall and full width, vertical ones one pixel wide and
     * cellHeight tall, with the same margin on both sides.
     */
    public final View createDivider(boolean isHDivider, int margin) {
        View v = new View(getContext());
        LayoutParams lp;
        if (isHDivider) {
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        } else {
            lp = new LayoutParams(1, cellHeight);
        }
        lp.leftMargin = margin;
        lp.rightMargin = margin;
        v.setLayoutParams(lp);

        v.setBackgroundColor(getResources().getColor(R.color.lighter_gray));
        return v;
    }

}

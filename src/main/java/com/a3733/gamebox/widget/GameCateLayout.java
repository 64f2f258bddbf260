/*
 * Builds a horizontal category bar: a fixed 全部 radio button on the left and a scrollable
 * RadioGroup of category buttons that fills the rest of the width. init rebuilds the group from a
 * list and marks the selection without notifying anyone. A user tap on a group button does three
 * things: it unchecks the fixed button, records the category in currentCate and passes it to the
 * CateSelectListener. currentCate is the state both paths compare against.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.a3733.gamebox.bean.BeanIdTitle;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import app.home.ui.CategoryCheckListener;

import java.util.List;

/**
 * 游戏类型筛选条：左边固定“全部”，右边是可横向滑动的类型单选组
 */
public class GameCateLayout extends LinearLayout {

    public interface CateSelectListener {
        void onCateSelected(BeanIdTitle cate);
    }

    public RadioButton allButton;
    public HorizontalScrollView scrollView;
    public RadioGroup radioGroup;
    public CateSelectListener cateListener;
    /**
     * Last category reported or set by init; compared by reference, so the same bean object is
     * never reported twice in a row.
     */
    public BeanIdTitle currentCate;

    public GameCateLayout(Context context) {
        this(context, null);
    }

    public GameCateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = ViewUtils.dp2px(5);
        setPadding(padding, padding, padding, padding);

        // The fixed button is not inside radioGroup, so the group's single-choice logic never
        // unchecks it; the group listener does that by hand.
        allButton = createButton(new BeanIdTitle("0", "全部"));
        addView(allButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        allButton.setOnCheckedChangeListener(new CategoryCheckListener(this));

        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        radioGroup = new RadioGroup(context);
        radioGroup.setOrientation(RadioGroup.HORIZONTAL);
        scrollView.addView(radioGroup, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Zero width with weight 1 lets the scroll view take whatever width the fixed button
        // leaves.
        addView(scrollView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View view = group.findViewById(checkedId);
                // After a clear, checkedId is -1 and findViewById gives null; the isChecked test
                // lets through only a button that is now checked.
                if (view == null || !((RadioButton) view).isChecked()) {
                    return;
                }
                allButton.setChecked(false);
                BeanIdTitle cate = (BeanIdTitle) view.getTag();
                // init sets currentCate before calling check, so its own check returns here and no
                // listener call is made.
                if (currentCate == cate) {
                    return;
                }
                currentCate = cate;
                if (cateListener != null) {
                    cateListener.onCateSelected(cate);
                }
            }
        });
    }

    public void setOnCateSelectedListener(CateSelectListener listener) {
        this.cateListener = listener;
    }

    /**
     * 填入类型列表，selected 为 null 时选中“全部”；选中状态只显示，不回调监听
     */
    public void init(List<BeanIdTitle> cateList, BeanIdTitle selected) {
        radioGroup.removeAllViews();
        RadioButton selectedButton = null;
        if (cateList != null) {
            BeanIdTitle all = (BeanIdTitle) allButton.getTag();
            for (BeanIdTitle cate : cateList) {
                // 列表里自带的“全部”由左边的固定按钮代替
                if (all.getId().equals(cate.getId())) {
                    continue;
                }
                RadioButton button = createButton(cate);
                // RadioGroup.check works by id, so each button needs a unique one.
                button.setId(View.generateViewId());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.leftMargin = ViewUtils.dp2px(8);
                radioGroup.addView(button, lp);
                // Matched by reference: a bean that is equal but a distinct object finds no
                // button, and the method falls back to 全部.
                if (cate == selected) {
                    selectedButton = button;
                }
            }
        }
        if (selectedButton != null) {
            // Set before check so the group listener sees the same bean and stops without calling
            // cateListener.
            currentCate = selected;
            radioGroup.check(selectedButton.getId());
        } else {
            currentCate = (BeanIdTitle) allButton.getTag();
            allButton.setChecked(true);
        }
    }

    public final RadioButton createButton(BeanIdTitle cate) {
        RadioButton button = new RadioButton(getContext());
        // With the radio circle removed, the background selector alone shows the checked state.
        button.setButtonDrawable(null);
        button.setBackgroundResource(R.drawable.selector_index_category_radio);
        button.setTextColor(getResources().getColorStateList(R.color.selector_primary_gray50));
        button.setTextSize(13);
        button.setGravity(Gravity.CENTER);
        int h = ViewUtils.dp2px(10);
        int v = ViewUtils.dp2px(4);
        button.setPadding(h, v, h, v);
        button.setText(cate.getTitle());
        // The tag is how the group listener and init read the bean back from a button.
        button.setTag(cate);
        return button;
    }
}

/*
 * Shows a static rebate guide: fixed question-and-answer pairs, each inflated into its own row,
 * plus an apply button. The button checks login and then opens the rebate screen on the games tab.
 */
package com.a3733.gamebox.ui.fanli;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.bean.BeanFanliGuide;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.mjb.spqsy.R;

import app.core.UserManager;

import common.view.ViewUtils;

import lib.common.base.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 返利指南：申请返利的步骤和常见问题，底部按钮进入申请
 */
public class FanliGuideActivity extends BaseActivity {

    /**
     * Opens the guide without a login check; the check is done only when the apply button is
     * tapped.
     */
    public static void start(Activity activity) {
        IntentUtils.start(activity, FanliGuideActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fanli_guide;
    }

    @Override
    public void initBeforeLayout() {
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("返利指南");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layoutGuide = findViewById(R.id.layoutGuide);
        // Each guide entry inflates its own row and is added in list order, so the order in
        // getGuides is the order on screen.
        for (BeanFanliGuide guide : getGuides()) {
            View item = View.inflate(self, R.layout.item_fanli_guide, null);
            ((TextView) item.findViewById(R.id.tvTitle)).setText(guide.getTitle());
            ((TextView) item.findViewById(R.id.tvContent)).setText(guide.getContent());
            layoutGuide.addView(item);
        }
        findViewById(R.id.btnApply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewUtils.isFastClick()) {
                    return;
                }
                // A user who is not logged in is sent to login and the rebate screen is not
                // opened.
                if (!UserManager.INSTANCE.isLoggedIn()) {
                    LoginActivity.startForResult(self);
                    return;
                }
                // Opens on the games tab, where a game is chosen before applying.
                FanliMainActivity.start(self, FanliMainActivity.TAB_GAMES);
            }
        });
    }

    /**
     * Builds a new list on every call. The answers state the rules the form enforces, such as the
     * 30-day window used by CheckRebateActivity.
     */
    public static List<BeanFanliGuide> getGuides() {
        List<BeanFanliGuide> guides = new ArrayList<>();
        guides.add(new BeanFanliGuide("什么是充值返利？",
                "在支持返利的游戏中充值后，可按游戏公布的返利规则申请额外的游戏道具或元宝。"));
        guides.add(new BeanFanliGuide("如何申请？",
                "在“申请返利”中选择游戏，选好充值用的小号和充值日期，核对当日充值金额，填写区服和角色名后提交。"));
        guides.add(new BeanFanliGuide("多久能到账？",
                "提交后一般在1至3个工作日内审核发放，审核结果可在“申请记录”中查看。"));
        guides.add(new BeanFanliGuide("可以申请多久以前的充值？",
                "可申请最近30天内的充值，同一天的充值只能申请一次。"));
        return guides;
    }
}

/*
 * Hosts two tabs of the user's own Q&A, each a MyQuestionFragment told by an integer type which
 * list to load, plus a toolbar action that opens an explanatory web page. onCreate fills the
 * inherited pager adapter and then calls setupTabs.
 */
package com.a3733.gamebox.ui.question.mine;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.TextActionProvider;
import com.mjb.spqsy.R;

import support.menu.MenuItemHelper;

import app.net.WebUrls;
import common.view.ViewUtils;

public class MyQuestionActivity extends BaseTabActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_and_answer_mine;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("我的问答");
        super.setupToolbar(toolbar);
    }

    @Override
    public void initBeforeLayout() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Type 2 selects the answers list and type 1 the questions list, matching the fragment's
        // questionType codes. The answers tab is added first, so it comes first in the tab order.
        MyQuestionFragment fragmentAnswer = MyQuestionFragment.newInstance(2);
        pagerAdapter.addItem(fragmentAnswer, "我的回答");

        MyQuestionFragment fragmentQuestion = MyQuestionFragment.newInstance(1);
        pagerAdapter.addItem(fragmentQuestion, "我的提问");

        // Must come after both addItem calls, because the tabs are built from what the pager
        // adapter holds at this point.
        setupTabs();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_trans_form, menu);

        // The cast assumes the menu item's action provider is a TextActionProvider.
        TextActionProvider provider =
                (TextActionProvider) MenuItemHelper.getActionProvider(menu.findItem(R.id.action_trans_form));
        provider.setText("问答说明");
        provider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick drops rapid repeat taps.
                if (ViewUtils.isFastClick())
                    return;

                WebViewActivity.start(self, WebUrls.getGameQuestionUrl());
            }
        });

        return super.onCreateOptionsMenu(menu);
    }
}

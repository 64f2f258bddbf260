/*
 * Renders the question block for a game detail: a title with the question count and up to
 * MAX_SHOWN question rows, or a single hint row when there are none. init stores the activity and
 * game used by the whole-block click handler. That handler opens a web page for the game's
 * questions, with the game id as a parameter. createRow builds both the question rows and the hint
 * row, telling them apart by whether an answer label is given.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanQuestionGame;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.mjb.spqsy.R;

import app.net.WebUrls;

import common.view.ViewUtils;

import java.util.HashMap;
import java.util.List;

/**
 * "玩家问答" block of a game: the question count and the first two questions. A tap opens the
 * game's question page.
 */
public class GameQuestionLayout extends LinearLayout {

    /**
     * Caps the rows shown; the title still shows the full count.
     */
    public static final int MAX_SHOWN = 2;

    public Activity activity;
    public BeanGame game;
    public TextView tvTitle;
    public LinearLayout layoutQuestions;

    public GameQuestionLayout(Context context) {
        this(context, null);
    }

    public GameQuestionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        int padding = ViewUtils.dp2px(10);
        setPadding(padding, padding, padding, padding);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(15);
        tvTitle.setTextColor(getResources().getColor(R.color.gray50));
        tvTitle.getPaint().setFakeBoldText(true);
        tvTitle.setText("玩家问答");
        addView(tvTitle, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        layoutQuestions = new LinearLayout(context);
        layoutQuestions.setOrientation(VERTICAL);
        addView(layoutQuestions, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before init has supplied a game, or on a fast repeat tap, the click does
                // nothing.
                if (activity == null || game == null || ViewUtils.isFastClick()) {
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("gameId", game.getId());
                WebViewActivity.start(activity, WebUrls.getGameQuestionUrl(), params);
            }
        });
    }

    /**
     * Hidden when the detail has no game.
     */
    public void init(Activity activity, JBeanGameDetail.DataBean detail) {
        this.activity = activity;
        // Cleared before the null check, so a hidden block holds no old rows.
        layoutQuestions.removeAllViews();
        if (detail == null || detail.getDetail() == null) {
            setVisibility(GONE);
            return;
        }
        game = detail.getDetail();
        setVisibility(VISIBLE);
        BeanQuestionGame question = detail.getQuestion();
        List<BeanQuestionGame.BeanQuestionItem> items = question == null ? null : question.getQuestionList();
        // For example a count of 5 gives 玩家问答（5）; a missing question bean counts as zero.
        int count = question == null ? 0 : question.getCount();
        tvTitle.setText(count > 0 ? "玩家问答（" + count + "）" : "玩家问答");
        if (items == null || items.isEmpty()) {
            layoutQuestions.addView(createRow("还没有人提问，快来问问玩过的玩家吧", null));
            return;
        }
        // The cap counts list positions, not rows added: with [null, A, B] only A appears, since
        // the null and A use up the two slots.
        for (int i = 0; i < items.size() && i < MAX_SHOWN; i++) {
            BeanQuestionGame.BeanQuestionItem item = items.get(i);
            // Entries with null or empty content are skipped.
            if (item != null && !TextUtils.isEmpty(item.getContent())) {
                // For example a count of 4 gives 4个回答.
                layoutQuestions.addView(createRow(item.getContent(), item.getCount() + "个回答"));
            }
        }
    }

    /**
     * A null answers marks the hint row: its text gets no 问 prefix and no answer label.
     */
    public LinearLayout createRow(String content, String answers) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(0, ViewUtils.dp2px(8), 0, 0);

        TextView tvContent = new TextView(getContext());
        tvContent.setTextSize(14);
        tvContent.setTextColor(getResources().getColor(R.color.gray100));
        // Long questions stay on one line, cut with an ellipsis at the end, while the weighted
        // width leaves room for the answer label.
        tvContent.setSingleLine();
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        tvContent.setText(answers == null ? content : "问  " + content);
        row.addView(tvContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        if (answers != null) {
            TextView tvAnswers = new TextView(getContext());
            tvAnswers.setTextSize(12);
            tvAnswers.setTextColor(getResources().getColor(R.color.gray140));
            tvAnswers.setText(answers);
            tvAnswers.setPadding(ViewUtils.dp2px(10), 0, 0, 0);
            row.addView(tvAnswers, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        return row;
    }
}

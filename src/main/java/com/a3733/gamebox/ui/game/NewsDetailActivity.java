/*
 * Loads one news item by id and shows its title, a source-and-time line and its HTML body. The
 * empty layout shows loading, empty and error states. Its retry calls loadDetail again, and a
 * successful load reveals the content view.
 */
package com.a3733.gamebox.ui.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.bean.JBeanNewsDetail;
import com.a3733.gamebox.ui.BaseActivity;
import com.mjb.spqsy.R;

import app.net.HttpCallback;
import app.net.MainApi;

import lib.common.base.util.DateUtils;
import lib.common.base.util.IntentUtils;
import lib.core.common.app.EmptyRetryListener;

import java.util.LinkedHashMap;

/**
 * 资讯详情：标题、来源与时间、正文
 */
public class NewsDetailActivity extends BaseActivity {

    public String newsId;

    public View content;
    public TextView tvTitle;
    public TextView tvInfo;
    public TextView tvNewsText;
    public HMEmptyLayout emptyLayout;

    public static void start(Activity activity, String id) {
        // An empty or null id starts nothing.
        if (TextUtils.isEmpty(id)) return;
        Intent intent = new Intent(activity, NewsDetailActivity.class);
        intent.putExtra("id", id);
        IntentUtils.startActivity(activity, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void initBeforeLayout() {
        newsId = getIntent().getStringExtra("id");
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("资讯详情");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = findViewById(R.id.content);
        tvTitle = findViewById(R.id.tvTitle);
        tvInfo = findViewById(R.id.tvInfo);
        tvNewsText = findViewById(R.id.tvNewsText);
        // Makes links inside the HTML body clickable.
        tvNewsText.setMovementMethod(LinkMovementMethod.getInstance());
        emptyLayout = findViewById(R.id.emptyLayout);
        // Retry runs the same request again from the loading state.
        emptyLayout.setOnRetryListener(new EmptyRetryListener() {
            @Override
            public void onRetry() {
                loadDetail();
            }
        });
        loadDetail();
    }

    public final void loadDetail() {
        // Puts the empty layout into its loading state before each request, including retries.
        emptyLayout.startLoading(true);
        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("id", newsId);
        api.request(self, new HttpCallback<JBeanNewsDetail>() {
            @Override
            public void onSuccess(JBeanNewsDetail bean) {
                BeanNews news = bean.getData();
                // A reply without data shows the empty state with the server message and leaves
                // the content hidden.
                if (news == null) {
                    emptyLayout.onEmpty(bean.getMsg());
                    return;
                }
                emptyLayout.onOk();
                content.setVisibility(View.VISIBLE);
                tvTitle.setText(news.getTitle());

                StringBuilder info = new StringBuilder();
                // The source falls back to the writer. With an empty source and writer A, the line
                // starts "A" followed by two spaces, then the time.
                String from = !TextUtils.isEmpty(news.getBefrom()) ? news.getBefrom() : news.getWriter();
                if (!TextUtils.isEmpty(from)) {
                    info.append(from).append("  ");
                }
                // The time is added only when it is positive, so a zero or negative time leaves
                // just the source.
                if (news.getNewstime() > 0) {
                    info.append(DateUtils.formatTime(news.getNewstime(), "yyyy-MM-dd HH:mm"));
                }
                tvInfo.setText(info.toString());

                String text = !TextUtils.isEmpty(news.getNewstext()) ? news.getNewstext() : news.getSmalltext();
                // The full text falls back to the summary. If both are empty, an empty string is
                // shown; otherwise the text is parsed as HTML.
                tvNewsText.setText(text == null ? "" : Html.fromHtml(text));
            }

            @Override
            public void onFailure(int code, String msg) {
                // With a network error, the layout shows its error state with the message, from
                // which retry is possible.
                if (emptyLayout != null) {
                    emptyLayout.onNg(true, msg);
                }
            }
        }, JBeanNewsDetail.class, api.buildRequest("api/news/detail", params, !api.encryptDisabled, true));
    }
}

/*
 * Shows a paged list loaded from MainApi.getAllPlayers, with header text and two extra strings
 * taken from the same response. onCreate prompts a logged-in user without a bound phone, sizes the
 * divider and attaches the adapter and header. onResume starts the first load for a logged-in user
 * with an empty list. onRefresh resets page to 1 and onLoadMore continues from it, and loadPlayers
 * moves page forward after each answer that has data. The record menu action and the search screen
 * open for result, and onActivityResult reloads from page 1 when they return the expected codes.
 */
package com.a3733.gamebox.ui.ixnelor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.adapter.BuyIxneLorRecycleAdapter;
import com.a3733.gamebox.bean.JBeanIxneLorAllPlayer;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.TextActionProvider;
import com.mjb.spqsy.R;

import support.menu.MenuItemHelper;

import lib.common.base.util.IntentUtils;
import lib.util.ToastUtils;

import app.net.AppConfig;
import app.net.MainApi;
import app.net.HttpCallback;
import app.core.AppPrefs;
import app.core.UserManager;
import app.base.core.ui.ixnelor.BindPhoneRunnable;
import app.base.core.ui.ixnelor.EmptyViewHolder;

import common.view.ViewUtils;

import java.util.List;

public class IxneLorRecycleActivity extends BaseRecyclerActivity {

    @BindView(R.id.header)
    public RecyclerViewHeader header;
    @BindView(R.id.ivService)
    public ImageView ivService;
    @BindView(R.id.recycleLine)
    public View recycleLine;
    @BindView(R.id.tvText1)
    public TextView tvText1;

    /**
     * Created in onCreate and read by onResume and every load callback.
     */
    public BuyIxneLorRecycleAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_recycler;
    }


    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("账号回收");
        super.setupToolbar(toolbar);
    }

    @Override
    public void initBeforeLayout() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A logged-in user with no bound phone gets a toast, and 500 ms later BindPhoneRunnable
        // runs with this activity; the list is still set up either way.
        if (UserManager.INSTANCE.isLoggedIn()) {
            String phone = UserManager.INSTANCE.getBoundPhone();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast(self, "该账号尚未绑定手机号，请先绑定！");
                new Handler().postDelayed(new BindPhoneRunnable(this), 500);
            }
        }
        // The divider sits under one of three columns: on a screen 1080 px wide, size is 360, so
        // each side gets a 180 px margin and the line spans 720 px.
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        int size = widthPixels / 3;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recycleLine.getLayoutParams();
        layoutParams.setMargins(size / 2,0,size/2,0);
        recycleLine.setLayoutParams(layoutParams);
        adapter = new BuyIxneLorRecycleAdapter((IxneLorRecycleActivity) self);
        recyclerView.setAdapter(adapter);
        header.attachTo(recyclerView);
        // The header stays hidden until the first successful response makes it visible.
        header.setVisibility(View.GONE);
        AppConfig.setupServiceIcon(self, ivService);
        loaded = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A refresh only happens when the adapter has no items, so coming back to a filled list
        // keeps its items and page; a logged-out user triggers no load.
        if (UserManager.INSTANCE.isLoggedIn() && adapter.getItems().isEmpty()) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging, so the next response counts as the first page.
        page = 1;
        loadPlayers();
    }

    @Override
    public void onLoadMore() {
        loadPlayers();
    }

    public final void loadPlayers() {
        // Sends the current page; the other two arguments are always "2" and an empty string.
        MainApi.instance.getAllPlayers(self, page, String.valueOf(2), "", new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                JBeanIxneLorAllPlayer jBean = (JBeanIxneLorAllPlayer) result;
                header.setVisibility(View.VISIBLE);
                JBeanIxneLorAllPlayer.DataBean data = jBean.getData();
                if (data != null) {
                    String text1 = data.getText1();
                    String text2 = data.getText2();
                    String text3 = data.getText3();
                    // text2 and text3 go to the adapter, and text1 goes to the header text view.
                    adapter.setData(text2,text3);
                    tvText1.setText(text1);
                    List<JBeanIxneLorAllPlayer.DataBean.IxneLorAllPlayerList> list = data.getList();

                    // first page without items: show the empty view as header
                    adapter.setHeaderViewHolder(null);
                    // The 300 dp empty view is built only for an empty first page; an empty later
                    // page just adds nothing.
                    if (page == 1 && (list == null || list.isEmpty())) {
                        View view = View.inflate(self, R.layout.layout_xiao_hao_empty, null);
                        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(300));
                        view.setLayoutParams(layoutParams);
                        TextView tvEmpty = view.findViewById(R.id.tvEmpty);
                        tvEmpty.setText("暂无可回收小号");
                        adapter.setHeaderViewHolder(new EmptyViewHolder(this, view));
                    }

                    // The flag is true only for page 1, so the adapter can tell a fresh first page
                    // from a continuation.
                    adapter.addItems(list, page == 1);
                    // The first argument is false when the page had no items, for example a null
                    // or empty list.
                    recyclerView.onOk(list != null && list.size() > 0, null);
                    // page only moves forward here, after a response whose data was non-null.
                    ++page;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure, page stays unchanged, so a retry asks for the same page again.
                recyclerView.onNg(code, msg);
            }
        });
    }

    @OnClick({R.id.ivService, R.id.rlSearch, R.id.rlSvip})
    public void onClick(View view) {
        if (ViewUtils.isFastClick()) return;

        int id = view.getId();
        if (id == R.id.ivService) {
            ServiceCenterActivity.start(self);
        } else if (id == R.id.rlSearch) {
            // Request code 3; onActivityResult reloads when the search screen returns result code
            // 6.
            IntentUtils.startActivityForResult(self, IxneLorRecycleSearchActivity.class, 3);
        } else if (id == R.id.rlSvip) {
            // When logged out, this opens login for result and stops; when logged in, it opens the
            // SVIP URL from AppPrefs in a web view.
            boolean login = UserManager.INSTANCE.isLoggedIn();
            if (!login) {
                LoginActivity.startForResult(self);
            }
            if (!login) return;
            String svipUrl = AppPrefs.INSTANCE.getSvipUrl();
            WebViewActivity.start(self,svipUrl);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_trans_form, menu);
        // The cast requires the action_trans_form item to use a TextActionProvider.
        TextActionProvider textActionProvider = (TextActionProvider) MenuItemHelper.getActionProvider(menu.findItem(R.id.action_trans_form));
        textActionProvider.setText("回收记录");
        textActionProvider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewUtils.isFastClick()) return;
                // Request code 1; onActivityResult reloads when the record screen returns
                // RESULT_OK.
                IntentUtils.startActivityForResult(self, IxneLorRecycleRecordActivity.class, 1);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request or result code combination is ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            onRefresh();
        } else if (requestCode == 3 && resultCode == 6) {
            onRefresh();
        }
    }
}

/*
 * Lets a logged-in user claim a recharge rebate for one game. One BeanFanli holds the form state.
 * The game fields are copied into it before layout. The account from the picker and the date from
 * the dialog are stored in it, and each change calls loadDayPay. loadDayPay clears the sum, then
 * refills it once both the account and the date are set. submit reads the same bean, refuses to
 * send while the sum is empty, and on success opens the records tab and closes this screen.
 */
package com.a3733.gamebox.ui.fanli;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.BuyIxneLorAllPlayerChooseAccountAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanDayPay;
import com.a3733.gamebox.bean.JBeanFanli;
import com.a3733.gamebox.bean.JBeanIxneLorAllPlayer;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.ixnelor.IxneLorAllPayerChooseAccountActivity;
import com.a3733.gamebox.widget.dialog.DatePickerDialog;
import com.mjb.spqsy.R;

import app.core.UserManager;
import app.net.HttpCallback;
import app.net.MainApi;

import common.view.ViewUtils;

import lib.common.base.image.ImageLoader;
import lib.common.base.util.IntentUtils;
import lib.util.ToastUtils;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * 一个游戏的返利申请：选小号和充值日期后查出当天充值金额，填写区服角色后提交
 */
public class CheckRebateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the account picker; onActivityResult only accepts a result that arrives
     * under this code.
     */
    public static final int REQUEST_ACCOUNT = 1;
    /**
     * Milliseconds in one day, used to set the earliest date the picker allows. The L suffix keeps
     * the product in long arithmetic.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    public BeanGame game;
    public JBeanFanli.BeanFanli fanli;

    public TextView tvIxneLor;
    public TextView tvPayDate;
    public TextView tvSum;
    public TextView tvRebateContent;
    public EditText etGameArea;
    public EditText etRoleName;
    public EditText etRoleId;
    public EditText etContact;
    public EditText etRemark;

    /**
     * A user who is not logged in is sent to login and this screen is not opened, so the rest of
     * the activity can assume a session.
     */
    public static void start(Activity activity, BeanGame game) {
        if (!UserManager.INSTANCE.isLoggedIn()) {
            LoginActivity.startForResult(activity);
            return;
        }
        Intent intent = new Intent(activity, CheckRebateActivity.class);
        intent.putExtra("game", game);
        IntentUtils.startIntent(activity, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_rebate;
    }

    @Override
    public void initBeforeLayout() {
        game = (BeanGame) getIntent().getSerializableExtra("game");
        // A missing extra falls back to an empty game, so the getters and the image load below run
        // on an empty bean instead of failing on null.
        if (game == null) {
            game = new BeanGame();
        }
        // Only the game fields are set here. Account, date and sum stay empty until chosen, and
        // those are exactly what submit checks.
        fanli = new JBeanFanli.BeanFanli();
        fanli.setGameId(game.getId());
        fanli.setTitle(game.getTitle());
        fanli.setTitlepic(game.getTitlepic());
        fanli.setGame(game);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("申请返利");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView ivGameIcon = findViewById(R.id.ivGameIcon);
        TextView tvGameTitle = findViewById(R.id.tvGameTitle);
        ImageLoader.loadRoundImage(self, game.getTitlepic(), ivGameIcon, 10, R.drawable.shape_place_holder);
        tvGameTitle.setText(game.getTitle());

        tvIxneLor = findViewById(R.id.tvIxneLor);
        tvPayDate = findViewById(R.id.tvPayDate);
        tvSum = findViewById(R.id.tvSum);
        tvRebateContent = findViewById(R.id.tvRebateContent);
        etGameArea = findViewById(R.id.etGameArea);
        etRoleName = findViewById(R.id.etRoleName);
        etRoleId = findViewById(R.id.etRoleId);
        etContact = findViewById(R.id.etContact);
        etRemark = findViewById(R.id.etRemark);

        findViewById(R.id.layoutIxneLor).setOnClickListener(this);
        findViewById(R.id.layoutPayDate).setOnClickListener(this);
        findViewById(R.id.btnSubmit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that come too quickly are dropped, so the picker, the dialog or the request is not
        // opened twice.
        if (ViewUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.layoutIxneLor) {
            // The chosen account comes back through onActivityResult under REQUEST_ACCOUNT.
            IxneLorAllPayerChooseAccountActivity.startByFanLi(self, fanli, REQUEST_ACCOUNT);
        } else if (id == R.id.layoutPayDate) {
            choosePayDate();
        } else if (id == R.id.btnSubmit) {
            submit();
        }
    }

    /**
     * Recharges of the last 30 days can be claimed.
     */
    public final void choosePayDate() {
        DatePickerDialog dialog = new DatePickerDialog(self);
        long now = System.currentTimeMillis();
        dialog.setMaxDate(now);
        // The earliest pickable instant is 30 × 86,400,000 = 2,592,000,000 ms before now, and the
        // latest is now.
        dialog.setMinDate(now - 30 * DAY);
        dialog.setOnDatePickerListener(new DatePickerDialog.OnDatePickListener() {
            @Override
            public void onDatePick(Dialog d, int year, int month, int day) {
                // Builds zero-padded year-month-day text, e.g. month 3 and day 7 become 03 and 07.
                // Locale.US keeps the digits ASCII whatever the device locale is.
                String date = String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
                // Picking the same day again changes nothing and sends no second query.
                if (!date.equals(fanli.getPayDate())) {
                    fanli.setPayDate(date);
                    tvPayDate.setText(date);
                    loadDayPay();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is used only if it has the all-player account result code and a non-null
        // intent. Anything else, such as a cancel, keeps the current account.
        if (requestCode == REQUEST_ACCOUNT && data != null
                && resultCode == BuyIxneLorAllPlayerChooseAccountAdapter.RESULT_CODE_ALL_PLAYER_ACCOUNT) {
            JBeanIxneLorAllPlayer.DataBean.IxneLorAllPlayerList account = (JBeanIxneLorAllPlayer.DataBean.IxneLorAllPlayerList)
                    data.getSerializableExtra(BuyIxneLorAllPlayerChooseAccountAdapter.ALL_PLAYER_ACCOUNT_BEAN);
            if (account != null) {
                // The id is kept as text because loadDayPay and submit test it with
                // TextUtils.isEmpty and send it as a string parameter.
                fanli.setXhId(String.valueOf(account.getId()));
                fanli.setIxneLorNickName(account.getNickname());
                tvIxneLor.setText(account.getNickname());
                // The sum belongs to the account-and-date pair, so it is queried again. The call
                // returns at once while no date has been chosen.
                loadDayPay();
            }
        }
    }

    /**
     * The recharge sum of the chosen account on the chosen day; asked once both are known.
     */
    public final void loadDayPay() {
        if (TextUtils.isEmpty(fanli.getXhId()) || TextUtils.isEmpty(fanli.getPayDate())) {
            return;
        }
        // The old sum is cleared before the request, so submit stays blocked until this query
        // succeeds. On failure the sum remains null.
        fanli.setSum(null);
        tvSum.setText("查询中……");
        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("gameId", fanli.getGameId());
        params.put("xhId", fanli.getXhId());
        params.put("payDate", fanli.getPayDate());
        api.request(self, new HttpCallback<JBeanDayPay>() {
            @Override
            public void onSuccess(JBeanDayPay bean) {
                JBeanDayPay.DataBean data = bean.getData();
                // A response without a data block counts as no recharge, so both the sum and the
                // rebate content become null.
                String sum = data == null ? null : data.getSum();
                fanli.setSum(sum);
                fanli.setRebateContent(data == null ? null : data.getRebateContent());
                // An empty sum shows the no-recharge text; otherwise the amount gets the yuan
                // suffix, e.g. 30 becomes 30元.
                tvSum.setText(TextUtils.isEmpty(sum) ? "当日无充值" : sum + "元");
                tvRebateContent.setText(fanli.getRebateContent());
                tvRebateContent.setVisibility(TextUtils.isEmpty(fanli.getRebateContent()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the label is cleared. The sum is already null, so submit refuses with the
                // no-recharge message.
                tvSum.setText("");
            }
        }, JBeanDayPay.class, api.buildRequest("api/rebate/dayPay", params, !api.encryptDisabled, true));
    }

    /**
     * Checks run in this order: account, date, sum, then area and role name. The first missing
     * item shows its toast and nothing is sent. Role id, contact and remark are optional and may
     * be sent empty.
     */
    public final void submit() {
        if (TextUtils.isEmpty(fanli.getXhId())) {
            ToastUtils.show(self, "请选择小号");
            return;
        }
        if (TextUtils.isEmpty(fanli.getPayDate())) {
            ToastUtils.show(self, "请选择充值日期");
            return;
        }
        if (TextUtils.isEmpty(fanli.getSum())) {
            ToastUtils.show(self, "该日期没有可申请返利的充值");
            return;
        }
        String gameArea = getTrimmedText(etGameArea);
        String roleName = getTrimmedText(etRoleName);
        if (TextUtils.isEmpty(gameArea) || TextUtils.isEmpty(roleName)) {
            ToastUtils.show(self, "请填写区服和角色名");
            return;
        }
        fanli.setGameArea(gameArea);
        fanli.setGameRoleName(roleName);
        fanli.setGameRoleId(getTrimmedText(etRoleId));
        fanli.setContact(getTrimmedText(etContact));
        fanli.setUserRemark(getTrimmedText(etRemark));

        // The loading dialog is closed on both success and failure.
        ViewUtils.showLoading(self, "请稍等……");
        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("gameId", fanli.getGameId());
        params.put("xhId", fanli.getXhId());
        params.put("payDate", fanli.getPayDate());
        params.put("gameArea", fanli.getGameArea());
        params.put("roleName", fanli.getGameRoleName());
        params.put("roleId", fanli.getGameRoleId());
        params.put("contact", fanli.getContact());
        params.put("remark", fanli.getUserRemark());
        api.request(self, new HttpCallback<JBeanBase>() {
            @Override
            public void onSuccess(JBeanBase bean) {
                ViewUtils.hideLoading();
                ToastUtils.show(self, "申请已提交，请留意审核结果");
                // Opens the records tab so the new application is visible, then closes this form.
                FanliMainActivity.start(self, FanliMainActivity.TAB_RECORDS);
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                ViewUtils.hideLoading();
            }
        }, JBeanBase.class, api.buildRequest("api/rebate/apply", params, !api.encryptDisabled, true));
    }
}

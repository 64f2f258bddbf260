/*
 * Drives a form for listing a game sub-account for sale: the user picks an account, fills in area,
 * price, title, details and a secret, and adds at least 3 screenshots. onActivityResult fills the
 * account, game name and fee settings. onTextChanged turns the typed price into a payout tip using
 * those fee settings. On submit, onClick checks the fields and opens a confirm dialog. Its
 * listener is handed the fragment, and uploadImages then sends each picture in order before
 * createTrade posts the trade and clears the form.
 */
package com.a3733.gamebox.ui.ixnelor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.base.HMBaseFragment;

import app.core.ImagePicker;
import app.core.UserManager;
import app.net.HttpCallback;
import app.net.ImageUploadApi;
import app.net.MainApi;
import app.ui.clicks.ixnelor.BindPhoneConfirmListener;
import app.ui.clicks.ixnelor.ImageDeleteListener;
import app.ui.clicks.ixnelor.LoginConfirmListener;
import app.ui.clicks.ixnelor.PriceTouchListener;
import app.ui.clicks.ixnelor.SellConfirmListener;
import app.ui.clicks.ixnelor.TradeVideoListener;
import app.ui.clicks.ixnelor.VideoDeleteListener;

import com.a3733.gamebox.adapter.PhotoAdapter;
import com.a3733.gamebox.adapter.VideoAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanIxneLorAllPlayer;
import com.a3733.gamebox.bean.JBeanIxneLorChooseAccount;
import com.a3733.gamebox.bean.JBeanIxneLorPaySum;
import com.a3733.gamebox.bean.ex.JBeanImageUpload;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.widget.dialog.TradeSellToKnowDialog;
import com.a3733.gamebox.widget.dialog.TradeVideoDialog;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.common.base.util.IntentUtils;
import lib.util.ToastUtils;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Implements TextWatcher because initView registers this fragment on etPrice, so every edit to the
 * price runs onTextChanged.
 */
public class SellIxneLorFragment extends HMBaseFragment implements TextWatcher {

    @BindView(R.id.tvChooseGame)
    public TextView tvChooseGame;
    @BindView(R.id.rlChooseGame)
    public View rlChooseGame;
    @BindView(R.id.tvChooseIxneLor)
    public TextView tvChooseIxneLor;
    @BindView(R.id.etChooseGameArea)
    public EditText etChooseGameArea;
    @BindView(R.id.etPrice)
    public EditText etPrice;
    @BindView(R.id.tvPriceTips)
    public TextView tvPriceTips;
    @BindView(R.id.etGameTitle)
    public EditText etGameTitle;
    @BindView(R.id.etGameDetail)
    public EditText etGameDetail;
    @BindView(R.id.etGamePassWord)
    public EditText etGamePassWord;
    @BindView(R.id.rvImages)
    public RecyclerView rvImages;
    @BindView(R.id.tvPaySum)
    public TextView tvPaySum;

    @BindView(R.id.rvVideo)
    public RecyclerView rvVideo;

    public PhotoAdapter photoAdapter;
    public VideoAdapter videoAdapter;
    // 当前正在上传的图片下标
    public int imageIndex = 0;
    /**
     * initView passes this same list object to photoAdapter. The submit check and uploadImages
     * read it by index.
     */
    public ArrayList<ImagePicker.ImageItem> images = new ArrayList<>();
    public ArrayList<String> videos = new ArrayList<>();
    // 已上传图片的地址
    public ArrayList<String> uploadedImages = new ArrayList<>();
    // 本地图片路径 -> 已上传地址
    public Map<String, String> imageUrlCache = new HashMap<>();

    public GridLayoutManager imageLayoutManager;
    public TradeSellToKnowDialog sellToKnowDialog;

    /**
     * Set from the pay-sum bean in the request-code-3 result. showTradeVideoDialog treats a value
     * of zero or below as no account chosen yet.
     */
    public float paySum;
    public String accountId;
    /**
     * Sent unchanged as the smsCode parameter in createTrade. This class reads it but never
     * assigns it.
     */
    public String smsCode;
    /**
     * Passed both to TradeVideoDialog and to createTrade. showTradeVideoDialog resets it to null
     * when no video is listed.
     */
    public String videoUrl;
    public String feeText;
    /**
     * feeRate and minFeePtb stay at 0 until an account result arrives. Until then the price tip
     * shows no fee, since floor(ptb * 0) = 0 and the minimum is 0.
     */
    public double feeRate;
    public int minFeePtb;
    public double priceValue;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xiao_hao_sell;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        // Only the hint is shrunk, to 12 with the dip flag set, so typed text keeps the field's
        // own size.
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.sell_xiao_hao_price_hint));
        spannableString.setSpan(
                new AbsoluteSizeSpan(12, true),
                0,
                spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        etPrice.setHint(spannableString);

        etPrice.setOnTouchListener(new PriceTouchListener(this));
        etPrice.addTextChangedListener(this);

        photoAdapter = new PhotoAdapter(activity, images);
        imageLayoutManager = new GridLayoutManager(activity, 3);
        rvImages.setLayoutManager(imageLayoutManager);
        rvImages.setAdapter(photoAdapter);

        videoAdapter = new VideoAdapter(activity, videos);
        rvVideo.setLayoutManager(new GridLayoutManager(activity, 3));
        rvVideo.setAdapter(videoAdapter);


        // Each delete listener gets the fragment itself so it can act on the fragment's image and
        // video lists.
        photoAdapter.setIsUserChooseToDeleteImage(new ImageDeleteListener(this));
        videoAdapter.setIsUserChooseToDeleteImage(new VideoDeleteListener(this));
    }

    public static void showTradeVideoDialog(SellIxneLorFragment fragment) {
        final String ixneLorName = fragment.getTrimmedText(fragment.tvChooseIxneLor);
        // Uses the same "no account picked" test as the submit path: blank text, the placeholder,
        // or no pay sum loaded yet.
        if (TextUtils.isEmpty(ixneLorName) || ixneLorName.equals("选择游戏中的小号") || fragment.paySum <= 0) {
            ToastUtils.show(fragment.activity, "请选择游戏中的小号！");
            return;
        }

        // Clearing the URL when the list is empty keeps the dialog from opening with a video that
        // was already removed.
        if (fragment.videos.isEmpty()) {
            fragment.videoUrl = null;
        }
        TradeVideoDialog tradeVideoDialog = new TradeVideoDialog(fragment.activity, fragment.accountId, fragment.videoUrl);
        tradeVideoDialog.setOnTradeVideoListener(new TradeVideoListener(fragment)).show();
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.rlChooseGame, R.id.rlChooseIxneLor, R.id.btnBuy})
    public void onClick(View view) {
        // This is the first debounce. The bound listeners add their own, and btnBuy also checks
        // isFastClick below.
        if (ViewUtils.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.rlChooseIxneLor:
                if (!UserManager.INSTANCE.isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                // Request code 3 is the branch in onActivityResult that fills the account, the
                // game name and the fee settings in one step.
                IntentUtils.startActivityForResult(
                        this,
                        IxneLorAllPayerChooseAccountActivity.class,
                        3
                );
                break;
            case R.id.btnBuy:
                // A second 500 ms guard applies only to submit, which limits repeated confirm
                // dialogs and uploads.
                if (isFastClick()) {
                    return;
                }
                String gameName = getTrimmedText(tvChooseGame);
                String ixneLorName = getTrimmedText(tvChooseIxneLor);
                String gameArea = getTrimmedText(etChooseGameArea);
                String price = getTrimmedText(etPrice);
                String title = getTrimmedText(etGameTitle);
                String detail = getTrimmedText(etGameDetail);
                String password = getTrimmedText(etGamePassWord);


                // tvChooseGame holds the placeholder text until a game name is set, so comparing
                // with it detects an empty choice.
                if (gameName.equals("请选择游戏")) {
                    ToastUtils.show(activity, "请添加游戏！");
                    return;
                }

                if (TextUtils.isEmpty(ixneLorName) || ixneLorName.equals("选择游戏中的小号")) {
                    ToastUtils.show(activity, "请选择游戏中的小号！");
                    return;
                }

                if (TextUtils.isEmpty(gameArea)) {
                    ToastUtils.show(activity, "请输入区服！");
                    return;
                }
                if (TextUtils.isEmpty(price)) {
                    ToastUtils.show(activity, "请输入售价！");
                    return;
                }
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.show(activity, "请输入标题！");
                    return;
                }
                if (title.length() < 5) {
                    ToastUtils.show(activity, "标题不能少于5个字!");
                    return;
                }
                // This reads the number parsed by onTextChanged, not the string. For example,
                // "abc" passes the empty check above, but priceValue is 0 so it fails here.
                if (priceValue < 6) {
                    ToastUtils.show(activity, "售价不能低于6元!");
                    return;
                }
                if (!UserManager.INSTANCE.isLoggedIn()) {
                    ViewUtils.showConfirmDialog(activity, null, "当前账号未登录，是否登录？", new LoginConfirmListener(this));
                    return;
                }
                if (TextUtils.isEmpty(UserManager.INSTANCE.getBoundPhone())) {
                    ViewUtils.showConfirmDialog(activity, null, "当前账号未绑定手机号，是否绑定？", new BindPhoneConfirmListener(this));
                    return;
                }


                if (images.size() < 3) {
                    ToastUtils.show(activity, "游戏截图不能少于3张!");
                    return;
                }
                // Kept in a field so the createTrade callbacks can dismiss it when the request
                // ends.
                sellToKnowDialog = new TradeSellToKnowDialog(activity);
                sellToKnowDialog.setUserCellToKnow(new SellConfirmListener(this, price, title, gameArea, detail, password))
                        .show();
                break;
        }
    }

    // 依次上传图片，已上传过的直接复用地址，全部完成后提交交易
    public final void uploadImages(final String xhId, final String price, final String title, final String gameArea,
                                   final String desc, final String secret) {
        // Starts from whatever imageIndex holds and needs images to be non-empty. Each next step
        // runs only after the previous one finishes, so uploadedImages follows the order of
        // images.
        final String path = images.get(imageIndex).thumbPath;
        String cachedUrl = imageUrlCache.get(path);
        if (!TextUtils.isEmpty(cachedUrl)) {
            uploadedImages.add(cachedUrl);
            // With 3 images, index 2 is the last (2 >= 3 - 1), so the trade is created instead of
            // recursing.
            if (imageIndex >= images.size() - 1) {
                createTrade(xhId, price, title, gameArea, desc, secret, uploadedImages);
                return;
            }
            imageIndex++;
            uploadImages(xhId, price, title, gameArea, desc, secret);
            return;
        }
        // The local path is the cache key, so after a failure a later run reuses the URLs already
        // uploaded instead of sending them again.
        ImageUploadApi.instance.uploadImage("trade", new File(path), activity, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                String url = ((JBeanImageUpload) o).getData().getObject();
                imageUrlCache.put(path, url);
                uploadedImages.add(url);
                if (imageIndex >= images.size() - 1) {
                    createTrade(xhId, price, title, gameArea, desc, secret, uploadedImages);
                } else {
                    imageIndex++;
                    uploadImages(xhId, price, title, gameArea, desc, secret);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure only the loading view closes. The chain stops at the current
                // imageIndex and createTrade is not called.
                ViewUtils.dismissLoading();
            }
        });
    }

    /**
     * Posts the trade with the common params plus the form fields. The callbacks expect
     * sellToKnowDialog to be set, which onClick does before the confirm dialog shows.
     */
    public final void createTrade(String xhId, String price, String title, String gameArea, String desc,
                                  String secret, ArrayList<String> imageUrls) {
        MainApi api = MainApi.instance;
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onFailure(int code, String msg) {
                ViewUtils.dismissLoading();
                sellToKnowDialog.dismiss();
            }

            @Override
            public void onSuccess(Object o) {
                JBeanBase base = (JBeanBase) o;
                ViewUtils.dismissLoading();
                sellToKnowDialog.dismiss();
                String msg = base.getMsg();
                // Falls back to a fixed success text when the server message is empty.
                ToastUtils.show(activity, msg.equals("") ? "上传资料成功！" : msg);
                // Hides the game row and clears every input, list and cache. A new account pick
                // (result 3) makes the row visible again.
                rlChooseGame.setVisibility(View.GONE);
                tvChooseGame.setText("");
                etChooseGameArea.setText("");
                etPrice.setText("");
                etGameTitle.setText("");
                etGameDetail.setText("");
                etGamePassWord.setText("");
                images.clear();
                videos.clear();
                uploadedImages.clear();
                photoAdapter.notifyDataSetChanged();
                videoAdapter.notifyDataSetChanged();
                imageUrlCache.clear();
                MyTradeActivity.startViewPager(activity, 1);
            }
        };
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("xhId", xhId);
        params.put("price", price);
        params.put("title", title);
        params.put("gameArea", gameArea);
        params.put("desc", desc);
        // The secret is the only value passed through api.encrypt. The other fields go out as
        // typed.
        params.put("secret", api.encrypt(secret));
        // The images key is left out completely when there are no URLs, rather than sent as an
        // empty JSON array.
        if (imageUrls != null && !imageUrls.isEmpty()) {
            params.put("images", api.gson.toJson(imageUrls));
        }
        params.put("smsCode", smsCode);
        params.put("videoUrl", videoUrl);
        api.request(activity, callback, JBeanBase.class,
                api.buildRequest("api/ixnelor/createTrade", params, !api.encryptDisabled, true));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch needs both the request code and the result code to match, so a result for
        // one code never fills another branch's fields.
        if (requestCode == 1 && resultCode == 1) {
            if (data != null) {
                BeanGame beanGame = (BeanGame) data.getSerializableExtra("game_bean");
                if (beanGame != null) {
                    beanGame.getId();
                    String gameName = beanGame.getTitle();
                    this.tvChooseGame.setText(gameName);
                }
            }
        }
        if (requestCode == 2 && resultCode == 2) {
            if (data != null) {
                JBeanIxneLorChooseAccount.DataBean.IxneLorAccountBean beanGame = (JBeanIxneLorChooseAccount.DataBean.IxneLorAccountBean) data.getSerializableExtra("account_bean");
                if (beanGame != null) {
                    String ixneLorName = beanGame.getNickname();
                    accountId = String.valueOf(beanGame.getId());
                    this.tvChooseIxneLor.setText(ixneLorName);
                }
            }
        }
        if (requestCode == 3 && resultCode == 3) {
            if (data != null) {
                JBeanIxneLorAllPlayer.DataBean.IxneLorAllPlayerList beanGame = (JBeanIxneLorAllPlayer.DataBean.IxneLorAllPlayerList) data.getSerializableExtra("all_player_account_bean");
                if (beanGame != null) {
                    String ixneLorName = beanGame.getNickname();
                    String gameName = beanGame.getGameName();
                    accountId = String.valueOf(beanGame.getId());

                    // Selecting an account also sets the game. The row is shown with the game name
                    // that comes with the account.
                    rlChooseGame.setVisibility(View.VISIBLE);
                    tvChooseIxneLor.setText(ixneLorName);
                    tvChooseIxneLor.setTextColor(getResources().getColor(R.color.gray50));
                    tvChooseGame.setText(gameName);
                }
                // Read separately from the account bean. Either one may be absent, and only the
                // parts present are applied.
                JBeanIxneLorPaySum.PaySumBean beanGames = (JBeanIxneLorPaySum.PaySumBean) data.getSerializableExtra("all_player_account_pay_sum");

                if (beanGames != null) {
                    feeRate = beanGames.getFeeRate();// 费率
                    minFeePtb = beanGames.getMinFeePtb();// 最低手续费(平台币)
                    paySum = beanGames.getPaySum();// 小号总价
                    feeText = beanGames.getText1();
                    // paySum is a float, so 30f shows as "30.0元".
                    tvPaySum.setText(paySum + "元");
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 售价按1元=10平台币换算，扣除手续费后显示可得金额
        String charSequence = s.toString().trim();
        if (!TextUtils.isEmpty(charSequence)) {
            // priceValue is also what the "not below 6 yuan" check in onClick reads. It holds the
            // last parsed value, or 0 when the text is not a number, not the submitted string.
            try {
                priceValue = Double.parseDouble(charSequence);
            } catch (NumberFormatException e) {
                priceValue = 0;
                tvPriceTips.setVisibility(View.GONE);
                return;
            }
            // Example: 12.5 yuan → ptb = ceil(125) = 125. With feeRate 0.05 → floor(6.25) = 6, but
            // if minFeePtb is 50 the fee becomes 50 and y = 75.
            double ptb = Math.ceil(priceValue * 10); // 卖的游戏币数量(%10)
            double feePtb = Math.floor(ptb * feeRate);  // 计算后的手续费
            if (feePtb < minFeePtb) {
                feePtb = minFeePtb;                        // 手续费不低于最低手续费
            }

            double y = ptb - feePtb; // 手续费除外 还能得到的游戏币数量(%10)
            if (y < 0) {
                y = 0;
            }
            // y is always whole here, since ptb is ceiled and feePtb is floored or an int. The
            // text therefore has no fraction part for parseInt, and grouping is off so no
            // separators appear.
            NumberFormat format = NumberFormat.getInstance();
            format.setGroupingUsed(false);
            String ptbText = format.format(y);
            int ptbCount = Integer.parseInt(ptbText);

            tvPriceTips.setVisibility(View.VISIBLE);
            // When the server gave no fee text, a fixed 5% description is used instead.
            if (TextUtils.isEmpty(feeText)) {
                // ptbCount / 10 is integer division, so 75 platform coins shows as 7 yuan,
                // dropping the tenth.
                tvPriceTips.setText("手续费5%(最低5元),," + "售出可得" + ptbCount / 10 + "元(" + ptbText + "平台币)");
            } else {
                tvPriceTips.setText(feeText+",售出可得" + ptbCount / 10 + "元(" + ptbText + "平台币)");
            }
        } else {
            tvPriceTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Both accessors return the same activity field the fragment inherits from its base class.
     */
    public static Activity getHostActivity(SellIxneLorFragment fragment) {
        return fragment.activity;
    }

    public static Activity getOwnerActivity(SellIxneLorFragment fragment) {
        return fragment.activity;
    }

    /**
     * Static, so the timestamp is shared by every instance of this fragment.
     */
    public static long lastClickTime;
    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        // The timestamp updates even when a click is rejected. For example, taps at 0, 400 and 800
        // ms: the 400 and 800 ms taps both count as fast.
        if ((currentClickTime - lastClickTime) >= 500) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

}

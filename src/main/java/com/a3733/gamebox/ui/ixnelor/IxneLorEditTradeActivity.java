/*
 * Lets the user edit an existing trade listing. The trade bean arrives as the serialized
 * "trade_bean" extra and is read before layout; onCreate fills the form, the image grid and the
 * video grid from it, then shows a loading dialog and requests the pay sum for the trade's xhId.
 * The activity watches etPrice itself: each edit recomputes the proceeds tip through
 * formatSellPrice and updatePriceTips, using feeRate, minCharge and priceTipsPrefix. Pressing
 * btnBuy validates the fields in a fixed order, checks login and a bound phone, then opens the
 * sell-to-know dialog. uploadImages walks imageItems one at a time and passes the collected URLs
 * to submitTrade, which posts the edit and finishes with result code 5.
 */
package com.a3733.gamebox.ui.ixnelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.base.BasicActivity;
import cn.melsavio.libraries.base.HMBaseActivity;

import com.a3733.gamebox.adapter.PhotoAdapter;
import com.a3733.gamebox.adapter.VideoAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanIxneLorTrade;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.ex.JBeanImageUpload;
import com.a3733.gamebox.widget.dialog.TradeSellToKnowDialog;
import com.a3733.gamebox.widget.dialog.TradeVideoDialog;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.common.base.util.IntentUtils;
import lib.util.ToastUtils;

import common.util.StringUtils;

import app.core.ImagePicker.ImageItem;
import app.core.UserManager;
import app.net.HttpCallback;
import app.net.ImageUploadApi;
import app.net.MainApi;
import app.game.box.ui.trade.BindPhoneConfirmListener;
import app.game.box.ui.trade.ImageDeleteListener;
import app.game.box.ui.trade.LoginConfirmListener;
import app.game.box.ui.trade.SellConfirmListener;
import app.game.box.ui.trade.TradeInfoCallback;
import app.game.box.ui.trade.TradeVideoListener;
import app.game.box.ui.trade.VideoDeleteListener;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Acts as its own TextWatcher for etPrice, so the price field and the tip line are updated from
 * the callbacks below.
 */
public class IxneLorEditTradeActivity extends HMBaseActivity implements TextWatcher {

    @BindView(R.id.tvChooseIxneLor)
    public TextView tvChooseIxneLor;//选择小号
    @BindView(R.id.tvChooseGame)
    public TextView tvChooseGame;//选择游戏
    @BindView(R.id.rlChooseGame)
    public View rlChooseGame;
    @BindView(R.id.tvPaySum)
    public TextView tvPaySum;//充值金额
    @BindView(R.id.etChooseGameArea)
    public EditText etChooseGameArea;//选择区服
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
    @BindView(R.id.rvVideo)
    public RecyclerView rvVideo;

    public String tradeId;
    public String xhId;
    public BeanIxneLorTrade trade;
    public PhotoAdapter photoAdapter;

    /**
     * Cursor for uploadImages; it only moves forward, and each step handles
     * imageItems.get(imageIndex).
     */
    public int imageIndex = 0;
    public ArrayList<ImageItem> imageItems = new ArrayList<>();
    public VideoAdapter videoAdapter;
    public ArrayList<String> videoUrls = new ArrayList<>();
    /**
     * Collects image URLs in list order as uploadImages finishes each item, and is handed to
     * submitTrade.
     */
    public ArrayList<String> uploadedImages = new ArrayList<>();
    /**
     * Sent as the "videoUrl" parameter by submitTrade; set by showTradeVideoDialog and may be
     * null.
     */
    public String selectedVideoUrl;
    public TradeSellToKnowDialog sellToKnowDialog;
    /**
     * Sent unchanged as "smsCode" by submitTrade; nothing shown here assigns it, so it may be
     * null.
     */
    public String smsCode;
    /**
     * Field defaults are 0 for minCharge and feeRate and null for priceTipsPrefix, so until they
     * are set formatSellPrice subtracts no fee and the built-in tip text is used.
     */
    public int minCharge; // 最低手续费
    public String priceTipsPrefix; // 价格Tips前缀
    public double feeRate; // 手续费率
    /**
     * Last value parsed from etPrice by onTextChanged; onClick checks this number, not the raw
     * text, against the minimum.
     */
    public double price;

    public static void start(Context context, BeanIxneLorTrade trade) {
        // A null trade only shows a toast; the activity is not started, because onCreate needs the
        // bean.
        if (trade == null) {
            ToastUtils.showToast(context,"\u7f3a\u5c11\u53c2\u6570");
            return;
        }
        Intent intent = new Intent(context, IxneLorEditTradeActivity.class);
        intent.putExtra("trade_bean", trade);
        IntentUtils.startActivity(context, intent);
    }

    @Override
    public boolean isSlideTranslucent() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_edit_trade;
    }

    @Override
    public void initBeforeLayout() {
        // Read before layout so that onCreate can fill the bound views from it.
        trade = (BeanIxneLorTrade) getIntent().getSerializableExtra("trade_bean");
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("\u4ea4\u6613\u7f16\u8f91");
        super.setupToolbar(toolbar);
    }

    @OnClick({R.id.btnBuy})
    public void onClick(View view) {
        // Ignores rapid repeat taps so that one press does not open two dialogs.
        if (ViewUtils.isFastClick()) {
            return;
        }

        if (view.getId() == R.id.btnBuy) {
            String gameName = getTrimmedText(tvChooseGame);
            // Despite its name, this holds the ixnelor label text, not a game id.
            String gameId = getTrimmedText(tvChooseIxneLor);
            String gameArea = getTrimmedText(etChooseGameArea);
            String price = getTrimmedText(etPrice);
            String title = getTrimmedText(etGameTitle);
            String gameDetail = getTrimmedText(etGameDetail);
            String gamePassword = getTrimmedText(etGamePassWord);

            // Only the first failing check sets tip, so the order decides which message appears.
            // For example, a "5.5" price with a 4-character title reports the title, because the
            // title check comes before the minimum-price check.
            String tip = null;
            if (gameName.equals("\u8bf7\u9009\u62e9\u6e38\u620f")) {
                tip = "\u8bf7\u6dfb\u52a0\u6e38\u620f\uff01";
            } else if (TextUtils.isEmpty(gameId) || gameId.equals("\u9009\u62e9\u6e38\u620f\u4e2d\u7684\u5c0f\u53f7")) {
                tip = "\u8bf7\u9009\u62e9\u6e38\u620f\u4e2d\u7684\u5c0f\u53f7\uff01";
            } else if (TextUtils.isEmpty(gameArea)) {
                tip = "\u8bf7\u8f93\u5165\u533a\u670d\uff01";
            } else if (TextUtils.isEmpty(price)) {
                tip = "\u8bf7\u8f93\u5165\u552e\u4ef7\uff01";
            } else if (TextUtils.isEmpty(title)) {
                tip = "\u8bf7\u8f93\u5165\u6807\u9898\uff01";
            } else if (title.length() < 5) {
                tip = "\u6807\u9898\u4e0d\u80fd\u5c11\u4e8e5\u4e2a\u5b57!";
            } else if (this.price < 6) {
                tip = "\u552e\u4ef7\u4e0d\u80fd\u4f4e\u4e8e6\u5143!";
            }

            if (tip != null) {
                ToastUtils.showToast(self, tip);
                return;
            }

            // Login is checked before the bound phone, and each failure shows a confirm dialog and
            // stops the submit.
            if (!UserManager.INSTANCE.isLoggedIn()) {
                ViewUtils.showConfirmDialog(self, null, "\u5f53\u524d\u8d26\u53f7\u672a\u767b\u5f55\uff0c\u662f\u5426\u767b\u5f55\uff1f", new LoginConfirmListener(this));
                return;
            }

            String boundPhone = UserManager.INSTANCE.getBoundPhone();
            if (TextUtils.isEmpty(boundPhone)) {
                ViewUtils.showConfirmDialog(self, null, "\u5f53\u524d\u8d26\u53f7\u672a\u7ed1\u5b9a\u624b\u673a\u53f7\uff0c\u662f\u5426\u7ed1\u5b9a\uff1f", new BindPhoneConfirmListener(this));
                return;
            }
            // Kept in a field so that both submitTrade callbacks can dismiss it later; the local
            // String price shadows the numeric field when it is passed to SellConfirmListener.
            sellToKnowDialog = new TradeSellToKnowDialog(self);
            sellToKnowDialog.setUserCellToKnow(new SellConfirmListener(this, price, title, gameArea, gameDetail, gamePassword)).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.sell_xiao_hao_price_hint));
        AbsoluteSizeSpan fontSize = new AbsoluteSizeSpan(15, true); // 第二个参数boolean dip，如果为true，表示前面的字体大小单位为dip，否则为像素
        spannableString.setSpan(fontSize, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etPrice.setHint(spannableString);
        // Registered before the trade data is filled in, so the setText below already produces a
        // tip. At that point feeRate and minCharge may still be 0.
        etPrice.addTextChangedListener(this);

        photoAdapter = new PhotoAdapter(self, imageItems);

        rvImages.setLayoutManager(new GridLayoutManager(self, 3));
        rvImages.setAdapter(photoAdapter);

        videoAdapter = new VideoAdapter(self, videoUrls);

        rvVideo.setLayoutManager(new GridLayoutManager(self, 3));
        rvVideo.setAdapter(videoAdapter);

        // The same listener wiring is used for photos and videos; the listener classes receive
        // this activity.
        photoAdapter.setIsUserChooseToDeleteImage(new ImageDeleteListener(this));
        videoAdapter.setIsUserChooseToDeleteImage(new VideoDeleteListener(this));

        if (trade != null) {
            // The bean's fields are copied into views here; a null game leaves tvChooseGame
            // showing its layout text.
            tradeId = String.valueOf(trade.getId());
            String xhName = trade.getNickname();
            String rechargeSum = trade.getPaySum();
            String gameArea = trade.getGameArea();
            float price = trade.getPrice();
            String title = trade.getTitle();
            String desc = trade.getDesc();
            String secret = trade.getSecret();
            List<String> images = trade.getImages();
            String videoUrl = trade.getVideoUrl();
            BeanGame game = trade.getGame();
            if (game != null) {
                String gameTitle = game.getTitle();
                tvChooseGame.setText(gameTitle);
            }
            tvChooseIxneLor.setText(xhName);
            rlChooseGame.setVisibility(View.VISIBLE);
            StringUtils.setPriceText(rechargeSum, "\u5143", tvPaySum);
            etChooseGameArea.setText(gameArea);
            // String.valueOf turns 12f into "12.0", which onTextChanged parses back to 12.0.
            etPrice.setText(String.valueOf(price));
            etGameTitle.setText(title);
            etGameDetail.setText(desc);
            etGamePassWord.setText(secret);

            // Null entries are skipped, and each URL becomes both the thumb path and the original
            // path. Because these paths are URLs, uploadImages later keeps them without uploading.
            if (images != null) {
                imageItems.clear();
                for (String s : images) {
                    if (s != null) {
                        ImageItem item = new ImageItem();
                        item.thumbPath = s;
                        item.originalPath = s;
                        imageItems.add(item);
                    }
                }
                photoAdapter.notifyDataSetChanged();
            }

            // Only one video URL is kept; any earlier entries are cleared first.
            if (!TextUtils.isEmpty(videoUrl)) {
                videoUrls.clear();
                videoUrls.add(videoUrl);
                videoAdapter.notifyDataSetChanged();
            }
        }

        if (trade != null) {
            // The loading dialog opened here is left to TradeInfoCallback to handle.
            xhId = String.valueOf(trade.getXhId());
            if (!TextUtils.isEmpty(xhId)) {
                ViewUtils.showLoading(self, "\u8bf7\u7a0d\u7b49\u2026\u2026");
                MainApi.instance.getPaySum(self, xhId, String.valueOf(1), new TradeInfoCallback(this));
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text hides the tip. Unparseable text, such as a lone ".", sets the price to 0 and
        // hides the tip without computing it.
        String price = s.toString().trim();
        if (!TextUtils.isEmpty(price)) {
            try {
                this.price = Double.parseDouble(price);
            } catch (NumberFormatException e) {
                this.price = 0;
                tvPriceTips.setVisibility(View.GONE);
                return;
            }
            String sellPrice = formatSellPrice(this.price);
            tvPriceTips.setVisibility(View.VISIBLE);
            updatePriceTips(sellPrice);
        } else {
            tvPriceTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Lets helper classes that receive this activity reach its protected self context.
     */
    public static BasicActivity getActivityForDialog(IxneLorEditTradeActivity ixneLorEditTradeActivity) {
        return ixneLorEditTradeActivity.self;
    }

    /**
     * Requires a non-empty imageItems list and a valid imageIndex, because the first step reads
     * imageItems.get(imageIndex). Neither imageIndex nor uploadedImages is reset here, so both
     * carry over between calls. Items are processed strictly one after another: each step
     * recurses, or calls back, only after the previous item has been added.
     */
    public final void uploadImages(String tradeId, String price, String title, String gameArea, String detail, String gamePassword) {
        // 网络图片不用上传，直接加入列表
        String path = imageItems.get(imageIndex).thumbPath;
        // Any path starting with "http", including "https", counts as already hosted and is added
        // as is.
        if (path.startsWith("http")) {
            uploadedImages.add(path);
            // At the last index the whole list is submitted; otherwise the cursor advances and the
            // next item is handled.
            if (imageIndex >= imageItems.size() - 1) {
                submitTrade(tradeId, price, title, gameArea, detail, gamePassword, uploadedImages);
            } else {
                imageIndex++;
                uploadImages(tradeId, price, title, gameArea, detail, gamePassword);
            }
            return;
        }

        // Local files are uploaded under the "trade" category; the returned object URL takes the
        // item's place in uploadedImages.
        ImageUploadApi.instance.uploadImage("trade", new File(imageItems.get(imageIndex).thumbPath),
                self, new HttpCallback() {
                    @Override
                    public void onSuccess(Object t) {
                        JBeanImageUpload bean = (JBeanImageUpload) t;
                        JBeanImageUpload.DataBean data = bean.getData();
                        uploadedImages.add(data.getObject());
                        if (imageIndex >= imageItems.size() - 1) {
                            submitTrade(tradeId, price, title, gameArea, detail, gamePassword, uploadedImages);
                        } else {
                            imageIndex++;
                            uploadImages(tradeId, price, title, gameArea, detail, gamePassword);
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String message) {
                        // A failed upload only shows the message; the chain stops here and
                        // submitTrade is not reached.
                        ToastUtils.showToast(getActivityForUpload(IxneLorEditTradeActivity.this), message);
                    }
                });
    }

    public static BasicActivity getActivityForUpload(IxneLorEditTradeActivity ixneLorEditTradeActivity) {
        return ixneLorEditTradeActivity.self;
    }

    public final void updatePriceTips(String sellPrice) {
        // sellPrice is in platform coins, at 10 per yuan, and integer division rounds down. For
        // example, "119" shows as 11 yuan. Parsing works because formatSellPrice returns a whole
        // number without grouping.
        int price = Integer.parseInt(sellPrice) / 10;
        // With no prefix set, the tip falls back to the built-in fee wording.
        if (TextUtils.isEmpty(priceTipsPrefix)) {
            tvPriceTips.setText("\u624b\u7eed\u8d395%(\u6700\u4f4e5\u5143),\u552e\u51fa\u53ef\u5f97" + price + "\u5143(" + sellPrice + "\u5e73\u53f0\u5e01)");
        } else {
            tvPriceTips.setText(priceTipsPrefix + ",\u552e\u51fa\u53ef\u5f97" + price + "\u5143(" + sellPrice + "\u5e73\u53f0\u5e01)");
        }
    }

    /**
     * Both callbacks dismiss the loading dialog and sellToKnowDialog, so onClick must have created
     * that dialog before this runs.
     */
    public final void submitTrade(String tradeId, String price, String title, String gameArea, String detail, String gamePassword, ArrayList<String> images) {
        MainApi api = MainApi.instance;
        HttpCallback callback = new HttpCallback() {

                    @Override
                    public void onSuccess(Object t) {
                        JBeanBase bean = (JBeanBase) t;
                        ViewUtils.dismissLoading();
                        String msg = bean.getMsg();
                        ToastUtils.showToast(getActivityForSubmit(IxneLorEditTradeActivity.this),
                                TextUtils.isEmpty(msg) ? "\u4e0a\u4f20\u8d44\u6599\u6210\u529f\uff01" : msg);
                        sellToKnowDialog.dismiss();

                        Intent data = new Intent();
                        // Result code 5 reaches a fragment that opened this screen through
                        // startByTradeAdapter.
                        IxneLorEditTradeActivity.this.self.setResult(5, data);
                        finish();
                    }

                    @Override
                    public void onFailure(int errCode, String message) {
                        ViewUtils.dismissLoading();
                        sellToKnowDialog.dismiss();
                    }
                };
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("tradeId", tradeId);
        params.put("price", price);
        params.put("title", title);
        params.put("gameArea", gameArea);
        params.put("desc", detail);
        // Only the password is encrypted individually; the other fields go as plain parameters.
        params.put("secret", api.encrypt(gamePassword));
        // The images key is left out entirely when there are no URLs, rather than sent as an empty
        // JSON array.
        if (images != null && !images.isEmpty()) {
            params.put("images", api.gson.toJson(images));
        }
        params.put("smsCode", smsCode);
        params.put("videoUrl", selectedVideoUrl);
        // Body encryption is requested unless the API has it disabled.
        api.request(self, callback, JBeanBase.class, api.buildRequest("api/ixnelor/editTrade", params, !api.encryptDisabled, true));
    }

    public static BasicActivity getActivityForSubmit(IxneLorEditTradeActivity ixneLorEditTradeActivity) {
        return ixneLorEditTradeActivity.self;
    }

    /**
     * Worked example with feeRate 0.05 and minCharge 5: a price of 12.5 gives sell = 125 and fee =
     * floor(6.25) = 6, which is at least 5, so the result is "119". A price of 6 gives 60, and the
     * fee floor(3) = 3 is raised to 5, so the result is "55".
     */
    public final String formatSellPrice(double price) {
        double sell = Math.ceil(price * 10); // 换算为平台币
        double fee = Math.floor(feeRate * sell); // 手续费
        double actualPrice = sell - (fee < minCharge ? minCharge : fee);
        // Clamped so that a fee above the price never yields a negative payout.
        if (actualPrice < 0) {
            actualPrice = 0;
        }
        NumberFormat formatter = NumberFormat.getInstance();
        formatter.setGroupingUsed(false); // 设置不用逗号来分割，默认true
        String sellPriceStr = formatter.format(actualPrice);
        return sellPriceStr;
    }


    public static BasicActivity getActivityForToast(IxneLorEditTradeActivity ixneLorEditTradeActivity) {
        return ixneLorEditTradeActivity.self;
    }

    /**
     * Works like start, but opens the screen for a result so the calling fragment gets code 5
     * after a successful edit.
     */
    public static void startByTradeAdapter(Fragment fragment, BeanIxneLorTrade trade, int requestCode) {
        if (trade == null) {
            ToastUtils.showToast(fragment.getContext(),"\u7f3a\u5c11\u53c2\u6570");
            return;
        }
        Intent intent = new Intent(fragment.getContext(), IxneLorEditTradeActivity.class);
        intent.putExtra("trade_bean", trade);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void showTradeVideoDialog(IxneLorEditTradeActivity ixneLorEditTradeActivity) {
        // Uses the same ixnelor-label check as onClick.
        String gameId = ixneLorEditTradeActivity.getTrimmedText(ixneLorEditTradeActivity.tvChooseIxneLor);
        if (TextUtils.isEmpty(gameId) || gameId.equals("\u9009\u62e9\u6e38\u620f\u4e2d\u7684\u5c0f\u53f7")) {
            ToastUtils.showToast(ixneLorEditTradeActivity.self, "\u8bf7\u9009\u62e9\u6e38\u620f\u4e2d\u7684\u5c0f\u53f7\uff01");
            return;
        }


        // Pre-selects the current video, if any, so the dialog opens with it; the dialog also
        // receives xhId.
        ixneLorEditTradeActivity.selectedVideoUrl = ixneLorEditTradeActivity.videoUrls.isEmpty() ? null : ixneLorEditTradeActivity.videoUrls.get(0);
        new TradeVideoDialog(ixneLorEditTradeActivity.self, ixneLorEditTradeActivity.xhId, ixneLorEditTradeActivity.selectedVideoUrl)
                .setOnTradeVideoListener(new TradeVideoListener(ixneLorEditTradeActivity)).show();
    }
}

/*
 * Lists a player's game accounts so that one can be picked and sent back to the calling screen
 * through setResult with RESULT_CODE_ALL_PLAYER_ACCOUNT. Each row shows the account nickname, a
 * status text coloured by the server, the game name and an icon, taken from a URL or otherwise
 * from the installed app with the account's package name. isFromFanli, set through setIsFromFanli,
 * decides both how the nickname reads and what a tap does: when it is true the account is returned
 * at once, otherwise the account's pay sum is first fetched through MainApi and returned along
 * with it.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanStatus;
import com.a3733.gamebox.bean.JBeanIxneLorAllPlayer.DataBean.IxneLorAllPlayerList;
import com.a3733.gamebox.bean.JBeanIxneLorPaySum;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.net.HttpCallback;
import app.net.MainApi;

import common.view.ViewUtils;

import lib.common.base.image.ImageLoader;

import lib.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class BuyIxneLorAllPlayerChooseAccountAdapter extends HMBaseAdapter<IxneLorAllPlayerList> {

    /**
     * Intent extra key under which the picked IxneLorAllPlayerList is returned, in both tap paths.
     */
    public static final String ALL_PLAYER_ACCOUNT_BEAN = "all_player_account_bean";
    /**
     * Intent extra key for the PaySumBean; it is put only when isFromFanli is false and the fetch
     * returned data.
     */
    public static final String ALL_PLAYER_ACCOUNT_PAY_SUM = "all_player_account_pay_sum";
    /**
     * Result code passed to setResult on every successful pick; the calling screen must check for
     * it.
     */
    public static final int RESULT_CODE_ALL_PLAYER_ACCOUNT = 3;
    /**
     * Read in bind and again at click time, so it should be set before the list is filled.
     */
    public boolean isFromFanli; // 是否是返利的请求

    public BuyIxneLorAllPlayerChooseAccountAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHoler(inflateItemView(parent, R.layout.item_xiao_hao_all_player_choose_account_and_recycle));
    }

    public class ViewHoler extends HMBaseViewHolder {
        @BindView(R.id.tvIxneLor)
        public TextView tvIxneLor;
        @BindView(R.id.tvIxneLorStatus)
        public TextView tvIxneLorStatus;
        @BindView(R.id.ivImgPic)
        public ImageView ivImgPic;
        @BindView(R.id.tvGameTitle)
        public TextView tvGameTitle;

        public ViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            // When the item is null, nothing is set and no click listener is attached for this
            // bind.
            final IxneLorAllPlayerList account = getItem(position);
            if (account != null) {
                // 获取数据
                String gameTitle = account.getGameName();
                String gameIcon = account.getGameIcon();
                String ixneLor = account.getNickname();

                // Without status info, the status view keeps the text and colour of whatever row
                // last used this holder.
                BeanStatus statusInfo = account.getStatusInfo();
                if (statusInfo != null) {
                    String color = statusInfo.getColor();
                    String statusText = statusInfo.getStr();
                    if (!TextUtils.isEmpty(color)) {
                        // Color.parseColor accepts forms such as #RRGGBB and throws
                        // IllegalArgumentException on anything it cannot parse. An empty color
                        // leaves the previous text colour in place.
                        tvIxneLorStatus.setTextColor(Color.parseColor(color));
                    }
                    tvIxneLorStatus.setText(statusText);
                }

                // 维护当前条目对应的小号UI
                TextView textView = isFromFanli ? tvIxneLor : this.tvIxneLor;
                // Both branches pick the same tvIxneLor view; only the text differs, e.g. nickname
                // abc shows as abc when isFromFanli is true and as 小号: abc otherwise.
                String text = isFromFanli ? ixneLor : "小号: " + ixneLor;

                textView.setText(text);

                // 维护当前条目对应的游戏图标
                if (!TextUtils.isEmpty(gameIcon)) {
                    ImageLoader.load(activity, gameIcon, ivImgPic);
                } else {
                    // 如果Json没有返回游戏图标则使用本地的图标
                    String pkgName = account.getPkgName();
                    // With neither an icon URL nor a package name, the image view keeps its
                    // previous picture.
                    if (!TextUtils.isEmpty(pkgName)) {
                        PackageManager pm = activity.getPackageManager();
                        try {
                            // getApplicationInfo throws NameNotFoundException when no app with
                            // that package is installed. The catch logs it and leaves the image
                            // unchanged.
                            ApplicationInfo appInfo = pm.getApplicationInfo(pkgName, 0);
                            Drawable icon = pm.getApplicationIcon(appInfo);
                            ivImgPic.setImageDrawable(icon);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // 维护当前条目对应的游戏名称
                tvGameTitle.setText(gameTitle);

                // The listener is added inside the null check and on every bind; throttleFirst
                // ignores further clicks for 500 ms after the first.
                RxView.clicks(itemView)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                int id = account.getId();
                                // With isFromFanli true the account alone is returned and the
                                // screen closes at once, with no network call.
                                if (isFromFanli) {
                                    Intent intent = new Intent();
                                    intent.putExtra(ALL_PLAYER_ACCOUNT_BEAN, account);
                                    activity.setResult(RESULT_CODE_ALL_PLAYER_ACCOUNT, intent);
                                    activity.finish();
                                } else {
                                    // The loading dialog shown here is dismissed in both callbacks
                                    // below.
                                    ViewUtils.showLoading(activity, "请稍等……");
                                    // The account id and the constant 1 are passed as strings.
                                    MainApi.instance.getPaySum(
                                            activity, id + "", 1 + "",
                                            new HttpCallback() {
                                                @Override
                                                public void onFailure(int code, String msg) {
                                                    ViewUtils.dismissLoading();
                                                    // The server's message is shown as a toast and the
                                                    // screen stays open, so the user can pick again.
                                                    ToastUtils.show(activity, msg);
                                                }

                                                @Override
                                                public void onSuccess(Object result) {
                                                    JBeanIxneLorPaySum jbeanPaySum = (JBeanIxneLorPaySum) result;
                                                    ViewUtils.dismissLoading();
                                                    JBeanIxneLorPaySum.PaySumBean data = jbeanPaySum.getData();
                                                    // If the response has no data, the loading dialog is
                                                    // dismissed, but no result is set and the screen
                                                    // stays open without a message.
                                                    if (data != null) {
                                                        Intent intent = new Intent();
                                                        intent.putExtra(ALL_PLAYER_ACCOUNT_BEAN, account);
                                                        intent.putExtra(ALL_PLAYER_ACCOUNT_PAY_SUM, data);
                                                        // The result carries both the account and its
                                                        // PaySumBean; finish returns both to the calling
                                                        // screen.
                                                        activity.setResult(RESULT_CODE_ALL_PLAYER_ACCOUNT, intent);
                                                        activity.finish();
                                                    }
                                                }
                                            });
                                }
                            }
                        });
            }
        }
    }

    /**
     * 设置是否从返利请求的
     *
     * @param isFromFanli 如果为true则是从返利请求
     */
    public void setIsFromFanli(boolean isFromFanli) {
        // The new value affects rows bound afterwards and taps on existing rows; rows already
        // shown keep their nickname text until they are bound again.
        this.isFromFanli = isFromFanli;
    }
}

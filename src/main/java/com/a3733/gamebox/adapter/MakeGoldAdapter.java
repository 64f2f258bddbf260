/*
 * Lists games that earn gold, using two row kinds chosen by each item's own view type. Items with
 * type 7 get RecentDlHolder, which hands the item's recent-download data to a switcher. Every
 * other type gets Holder. Holder shows the icon, download button, discount, titled tag, type and
 * size, brief text and gold reward. A throttled click on a Holder opens the game detail screen
 * after a login check.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.RecentDlSwitcher;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.box.core.okserver.download.DownloadInfo;
import app.box.core.manager.DownloadTracker;
import app.core.UserManager;
import app.box.core.util.GameViewUtils;
import lib.common.base.image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class MakeGoldAdapter extends HMBaseAdapter {

    public MakeGoldAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemType(int position, Object item) {
        // Every item is cast to BeanGame, so a list of any other type fails here with
        // ClassCastException.
        return getGameViewType((BeanGame) item);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        HMBaseViewHolder holder;
        // Only 7 selects the recent-download layout; any other value, including unknown ones,
        // falls through to the game row.
        if (viewType == 7) {
            holder = new RecentDlHolder(inflateItemView(parent, R.layout.item_index_recent_dl));
        } else {
            View view = inflateItemView(parent, R.layout.item_index_make_gold);
            holder = new Holder(view);
        }
        return holder;
    }

    public class Holder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        public ImageView ivGameIcon;
        @BindView(R.id.downloadButton)
        public DownloadButton downloadButton;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.ivIconTag)
        public ImageView ivIconTag;
        @BindView(R.id.tvOtherInfo)
        public TextView tvOtherInfo;
        @BindView(R.id.tvGold)
        public TextView tvGold;
        @BindView(R.id.tvBriefContent)
        public TextView tvBriefContent;
        @BindView(R.id.tvDiscount)
        public TextView tvDiscount;


        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            final BeanGame game = (BeanGame) getItem(position);
            boolean flag = true;
            ImageLoader.loadImage(activity, game.getTitlepic(), ivGameIcon);
            downloadButton.init(activity, game, flag);
            String discount;
            // Set again on every bind, so the listener always records the game currently bound.
            // Long.parseLong throws if the game id is not numeric.
            downloadButton.setExternalListener(new DownloadButton.StateListener() {
                @Override
                public void onStateChanged(DownloadInfo info) {
                    // A record is made only when the reported download state equals 2.
                    if (2 == info.state) {
                        DownloadTracker.instance.record(Long.parseLong(game.getId()), game.getPackageName());
                    }
                }
            });
            discount = game.getDiscount();
            if (TextUtils.isEmpty(discount)) {
                // INVISIBLE keeps the discount's space, so titles line up whether or not a
                // discount exists.
                tvDiscount.setVisibility(View.INVISIBLE);
            } else {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(discount);
            }
            GameViewUtils.setTitleWithTag(tvTitle, ivIconTag, game);
            String typeStr = game.getTypeStr(2);
            // With typeStr "RPG" and size "1.2G" the line reads "RPG | 1.2G"; with no type it
            // shows just the size.
            if (TextUtils.isEmpty(typeStr)) {
                tvOtherInfo.setText(game.getSizeA());
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(typeStr).append(" | ");
                tvOtherInfo.setText(stringBuilder.append(game.getSizeA()).toString());
            }
            discount = game.getSmalltext().toString();
            tvBriefContent.setText(discount);
            // An addGold of 50 shows as +50 followed by the gold label.
            tvGold.setText(new StringBuilder("+").append(game.getAddGold()).append("金币").toString());
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            // Clicks do nothing when the id is empty or the class id is "102". All
                            // other games need a logged-in user before the detail screen opens.
                            if (!TextUtils.isEmpty(game.getId()) && !"102".equals(game.getClassid())) {
                                if (!UserManager.INSTANCE.isLoggedIn()) {
                                    LoginActivity.startForResult(activity);
                                    return;
                                }
                                GameDetailActivity.start(activity, game,
                                        ivGameIcon, null,
                                        tvDiscount.isShown() ? tvDiscount : null,
                                        null);
                            }
                        }
                    });
        }
    }

    public class RecentDlHolder extends HMBaseViewHolder {

        @BindView(R.id.recentDlSwitcher)
        public RecentDlSwitcher recentDlSwitcher;

        public RecentDlHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Gold mode is set once per holder here, since it does not depend on the bound item.
            recentDlSwitcher.setGoleMode(true);
        }

        @Override
        public void bind(int position) {
            BeanGame item = (BeanGame) getItem(position);

            // Re-initialised on every bind so the switcher shows this item's recent downloads.
            recentDlSwitcher.init(activity, item.getRecentDl());
        }
    }

    /**
     * The value returned here is what onCreate compares against 7 to pick the holder.
     */
    public int getGameViewType(BeanGame item) {
        return item.getViewType();
    }
}

/*
 * Lists a game's gift packs. Each row shows an icon, a title, a description, and either a
 * remaining-stock bar or the owned card text. bind builds the row in three steps: a section label
 * where the charge type changes, the mine mode that swaps the stock bar for card text, and then a
 * choice between a QQ group, a received code, or neither. The gift code button reports a newly
 * received code back, and the adapter stores it on the item and rebinds that row.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.ui.game.GameGiftDetailActivity;
import com.a3733.gamebox.widget.GiftCodeButton;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.common.base.image.ImageLoader;
import lib.util.DeviceUtils;
import common.util.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GameGiftAdapter extends HMBaseAdapter<BeanCard> {

    /**
     * When true, rows hide the stock bar and show the card body on up to two lines. It is set only
     * through setMine, and nothing shown turns it off again.
     */
    public boolean mine;
    /**
     * Controls whether section labels may appear at all. The one-argument constructor leaves it
     * true.
     */
    public boolean showType = true;

    public GameGiftAdapter(Activity context) {
        super(context);
    }

    public GameGiftAdapter(Activity context, boolean showType) {
        super(context);
        this.showType = showType;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_game_gift));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.tvType)
        public TextView tvType;
        @BindView(R.id.ivIcon)
        public ImageView ivIcon;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvDescribe)
        public TextView tvDescribe;
        @BindView(R.id.tvTimeLimit)
        public TextView tvTimeLimit;
        @BindView(R.id.tvExtra)
        public TextView tvExtra;

        @BindView(R.id.layoutRemain)
        public View layoutRemain;
        @BindView(R.id.tvRemainState)
        public TextView tvRemainState;
        @BindView(R.id.progressBar)
        public ProgressBar progressBar;
        @BindView(R.id.tvRemain)
        public TextView tvRemain;

        @BindView(R.id.btnGiftCode)
        public GiftCodeButton btnGiftCode;
        @BindView(R.id.btnJoinGroup)
        public Button btnJoinGroup;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            BeanCard item = getItem(position);

            if (position == 0) {
                if (showType) {
                    tvType.setVisibility(View.VISIBLE);
                } else {
                    tvType.setVisibility(View.GONE);
                }
            } else {
                // A label appears only where the charge type differs from the row above, so a run
                // of rows of one type shares one label. For classids 22, 22, 5 the label shows at
                // positions 0 and 2 and is hidden at position 1.
                BeanCard item0 = getItem(position - 1);
                boolean isCharge0 = "22".equals(item0.getClassid());
                boolean isCharge = "22".equals(item.getClassid());
                if (showType) {
                    tvType.setVisibility(isCharge0 == isCharge ? View.GONE : View.VISIBLE);
                } else {
                    tvType.setVisibility(View.GONE);
                }
            }
            // Classid "22" is the only value the code counts as a charge gift (充值礼包). Any other
            // value, null included, is labelled as an ordinary gift (普通礼包).
            tvType.setText("22".equals(item.getClassid()) ? "充值礼包" : "普通礼包");

            ImageLoader.load(activity, item.getTitlepic(), ivIcon);
            tvTitle.setText(item.getTitle());

            // Both branches set tvExtra's line mode, because a reused holder would otherwise keep
            // the setting from the other mode.
            if (mine) {
                layoutRemain.setVisibility(View.GONE);
                tvExtra.setSingleLine(false);
                tvExtra.setMaxLines(2);
                tvExtra.setText(item.getCardbody());
            } else {
                layoutRemain.setVisibility(View.VISIBLE);
                // getRemain goes to the bar unchanged and is shown as a percent, so 35 sets
                // progress 35 and the text 剩余:35%.
                int remainPer = item.getRemain();
                progressBar.setProgress(remainPer);
                tvRemain.setText("剩余:" + remainPer +"%");
                tvExtra.setSingleLine(true);
                tvExtra.setText(activity.getString(R.string.yi_ling_qu, item.getYiLingQu()));
            }


            // This block runs after the mine branch and can overwrite tvExtra. A QQ group replaces
            // it with the group number, and a received card pass replaces it with the card body.
            String qqGroup = item.getQqQun();
            if (!TextUtils.isEmpty(qqGroup)) {
                tvDescribe.setText(item.getCardbody());
                tvRemainState.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                tvRemain.setVisibility(View.GONE);
                tvExtra.setText(Html.fromHtml(StringUtils.newBuilder("QQ群号：<font color=#FF9D02>")
                        .append(item.getQqQun()).append("</font>").toString()));

                btnGiftCode.setVisibility(View.INVISIBLE);
                btnJoinGroup.setVisibility(View.VISIBLE);
            } else {
                String giftCode = item.getCardpass();
                // Without a card pass, the description shows the card body, the bar and percentage
                // are visible, and tvTimeLimit is hidden.
                if (TextUtils.isEmpty(giftCode)) {
                    tvDescribe.setText(item.getCardbody());
                    tvRemainState.setText("剩余状况：");
                    tvRemainState.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    tvRemain.setVisibility(View.VISIBLE);
                    tvTimeLimit.setVisibility(View.GONE);
                } else {
                    // With a card pass, the pass is shown after the 礼包码 (gift code) label and the
                    // bar is hidden. Html.fromHtml applies the font colors written in the markup.
                    tvDescribe.setText(Html.fromHtml(StringUtils.newBuilder("<font color=#646464>礼包码：</font><font color=#47A83A>")
                            .append(item.getCardpass()).append("</font>").toString()));
                    tvRemainState.setText("兑换期限：");
                    tvRemainState.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    tvRemain.setVisibility(View.GONE);
                    tvExtra.setText(item.getCardbody());
                }

                btnGiftCode.setVisibility(View.VISIBLE);
                btnJoinGroup.setVisibility(View.GONE);
            }

            // Each bind installs a new listener that captures this row's item. getAdapterPosition
            // is read when the code arrives, so the right row is rebound even if the list has
            // shifted. That rebind then goes through the card-pass branch.
            btnGiftCode.init(activity, new GiftCodeButton.OnCardReceivedListener() {
                @Override
                public void onCardReceived(BeanCard beanCard) {
                    item.setCardpass(beanCard.getCardpass());
                    notifyItemChanged(getAdapterPosition());
                }
            });
            btnGiftCode.refresh(item);

            // Both click streams drop repeat taps within 500 ms. The join button opens the item's
            // QQ group, and a tap on the row opens the gift detail screen for the item's id.
            RxView.clicks(btnJoinGroup).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            DeviceUtils.joinQqGroup(activity, item.getQqQun());
                        }
                    });


            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameGiftDetailActivity.start(activity, item.getId());
                        }
                    });

        }
    }

    public void setMine() {
        mine = true;
    }
}

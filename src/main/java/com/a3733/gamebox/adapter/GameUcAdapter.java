/*
 * Shows a list of games with icon, title, tags, brief, a download-count and size line, and a
 * download button. Each holder applies dark-mode colours once when it is created. bind then fills
 * the views from a BeanGame and subscribes a click, throttled to one per 500 ms, that opens the
 * game's detail page only when the game has a class id.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.util.StringUtils;
import app.net.AppConfig;

import common.view.ViewUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GameUcAdapter extends HMBaseAdapter<BeanGame> {

    public GameUcAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_game));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.layoutItem)
        public View layoutItem;

        @BindView(R.id.ivGameIcon)
        public ImageView ivGameIcon;
        @BindView(R.id.ivTuijian)
        public ImageView ivTuijian;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.layoutTag)
        public LinearLayout layoutTag;
        @BindView(R.id.tvOtherInfo)
        public TextView tvOtherInfo;
        @BindView(R.id.tvBriefContent)
        public TextView tvBriefContent;
        @BindView(R.id.downloadButton)
        public DownloadButton downloadButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // darkMode is read only when the holder is created, and bind never resets these
            // colours, so rows keep the colours they were created with.
            if (darkMode) {
                layoutItem.setBackgroundColor(Color.TRANSPARENT);
                tvTitle.setTextColor(Color.WHITE);
                tvOtherInfo.setTextColor(Color.WHITE);
                tvBriefContent.setTextColor(Color.WHITE);
            }
        }

        @Override
        public void bind(int position) {
            BeanGame game = getItem(position);
            // tvOtherInfo is passed as null here because the download and size line is built
            // below.
            AppConfig.bindGameItem(activity, game, ivGameIcon, tvTitle,
                    null, tvBriefContent, layoutTag, null, null, ivTuijian, null);

            String totalDown = game.getTotaldown();
            // With a non-empty count, the formatted count plus 次下载 is joined to the size with
            // three spaces; otherwise the size is shown alone.
            if (!TextUtils.isEmpty(totalDown)) {
                totalDown = ViewUtils.formatCount(totalDown) + "次下载";
                tvOtherInfo.setText(StringUtils.appendWithSeparator(totalDown, "   ")
                        .append(game.getSizeA()).toString());
            } else {
                tvOtherInfo.setText(game.getSizeA());
            }

            // Called on every bind, so a recycled button is pointed at this row's game.
            downloadButton.init(activity, game);

            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            // A game with an empty class id ignores the tap.
                            if (!TextUtils.isEmpty(game.getClassid())) {
                                GameDetailActivity.start(getAdapter().activity, game, ivGameIcon);
                            }
                        }
                    });
        }

        /**
         * Lets the anonymous click consumer reach the enclosing adapter's activity.
         */
        final GameUcAdapter getAdapter() {
            return GameUcAdapter.this;
        }
    }
}

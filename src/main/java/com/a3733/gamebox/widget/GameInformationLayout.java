/*
 * Writes a game's version, file size, online time and company name into four text views, putting a
 * fixed placeholder text in place of any empty field.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.bean.BeanGame;
import com.mjb.spqsy.R;

public class GameInformationLayout extends LinearLayout {

    public GameInformationLayout(Context context) {
        super(context);
        bindViews();
    }

    public GameInformationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public GameInformationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    @BindView(R.id.tvShowCurrentVersion)
    public TextView tvShowCurrentVersion;
    @BindView(R.id.tvShowFileSize)
    public TextView tvShowFileSize;
    @BindView(R.id.tvShowOnlineTime)
    public TextView tvShowOnlineTime;
    @BindView(R.id.tvShowCompanyName)
    public TextView tvShowCompanyName;

    public final void bindViews() {
        View view = inflate(getContext(), R.layout.layout_game_info, this);
        ButterKnife.bind(this, view);
    }

    /**
     * game must not be null. Each value is only tested with TextUtils.isEmpty, so null and "" both
     * get the placeholder.
     */
    public void initData(BeanGame game) {
        String currentVersion = game.getVersion();
        String fileSize = game.getSizeA();
        String onlineTime = game.getOnlineTime();
        long trueTime = game.getTrueTime();
        String trueTimeFormat = game.getTrueTimeFormat();
        String companyName = game.getCompanyName();

        tvShowCurrentVersion.setText(TextUtils.isEmpty(currentVersion) ? "未知版本" : currentVersion);
        tvShowFileSize.setText(TextUtils.isEmpty(fileSize) ? "未知大小" : fileSize);

        // An empty online time falls back to the formatted true time, but only when trueTime is
        // non-zero and its formatted string is non-empty. Otherwise the placeholder is shown.
        if (TextUtils.isEmpty(onlineTime)) {
            onlineTime = "未知时间";
            if (trueTime != 0 && !TextUtils.isEmpty(trueTimeFormat)) {
                tvShowOnlineTime.setText(trueTimeFormat);
            } else {
                tvShowOnlineTime.setText(onlineTime);
            }
        } else{
            tvShowOnlineTime.setText(onlineTime);
        }

        tvShowCompanyName.setText(TextUtils.isEmpty(companyName) ? "来自互联网" : companyName);
    }
}

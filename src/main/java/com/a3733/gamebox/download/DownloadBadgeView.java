/*
 * Builds a download button: a 24 dp icon centred in a FrameLayout, with a rounded badge pinned to
 * the top-end corner, all sized in dp through the display density. register() subscribes to
 * DownloadInfo events on the RxBus relay. Each event, and the register call itself, runs
 * refreshCount(), which asks DownloadHelper for the number of active downloads and shows or hides
 * the badge. Calls must be paired: register() replaces any earlier subscription, and unregister()
 * disposes it, because the anonymous consumer keeps a reference to this view for as long as it
 * lives.
 */
package com.a3733.gamebox.download;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mjb.spqsy.R;

import app.box.core.okserver.download.DownloadInfo;
import app.download.button.DownloadHelper;

import lib.common.base.event.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Download icon with a badge counting the downloads still running. The count is read again on
 * register and on every DownloadInfo event posted on the RxBus while registered.
 */
public class DownloadBadgeView extends FrameLayout {

    public ImageView ivIcon;
    public TextView tvBadge;
    /**
     * Null while not registered; register() sets it and unregister() clears it.
     */
    public Disposable subscription;

    public DownloadBadgeView(Context context) {
        this(context, null);
    }

    public DownloadBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Dp values become pixels by multiplying with this, e.g. on a density-2 screen the icon is
        // 24 × 2 = 48 px and the badge 14 × 2 = 28 px tall.
        float density = getResources().getDisplayMetrics().density;

        ivIcon = new ImageView(context);
        ivIcon.setImageResource(R.mipmap.ic_toolbar_download_grey);
        int iconSize = (int) (24 * density);
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        iconParams.gravity = Gravity.CENTER;
        addView(ivIcon, iconParams);

        tvBadge = new TextView(context);
        tvBadge.setTextColor(Color.WHITE);
        tvBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        tvBadge.setGravity(Gravity.CENTER);
        int padding = (int) (3 * density);
        tvBadge.setPadding(padding, 0, padding, 0);
        // Minimum width equals the 14 dp height, so a single digit gives a round badge and longer
        // text stretches it into a pill.
        tvBadge.setMinWidth((int) (14 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFF3B30);
        // A radius of half the 14 dp height makes both ends of the badge fully round.
        background.setCornerRadius(7 * density);
        tvBadge.setBackgroundDrawable(background);
        // Hidden until refreshCount() finds at least one active download.
        tvBadge.setVisibility(GONE);
        LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (14 * density));
        badgeParams.gravity = Gravity.TOP | Gravity.END;
        addView(tvBadge, badgeParams);
    }

    public void setIcon(int resId) {
        ivIcon.setImageResource(resId);
    }

    public ImageView getIconView() {
        return ivIcon;
    }

    public void register(Activity activity) {
        // Dropping the old subscription first means calling register() twice never leaves two
        // consumers each refreshing the badge.
        unregister();
        // Reads the count now, since events only arrive on later changes.
        refreshCount();
        // observeOn(main thread) makes refreshCount() touch the views on the UI thread, whatever
        // thread posted the event.
        subscription = RxBus.Holder.INSTANCE.relay.ofType(DownloadInfo.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DownloadInfo>() {
                    @Override
                    public void accept(DownloadInfo downloadInfo) {
                        refreshCount();
                    }
                });
    }

    public void unregister() {
        RxBus.dispose(subscription);
        // Cleared so the field again means "not registered".
        subscription = null;
    }

    public final void refreshCount() {
        int count = DownloadHelper.instance.countActive();
        if (count > 0) {
            // The text is capped at three characters: 5 shows "5", 99 shows "99", and 100 or more
            // shows "99+"; zero or a negative count takes the else branch and hides the badge.
            tvBadge.setText(count > 99 ? "99+" : String.valueOf(count));
            tvBadge.setVisibility(VISIBLE);
        } else {
            tvBadge.setVisibility(GONE);
        }
    }
}

/*
 * Keeps the server skin in one shared instance and applies it to views. saveConfigs fills the
 * fields, and applyTopBarSkin and isNightMode read configs. setTabImages loads two images per tab
 * button through Glide and swaps in a checked/unchecked drawable once both have arrived.
 */
package app.core;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;


import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The skin of the main screens from the server config (configs of api/index/extra): top-bar
 * background and tab text colour, tab icons and the centre menu icon. Kept in memory until the app
 * exits (clearCache).
 */
public class ConfigStore {

    public static final ConfigStore INSTANCE = new ConfigStore();

    public JBeanIndexExtra.ConfigsBean configs;
    public List<String> tabImages;
    public String menuIconUrl;

    // Set by the main screen that shows the tab icons and the menu icon.
    public Activity activity;
    public ImageView menuView;
    public RadioButton[] tabButtons;
    // Glide targets of the tab icons being loaded, kept so they are not collected early.
    public final List<CustomTarget<Drawable>> tabTargets = new ArrayList<>();

    public void saveConfigs(JBeanIndexExtra.ConfigsBean configs) {
        // Saving null clears configs but leaves the tab images and menu icon url of the last skin.
        this.configs = configs;
        if (configs != null) {
            tabImages = configs.getTabIcons();
            menuIconUrl = configs.getCenterTab();
        }
    }

    public void clearCache() {
        configs = null;
        tabImages = null;
        menuIconUrl = null;
    }

    // A skin with its own top-bar background is dark: the status bar gets light icons.
    public boolean isNightMode() {
        return configs != null && !TextUtils.isEmpty(configs.getTopBg());
    }

    // Top-bar background image and tab text colour of the skin; without a skin the layout stays.
    public void applyTopBarSkin(ImageView ivTopBarBg, TabLayout tabLayout, View iconView) {
        // There is nothing to apply before configs arrive.
        if (configs == null) {
            return;
        }
        String topBg = configs.getTopBg();
        if (!TextUtils.isEmpty(topBg) && ivTopBarBg != null) {
            ivTopBarBg.setVisibility(View.VISIBLE);
            Glide.with(ivTopBarBg).load(topBg).into(ivTopBarBg);
        }
        String textColor = configs.getTabTextColor();
        if (!TextUtils.isEmpty(textColor)) {
            int color;
            try {
                // A colour the parser rejects ends the method, leaving the tabs and icon as they
                // are, though the background above is already set.
                color = Color.parseColor(textColor);
            } catch (IllegalArgumentException e) {
                return;
            }
            if (tabLayout != null) {
                // Unselected tabs use the same colour at alpha 0xB3, about 70% opaque: 0xFFFF0000
                // gives 0xB3FF0000 for unselected tabs and full red for the selected one.
                tabLayout.setTabTextColors((color & 0x00FFFFFF) | 0xB3000000, color);
                tabLayout.setSelectedTabIndicatorColor(color);
            }
            // Only an ImageView is tinted; any other view, or null, is left alone.
            if (iconView instanceof ImageView) {
                ((ImageView) iconView).setColorFilter(color);
            }
        }
    }

    // The tab shows the first image, and the second while checked.
    public void setTabImages(final RadioButton button, String normalUrl, String checkedUrl) {
        // Both loads write into this shared pair, in whichever order they finish.
        final Drawable[] pair = new Drawable[2];
        loadTabImage(button, normalUrl, pair, 0);
        loadTabImage(button, checkedUrl, pair, 1);
    }

    public void loadTabImage(final RadioButton button, String url, final Drawable[] pair, final int index) {
        CustomTarget<Drawable> target = new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                pair[index] = resource;
                // Waits until both images are in, so the second arrival builds the drawable.
                if (pair[0] == null || pair[1] == null) {
                    return;
                }
                StateListDrawable drawable = new StateListDrawable();
                // The checked state goes in first because a StateListDrawable uses the first
                // matching entry, and the empty state set matches every state.
                drawable.addState(new int[]{android.R.attr.state_checked}, pair[1]);
                drawable.addState(new int[0], pair[0]);
                // Reuses the bounds of the current top drawable so the tab keeps its size; without
                // one, the normal image's own size is used.
                Drawable old = button.getCompoundDrawables()[1];
                if (old != null) {
                    drawable.setBounds(old.getBounds());
                } else {
                    drawable.setBounds(0, 0, pair[0].getIntrinsicWidth(), pair[0].getIntrinsicHeight());
                }
                // setCompoundDrawables uses the bounds already on the drawable, which is why they
                // are set above.
                button.setCompoundDrawables(null, drawable, null, null);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        };
        tabTargets.add(target);
        // Glide.with(button) ties the load to the view's lifecycle.
        Glide.with(button).load(url).into(target);
    }
}

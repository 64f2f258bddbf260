/*
 * Static helpers for the screens, with no state of their own. They read shared state through
 * AppPrefs.INSTANCE (the app mode and the privacy flag) and AppEnvironment.INSTANCE (the urls) at
 * call time, so results follow the current preferences and server choice. Customer-service
 * visibility and legal-page visibility both depend on the same app-mode check. The service urls
 * are rebuilt from the current base url on every call.
 */
package app.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.MainServerActivity;
import com.a3733.gamebox.ui.coupon.all.AllCouponActivity;
import com.a3733.gamebox.ui.etc.SettingsNotificationActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.newgame.GameNewGameActivity;
import com.a3733.gamebox.ui.game.rank.GameRankMainActivity;
import com.bumptech.glide.Glide;

import java.nio.charset.StandardCharsets;
import java.util.List;

import app.box.core.util.GameViewUtils;
import app.comment.AppHelper;
import app.core.AppPrefs;

/**
 * Static helpers for the screens: the standard game row, the privacy checkbox, the
 * customer-service entries, page urls and the home action cells.
 */
public class AppConfig {

    // The audit build (server flavor 2) hides the customer-service entries.
    public static boolean hidesCustomerService(Activity activity) {
        // The mode is read on every call, so screens set up after a mode change see the new value;
        // only mode 2 hides.
        return AppPrefs.INSTANCE.getAppMode() == 2;
    }

    // The audit build shows the privacy text without the agreement links.
    public static boolean hidesAgreementLinks(Activity activity) {
        return AppPrefs.INSTANCE.getAppMode() == 2;
    }

    // The service tab is shown unless customer service is hidden.
    public static void applyTabVisibility(Activity activity, View tab) {
        // GONE rather than INVISIBLE, so the hidden tab takes no room in the bar.
        tab.setVisibility(hidesCustomerService(activity) ? View.GONE : View.VISIBLE);
    }

    // Without the service tab the gold button is moved to keep its place in the bar.
    public static boolean shouldOffsetGold(Activity activity) {
        // Uses the same condition as applyTabVisibility, so the gold button moves exactly when the
        // tab disappears.
        return hidesCustomerService(activity);
    }

    public static void setupServiceIcon(final Activity activity, ImageView ivService) {
        // When hidden, no click listener is attached, so the icon is both invisible and inert.
        if (hidesCustomerService(activity)) {
            ivService.setVisibility(View.GONE);
            return;
        }
        // Visibility is set on both branches because the same view may have been hidden by an
        // earlier call.
        ivService.setVisibility(View.VISIBLE);
        ivService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The url is read at click time, so a server switch made after setup is followed.
                WebViewActivity.start(activity, getServiceUrl());
            }
        });
    }

    // The floating service button of the home page: opens the customer-service page.
    public static void openServicePage(Activity activity) {
        WebViewActivity.start(activity, getServiceUrl());
    }

    public static String getServiceUrl() {
        // Built from baseUrl on each call with no caching, so after AppEnvironment.refreshHosts
        // the new host is used at once.
        return AppEnvironment.INSTANCE.baseUrl + "float.php/float/Kefu/new_index.html";
    }

    public static String getGoldDetailUrl() {
        // h5Url currently equals baseUrl (see AppEnvironment.refreshHosts), so this page is on the
        // chosen server as well.
        return AppEnvironment.INSTANCE.h5Url + "h5/gold/detail";
    }

    public static String getPlatformCoinDetailUrl() {
        return AppEnvironment.INSTANCE.h5Url + "h5/ptb/detail";
    }

    // Privacy counts as accepted once the user agreed to the privacy dialog at start.
    public static boolean isPrivacyAccepted(Activity activity) {
        // The stored flag defaults to true, so an install with no stored value counts as not
        // accepted; only an explicit false means accepted.
        return !AppPrefs.INSTANCE.preferences.getBoolean("show_privacy_and_permission_tips", true);
    }

    // Makes the agreement links in the checkbox text tappable.
    public static void initAgreementCheckBox(Activity activity, CheckBox checkBox) {
        // LinkMovementMethod makes the ClickableSpans in the text react to taps; without it the
        // links render but do nothing.
        checkBox.setMovementMethod(LinkMovementMethod.getInstance());
        // A highlight colour of 0 is fully transparent, so tapping a link leaves no coloured box.
        checkBox.setHighlightColor(0);
    }

    // The settings rows of the legal pages are hidden where the agreement links are.
    public static void initItems(Activity activity, View itemDisclaimer, View itemLicense, View itemCustody,
                                 View itemUserAgreement, View itemPrivacy) {
        // Rows are only ever hidden here, never shown again, so when the links are not hidden the
        // rows keep the visibility given by their layout.
        if (hidesAgreementLinks(activity)) {
            itemDisclaimer.setVisibility(View.GONE);
            itemLicense.setVisibility(View.GONE);
            itemCustody.setVisibility(View.GONE);
            itemUserAgreement.setVisibility(View.GONE);
            itemPrivacy.setVisibility(View.GONE);
        }
    }

    // The message centre's 开启通知: the app's own notification settings, whose first row leads on
    // to the system's.
    public static void openMessageNotify(Activity activity) {
        activity.startActivity(new Intent(activity, SettingsNotificationActivity.class));
    }

    // The app's notification settings page of the system.
    public static void openNotificationSettings(Activity activity) {
        Intent intent;
        // Android O added a per-app notification screen addressed by a package extra; older
        // versions fall back to the app details page, addressed by a package: uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }

    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // A null launch intent means the package is not installed or has no launcher activity, and
        // nothing happens.
        if (intent != null) {
            // Starting an activity from a non-Activity context, such as the application, needs
            // FLAG_ACTIVITY_NEW_TASK, or the start fails.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    // Top padding of the status-bar height, for screens drawn under a translucent status bar.
    public static void applyLayoutPadding(LinearLayout layout, Context context) {
        int statusBarHeight = 0;
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is missing, which leaves a top padding of 0.
        if (resId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resId);
        }
        // The top padding is replaced, not added to, so calling this twice gives the same result;
        // the other three sides keep their values.
        layout.setPadding(layout.getPaddingLeft(), statusBarHeight, layout.getPaddingRight(), layout.getPaddingBottom());
    }

    // Comment text without the characters outside the basic plane (emoji), trimmed.
    public static String filterContent(String content) {
        if (content == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(content.length());
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            // Both halves of a surrogate pair are dropped, so a whole emoji goes; for example,
            // "好😀" becomes "好".
            if (!Character.isSurrogate(c)) {
                sb.append(c);
            }
        }
        // Trimming after filtering also removes a space that stood beside a removed emoji; for
        // example, "hi 😀" gives "hi".
        return sb.toString().trim();
    }

    // Base64 for the quick-comment file.
    public static String encode(String text) {
        // NO_WRAP keeps the output on one line; decode uses the same flag and charset, so
        // decode(encode(s)) returns s.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        // Base64.decode throws IllegalArgumentException on malformed input, and the exception
        // reaches the caller.
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    // A home action cell: its web page, or the screen its action code names.
    public static void handleAction(Activity activity, BeanAction action) {
        if (action == null) {
            return;
        }
        // A web url takes priority over the action code, so a cell that has both opens the page.
        if (!TextUtils.isEmpty(action.getWebUrl())) {
            WebViewActivity.start(activity, action.getWebUrl());
            return;
        }
        Class<?> cls;
        switch (action.getActionCode()) {
            case 1: // 新游
                cls = GameNewGameActivity.class;
                break;
            case 2: // 开服
                cls = MainServerActivity.class;
                break;
            case 3: // 排行
                cls = GameRankMainActivity.class;
                break;
            case 4: // 代金券
                cls = AllCouponActivity.class;
                break;
            // Any other code is ignored and nothing opens.
            default:
                return;
        }
        activity.startActivity(new Intent(activity, cls));
    }

    /**
     * Fills the standard game row; any view may be null. Icon, title with its tag icon, brief
     * text, tags, type and size, discount, the recommend mark and the game tag image.
     */
    public static void bindGameItem(Activity activity, BeanGame game, ImageView ivIcon, TextView tvTitle,
                                    ImageView ivIconTag, TextView tvBrief, LinearLayout layoutTag,
                                    TextView tvOtherInfo, TextView tvDiscount, ImageView ivTuijian, ImageView ivTag) {
        if (ivIcon != null) {
            Glide.with(activity).load(game.getTitlepic()).into(ivIcon);
        }
        if (tvTitle != null) {
            GameViewUtils.setTitleWithTag(tvTitle, ivIconTag, game);
        }
        if (tvBrief != null) {
            tvBrief.setText(game.getYxftitle());
        }
        if (layoutTag != null) {
            // Old tag views are removed first because the row may be rebound to another game;
            // otherwise that game's tags would remain.
            layoutTag.removeAllViews();
            List<BeanGame.AppTagBean> tags = game.getAppTag();
            // Class id "40" hides the tag row even when the game has tags.
            if ("40".equals(game.getClassid()) || tags == null || tags.isEmpty()) {
                layoutTag.setVisibility(View.GONE);
            } else {
                layoutTag.setVisibility(View.VISIBLE);
                for (BeanGame.AppTagBean tag : tags) {
                    // A null view from createGameTagView is skipped, so a tag can add nothing to
                    // the row.
                    View tagView = AppHelper.createGameTagView(activity, tag);
                    if (tagView != null) {
                        layoutTag.addView(tagView);
                    }
                }
            }
        }
        if (tvOtherInfo != null) {
            String typeStr = game.getTypeStr(2);
            // With a type string of "RPG" and a size of "1.2G", the text is "RPG | 1.2G"; without
            // a type string, only the size shows.
            tvOtherInfo.setText(TextUtils.isEmpty(typeStr) ? game.getSizeA() : typeStr + " | " + game.getSizeA());
        }
        if (tvDiscount != null) {
            String discount = game.getDiscount();
            if (TextUtils.isEmpty(discount)) {
                // INVISIBLE, unlike the GONE used elsewhere in the row, keeps the discount's space
                // so the neighbouring views do not shift.
                tvDiscount.setVisibility(View.INVISIBLE);
            } else {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(discount);
            }
        }
        if (ivTuijian != null) {
            ivTuijian.setVisibility(game.isTuijian() ? View.VISIBLE : View.GONE);
        }
        if (ivTag != null) {
            String gameTag = game.getGameTag();
            if (TextUtils.isEmpty(gameTag)) {
                ivTag.setVisibility(View.GONE);
            } else {
                ivTag.setVisibility(View.VISIBLE);
                Glide.with(activity).load(gameTag).into(ivTag);
            }
        }
    }
}

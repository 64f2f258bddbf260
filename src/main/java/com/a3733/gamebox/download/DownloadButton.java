/*
 * A FrameLayout widget that shows and drives the single action for one game: download, pause,
 * resume, install, update, open, reserve or play in a web page. It looks up the game's download
 * record in the shared download manager by game id. It maps that record's state, plus installed,
 * downloaded and server version codes, to a label and a background. Progress is painted by
 * clipping a white copy of the label to the downloaded fraction of the bar. Clicks run through the
 * same checks to choose an action. init must supply the activity and game before clicks or state
 * checks; attaching registers package and RxBus listeners that refresh the button, and detaching
 * releases them.
 */
package com.a3733.gamebox.download;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import cn.melsavio.libraries.base.BasicActivity;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.FullScreenWebViewActivity;
import com.mjb.spqsy.R;

import app.core.Analytics;
import app.core.AppPrefs;
import app.main.core.manager.DownloadLifecycle;
import app.main.core.util.callback.DownloadListener;
import app.core.UserManager;

import app.download.button.DownloadHelper;
import app.download.button.InfoConsumer;
import app.download.button.ResetListener;
import app.download.button.VerifyStateConsumer;

import app.net.HttpCallback;
import app.net.MainApi;

import common.view.ViewUtils;

import fm.jiecao.jcvideoplayer_lib.JCUtils;

import lib.common.base.event.RxBus;
import lib.common.core.util.ImmersiveUtils;
import lib.common.base.util.StorageDirs;
import lib.util.ToastUtils;

import app.box.core.okserver.download.DownloadInfo;
import app.box.core.okserver.download.DownloadManager;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.LinkedHashMap;

public class DownloadButton extends FrameLayout implements View.OnClickListener {

    public static final String TAG = DownloadButton.class.getSimpleName();

    /**
     * Display modes read by appendSize and startDownload: 1 puts the size after the label, 2 puts
     * it on a new line, and 3 adds no size but logs an analytics event whenever a download starts.
     */
    public static final int MODE_SHOW_SIZE_SAME_LINE = 1;
    public static final int MODE_SHOW_SIZE_LINE_FEED = 2;
    public static final int MODE_SERVER_LIST = 3;

    public Activity activity;
    public BasicActivity basicActivity;
    public ProgressBar progressBar;
    public TextView buttonTextView;
    public TextView overlayTextView;
    /**
     * Layers for the progress bar's progress drawable; setButtonBackground swaps between them as
     * the state changes.
     */
    public Drawable normalDrawable;
    public Drawable installDrawable;
    public Drawable openDrawable;
    public Drawable updateDrawable;
    public Drawable licenseErrDrawable;
    public Drawable subscribeDrawable;
    public Drawable subscribedDrawable;

    /**
     * Held from attach to detach so onDetachedFromWindow can dispose the RxBus subscriptions it
     * made.
     */
    public Disposable downloadDisposable;
    public Disposable installDisposable;
    public DownloadListener downloadListener;
    public StateListener listener;

    public BeanGame game;
    public int primaryColor;

    /**
     * Set in initView from the host activity's class name; it selects the solid background, the
     * white text and the longer reservation label.
     */
    public boolean isDetailPage = true;
    /**
     * When true, a click on a game that is not installed opens login first if no user is signed
     * in.
     */
    public boolean requireLogin;

    /**
     * Fraction of the bar that is filled, recomputed on every overlay draw from secondary progress
     * over max.
     */
    public float progressRatio;
    public int mode;
    /**
     * 28dp converted to pixels; init forces the layout height to this value on pages other than
     * detail pages.
     */
    public int buttonHeight;

    public DownloadButton(Context context) {
        super(context);
        initView(context);
    }

    public DownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DownloadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 获取 DownloadInfo
     */
    private DownloadInfo getDownloadInfo() {
        // A missing game or an empty id yields null, so callers treat "no game" the same as "no
        // download record".
        if (game == null || TextUtils.isEmpty(game.getId())) {
            return null;
        }
        return DownloadHelper.instance.downloadManager.getDownloadInfo(game.getId());
    }

    private String getFileAbsolutePath() {
        DownloadInfo downloadInfo = getDownloadInfo();
        return downloadInfo != null ? downloadInfo.filePath : "";
    }

    /**
     * Version code read from the downloaded APK file, or 0 when there is no record or no file
     * path.
     */
    private int getDownloadedVersion() {
        DownloadInfo downloadInfo = getDownloadInfo();
        if (downloadInfo == null) {
            return 0;
        }

        String path = getFileAbsolutePath();
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        return ImmersiveUtils.getApkVersion(activity, path);
    }

    /**
     * Requires game to be set; needsUpdate compares this value with the server's version code.
     */
    private int getInstalledVersion() {
        return ImmersiveUtils.getInstalledVersionCode(activity, game.getPackageName());
    }

    private int getNewestVersion() {
        return game.getVersionCode();
    }

    /**
     * Integer percentage of bytes downloaded: 250 of 1000 gives "25%", 999 of 1000 gives "99%". A
     * missing record or a total of zero gives "0%" and avoids dividing by zero.
     */
    public static String getPercentStr(DownloadInfo downloadInfo) {
        return downloadInfo != null && downloadInfo.totalSize > 0
                ? (downloadInfo.downloadedSize * 100 / downloadInfo.totalSize) + "%" : "0%";
    }

    public final void setButtonBackground(Drawable drawable) {
        // Clears the secondary progress before swapping the drawable, so any caller that wants a
        // filled bar must set the secondary progress after this call, as updateView and
        // updateInstalledView do.
        progressBar.setSecondaryProgress(0);
        progressBar.setProgressDrawable(drawable);
    }

    public final String appendSize(String title) {
        // A missing game or classid "43" returns the title unchanged.
        if (game == null || "43".equals(game.getClassid())) {
            return title;
        }

        if (game != null && !TextUtils.isEmpty(game.getSizeA())) {
            // For example, title 下载 with size "12M" gives "下载 （12M）" in mode 1, and puts "（12M）"
            // on a second line in mode 2; mode 3 and any other mode return the bare title.
            switch (mode) {
                case MODE_SHOW_SIZE_SAME_LINE:
                    return new StringBuilder(title).append(" （")
                            .append(game.getSizeA()).append("）").toString();
                case MODE_SHOW_SIZE_LINE_FEED:
                    return new StringBuilder(title).append("\n（")
                            .append(game.getSizeA()).append("）").toString();
                case MODE_SERVER_LIST:
            }
        }
        return title;
    }

    /**
     * True only when the installed version code is below the server's; game must be set.
     */
    public final boolean needsUpdate() {
        return getInstalledVersion() < getNewestVersion();
    }

    /**
     * 对外提供的初始构造方法
     */
    public void init(Activity activity, BeanGame game) {
        init(activity, game, false);
    }

    /**
     * 对外提供的初始构造方法
     */
    public void init(Activity activity, BeanGame game, boolean requireLogin) {
        // Stores the context and game, then refreshes at once so the label matches the current
        // record and install state.
        this.requireLogin = requireLogin;
        this.activity = activity;
        if (activity instanceof BasicActivity) {
            basicActivity = (BasicActivity) activity;
        }
        this.game = game;
        updateView(getDownloadInfo());

        // Outside detail pages the height is forced to buttonHeight, and requestLayout runs only
        // when the height actually changes.
        if (!isDetailPage) {
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params != null) {
                if (params.height != buttonHeight) {
                    params.height = buttonHeight;
                    requestLayout();
                }
            }
        }
    }

    /**
     * 初始化视图与资源
     */
    public final void initView(Context context) {
        primaryColor = getResources().getColor(R.color.colorPrimary);
        // Resolves the host activity from a possibly wrapped context so the class-name prefix can
        // decide isDetailPage before any resources are chosen.
        Activity activity = JCUtils.scanForActivity(context);
        if (activity != null) {
            String clzName = activity.getClass().getSimpleName();
            isDetailPage = clzName.startsWith("GameDetail") ||
                           clzName.startsWith("GameTransFormExChange");
        }

        buttonHeight = ViewUtils.dp2px(28);
        // Inflates the layout directly into this frame, so the progress bar and text view become
        // its children.
        View view = View.inflate(context, R.layout.view_download_button, this);

        progressBar = view.findViewById(R.id.progressBarDB);
        buttonTextView = view.findViewById(R.id.textViewDB);
        buttonTextView.setTextColor(isDetailPage ? Color.WHITE : primaryColor);
        // Mirrors every change of the button text into the overlay, so each setText on
        // buttonTextView also relabels the overlay; the overlay's size and color are set
        // separately.
        buttonTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                overlayTextView.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Draws the same label in white on top, clipped to the filled part of the bar. Text over
        // the filled part reads white, and the rest keeps buttonTextView's color.
        overlayTextView = new AppCompatTextView(context) {
            public boolean clipEnabled;
            public Rect clipBounds = new Rect();
            {
                // API 19 and above always clip. API 16 to 18 test clipRect on a bare Canvas and
                // draw unclipped if it throws; below 16 there is no clipping.
                clipEnabled = Build.VERSION.SDK_INT >= 16;
                if (Build.VERSION.SDK_INT >= 19) {
                    clipEnabled = true;
                } else if (clipEnabled) {
                    try {
                        new Canvas().clipRect(clipBounds);
                    } catch (Exception e) {
                        clipEnabled = false;
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onDraw(Canvas canvas) {
                if (clipEnabled) {
                    // 按下载进度裁剪覆盖文字
                    clipBounds.left = 0;
                    clipBounds.top = 0;
                    // For example, secondary progress 300 of max 1000 on a 200px-wide view gives a
                    // ratio of 0.3 and a clip right edge of 60.
                    progressRatio = (float) progressBar.getSecondaryProgress() / progressBar.getMax();
                    clipBounds.right = (int) (getMeasuredWidth() * progressRatio);
                    clipBounds.bottom = getMeasuredHeight();
                    // save and restore keep the clip from affecting anything drawn later on the
                    // same canvas.
                    canvas.save();
                    canvas.clipRect(clipBounds);
                    super.onDraw(canvas);
                    canvas.restore();
                } else {
                    super.onDraw(canvas);
                }
            }
        };

        overlayTextView.setTextSize(12);
        overlayTextView.setText("下载");
        overlayTextView.setGravity(Gravity.CENTER);
        overlayTextView.setEllipsize(TextUtils.TruncateAt.END);
        overlayTextView.setMaxLines(2);
        overlayTextView.setTextColor(Color.WHITE);

        setOnClickListener(this);

        // Detail pages use the solid variant of the normal background; every other state drawable
        // is shared.
        normalDrawable = getResources().getDrawable(
                isDetailPage ? R.drawable.layer_list_download_normal_solid
                             : R.drawable.layer_list_download_normal);
        installDrawable = getResources().getDrawable(R.drawable.layer_list_download_install);
        openDrawable = getResources().getDrawable(R.drawable.layer_list_download_open);
        updateDrawable = getResources().getDrawable(R.drawable.layer_list_download_update);
        licenseErrDrawable = getResources().getDrawable(R.drawable.layer_list_download_license_err);
        subscribeDrawable = getResources().getDrawable(R.drawable.layer_list_download_subscribe);
        subscribedDrawable = getResources().getDrawable(R.drawable.layer_list_download_subscribed);

        ((FrameLayout)view).addView(overlayTextView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Returns true when there is no game; otherwise it checks the installed package against the
     * game's license MD5. handleInstalled and updateInstalledView treat false as a signature
     * failure.
     */
    public final boolean checkSignature() {
        if (game == null) {
            return true;
        }
        String pkgName = game.getPackageName();
        String md5 = game.getLicenseMd5();
        return ImmersiveUtils.verifyLicense(getContext().getPackageManager(), pkgName, md5);
    }

    /**
     * 是否已安装
     */
    public final boolean isInstalled() {
        return game != null && !TextUtils.isEmpty(game.getPackageName()) &&
                ImmersiveUtils.isAppInstalled(getContext(), game.getPackageName());
    }

    public final boolean isPreorder() {
        // A game whose state string is "2" counts as preorder.
        return game != null && "2".equals(game.getState());
    }

    /**
     * 启动APP
     */
    public final void launchApp() {
        // Any failure, including a null launch intent when the package has no launcher activity,
        // is printed and ignored. NEW_TASK is needed because the view's context may not be an
        // activity.
        try {
            Intent intent = getContext().getPackageManager()
                    .getLaunchIntentForPackage(game.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Signature failure offers uninstall or open. An outdated install is updated from the
     * downloaded file when that file matches the server version; otherwise it goes through the
     * download flow. An up-to-date install is launched.
     */
    public final void handleInstalled() {
        // 是否签名验证失败
        if (!checkSignature()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("签名验证失败");
            builder.setMessage("已安装版本可能非本站游戏");
            builder.setPositiveButton("卸载", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ImmersiveUtils.uninstallApp(activity, game.getPackageName());
                }
            });
            builder.setNegativeButton("打开游戏", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    launchApp();
                }
            });
            builder.create().show();
        } else {
            // 是否需要更新
            if (needsUpdate()) {
                // 下载版本与最新相同，安装下载版本
                if (getDownloadedVersion() == getNewestVersion()) {
                    ImmersiveUtils.installApk(activity, getFileAbsolutePath());
                } else {
                    // Otherwise the download flow decides whether to pause, resume, restart or
                    // install.
                    handleDownloadState(getDownloadInfo());
                }
            } else {
                launchApp();
            }
        }
    }

    /**
     * Refreshes the button from the given info; a null info re-reads the button's own record from
     * the download manager.
     */
    public static void updateViewOf(DownloadButton button, DownloadInfo downloadInfo) {
        button.updateView(downloadInfo != null ? downloadInfo : button.getDownloadInfo());
    }

    /**
     * dlConfig is checked before the download record: 1 hides the button but keeps its space, 2
     * shows a fixed "敬请期待" label with a full bar, and both return early. Any other value falls
     * through to the record.
     */
    public final void updateView(DownloadInfo downloadInfo) {
        if (game != null) {
            switch (game.getDlConfig()) {
                case 0:
                    setVisibility(View.VISIBLE);
                    break;
                case 1:
                    setVisibility(View.INVISIBLE);
                    return;
                case 2: {
                    setVisibility(View.VISIBLE);
                    buttonTextView.setText("敬请期待");
                    setButtonBackground(subscribedDrawable);
                    progressBar.setSecondaryProgress(progressBar.getMax());
                    overlayTextView.invalidate();
                    return;
                }
            }
        }

        // 如果没有下载信息
        if (downloadInfo == null) {
            // No record means the idle or installed appearance; the progress bar and the external
            // listener are not touched on this path.
            updateIdleState();
            return;
        }

        switch (downloadInfo.state) {
            case DownloadInfo.NONE:
            case DownloadInfo.PAUSED:
                setButtonBackground(normalDrawable);
                buttonTextView.setText(appendSize("继续"));
                break;
            case DownloadInfo.WAITING:
                setButtonBackground(normalDrawable);
                buttonTextView.setText("等待中");
                break;
            case DownloadInfo.DOWNLOADING:
                setButtonBackground(normalDrawable);
                // Shows the current speed, or an empty label while the total size is unknown.
                buttonTextView.setText(getSpeedStr(downloadInfo));
                break;
            case DownloadInfo.PREPARING:
                setButtonBackground(normalDrawable);
                buttonTextView.setText("准备中");
                break;
            case DownloadInfo.ERROR:
                setButtonBackground(normalDrawable);
                buttonTextView.setText("重试");
                break;
            case DownloadInfo.FINISHED:
                // A finished download shows the installed view if the app is present, "安装" if the
                // APK file still exists, and "重新下载" if the file is gone.
                if (isInstalled()) {
                    updateInstalledView();
                } else {
                    if (StorageDirs.fileExists(getFileAbsolutePath())) {
                        setButtonBackground(installDrawable);
                        buttonTextView.setText("安装");
                    } else {
                        setButtonBackground(normalDrawable);
                        buttonTextView.setText("重新下载");
                    }
                }
                break;
        }

        // The primary progress is set to max so the full background layer shows, while the
        // secondary progress marks the bytes downloaded and drives the overlay clip.
        int max = (int) downloadInfo.totalSize;
        int progress = (int) downloadInfo.downloadedSize;

        progressBar.setMax(max);
        progressBar.setSecondaryProgress(progress);
        progressBar.setProgress(max);

        // On detail pages, once any bytes are downloaded, the base text switches to the primary
        // color so the unclipped part contrasts with the white overlay.
        if (isDetailPage && progress > 0) {
            buttonTextView.setTextColor(primaryColor);
        }
        // Redraws the overlay, because its clip depends on the secondary progress, which can
        // change without the text changing.
        overlayTextView.invalidate();

        // Only reached when a record exists; the dlConfig returns and the null-record path never
        // notify the listener.
        if (listener != null) {
            listener.onStateChanged(downloadInfo);
        }
    }

    /**
     * 更新UI：已安装
     */
    public final void updateInstalledView() {
        // The installed view uses a fixed max of 100 and a full secondary bar, so the white
        // overlay covers the whole label.
        progressBar.setMax(100);
        if (!checkSignature()) {  // 签名验证失败
            setButtonBackground(licenseErrDrawable);
            progressBar.setSecondaryProgress(100);
            buttonTextView.setText("签名错误");
        } else {
            if (needsUpdate()) {
                // Uses the same downloaded-version check as handleInstalled, so the label matches
                // what a click will do.
                if (getDownloadedVersion() == getNewestVersion()) {
                    setButtonBackground(installDrawable);
                    buttonTextView.setText("安装");
                } else {
                    buttonTextView.setText("更新");
                    setButtonBackground(updateDrawable);
                }
            } else {
                setButtonBackground(openDrawable);
                buttonTextView.setText("打开");
            }
            progressBar.setSecondaryProgress(100);
        }
        overlayTextView.invalidate();
    }

    /**
     * 更新UI：NONE状态
     */
    public final void updateIdleState() {
        // Resets the primary progress. An installed game shows the installed view; otherwise the
        // label depends on preorder, web-play URL and download URL.
        progressBar.setProgress(0);
        if (isInstalled()) {
            updateInstalledView();
        } else {
            progressBar.setMax(100);
            if (isPreorder()) {
                // A preorder game that already has a download URL looks like a normal download;
                // without one it shows "已预约" or a reserve label with a full bar.
                if (!TextUtils.isEmpty(game.getDownA())) {
                    progressBar.setSecondaryProgress(0);
                    buttonTextView.setText(appendSize("下载"));
                    if (isDetailPage) {
                        buttonTextView.setTextColor(Color.WHITE);
                    }
                    setButtonBackground(normalDrawable);
                } else {
                    if (game.getSubscribed() == 1) {
                        buttonTextView.setText("已预约");
                        setButtonBackground(subscribedDrawable);
                    } else {
                        buttonTextView.setText(isDetailPage ? "预约首发新游" : "预约");
                        setButtonBackground(subscribeDrawable);
                    }
                    progressBar.setSecondaryProgress(100);
                }
            } else {
                // A game with a web-play URL shows "开始玩" with a full bar instead of a download
                // label.
                if (game != null && !TextUtils.isEmpty(game.getH5Url())) {
                    buttonTextView.setText("开始玩");
                    setButtonBackground(normalDrawable);
                    progressBar.setSecondaryProgress(100);
                } else {
                    buttonTextView.setText(appendSize("下载"));
                    if (isDetailPage) {
                        buttonTextView.setTextColor(Color.WHITE);
                    }
                    setButtonBackground(normalDrawable);
                    progressBar.setSecondaryProgress(0);
                }
            }
            overlayTextView.invalidate();
        }
    }

    /**
     * 显示下载速度
     */
    public String getSpeedStr(DownloadInfo downloadInfo) {
        if (downloadInfo.totalSize > 0) {
            return ViewUtils.formatSize(downloadInfo.speed) + "/s";
        } else {
            return "";
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) return;
        // Refreshes on attach because the record or install state may have changed while the view
        // was detached.
        updateView(getDownloadInfo());
        Context context = getContext();
        if (context != null) {
            // 安装包变动通知监听
            IntentFilter packageFilter = new IntentFilter();
            packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
            packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            packageFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
            packageFilter.addDataScheme("package");
            context.registerReceiver(packageReceiver, packageFilter);

            // 下载监听
            downloadDisposable = RxBus.Holder.INSTANCE.relay.ofType(DownloadInfo.class)
                    .subscribe(new InfoConsumer(this));
            downloadListener = new ResetListener(this);

            installDisposable = RxBus.Holder.INSTANCE.relay.ofType(InstallEvent.class)
                    .subscribe(new VerifyStateConsumer(this));
        }
        // Registered outside the context check, while unregistering in onDetachedFromWindow
        // happens inside it.
        DownloadLifecycle.register(downloadListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Context context = getContext();
        if (context != null) {
            RxBus.unsubscribe(downloadDisposable);
            RxBus.unsubscribe(installDisposable);
            context.unregisterReceiver(packageReceiver);
            DownloadLifecycle.unregister(downloadListener);
        }
        // Restores the enabled state when the view leaves the window.
        setEnabled(true);
    }

    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any package add, remove or change can alter the install state, so the label is
            // refreshed before the action is inspected.
            updateView(getDownloadInfo());
            String action = intent.getAction();
            if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                String packageName = null;
                try {
                    // A missing data URI throws here; the exception is printed and the empty
                    // package name ends handling.
                    packageName = intent.getData().getSchemeSpecificPart();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(packageName)) return;

                if (AppPrefs.INSTANCE.isDeletePackageAfterInstall()) {
                    BeanGame game = null;
                    DownloadManager downloadManager = DownloadHelper.instance.downloadManager;
                    // Removes the first download record whose game package matches the installed
                    // package, then stops searching, so at most one record is removed per
                    // broadcast.
                    for (DownloadInfo info : downloadManager.downloadInfoList) {
                        BeanGame g = DownloadHelper.toBeanGame(info);
                        if (packageName.equals(g.getPackageName())) {
                            downloadManager.removeTask(info.gameId);
                            game = g;
                            break;
                        }
                    }

                    if (game != null) {
                        String gameName = game.getTitle();
                        if (!TextUtils.isEmpty(gameName)) {
                            ToastUtils.show(context, gameName + " 安装包已删除 ");
                        }
                    }
                }
            }
        }
    };

    /**
     * With a record, that task is resumed. Without one, any old task for this game is removed
     * first so the new download starts from the game data rather than reusing the stale record.
     */
    public final void startDownload(DownloadInfo downloadInfo) {
        if (downloadInfo != null) {
            DownloadHelper.instance.startWithNetworkCheck(activity, null, downloadInfo);
            if (mode == MODE_SERVER_LIST) {
                Analytics.INSTANCE.onEvent(activity, "download_from_server_list");
            }
        } else {
            // Needs a download URL; otherwise the user only sees the "暂无下载" toast.
            if (game != null && !TextUtils.isEmpty(game.getDownA())) {  // 重新开始
                DownloadInfo oldInfo = getDownloadInfo();
                if (oldInfo != null) {
                    DownloadHelper.instance.downloadManager.removeTask(oldInfo.gameId);
                }
                DownloadHelper.instance.startWithNetworkCheck(activity, game, null);
                if (mode == MODE_SERVER_LIST) {
                    Analytics.INSTANCE.onEvent(activity, "download_from_server_list");
                }
            } else {
                ToastUtils.show(activity, "暂无下载");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A null game is treated as config 0, so it reaches the "安装信息为空" toast below; configs 1
        // and 2 ignore clicks.
        int dlConfig = game != null ? game.getDlConfig() : 0;
        switch (dlConfig) {
            case 0:
                break;
            case 1:
            case 2:
                return;
        }

        // 没有游戏数据
        if (game == null) {
            ToastUtils.show(activity, "安装信息为空");
            return;
        }

        // 已安装
        if (isInstalled()) {
            handleInstalled();
            return;
        }

        // 需登录且未登录
        if (requireLogin && !UserManager.INSTANCE.isLoggedIn()) {
            LoginActivity.startForResult(activity);
            return;
        }

        /*
         * 这里需检查预约状态
         */
        if (isPreorder()) {
            // A preorder without a download URL can only be reserved, and a click is ignored once
            // reserved. With a URL, an unreserved game is reserved and the click then continues to
            // the download path.
            if (TextUtils.isEmpty(game.getDownA())) {
                if (game.getSubscribed() == 1) return;
                subscribeGame();
                return;
            }
            if (game.getSubscribed() != 1) {
                subscribeGame();
            }
        }

        // 启动游戏
        if (!TextUtils.isEmpty(game.getH5Url())) {
            if (UserManager.INSTANCE.isLoggedIn()) {
                FullScreenWebViewActivity.start(activity, game.getH5Url());
                return;
            }
            LoginActivity.startForResult(activity);
            return;
        }

        // 需要包名
        if (TextUtils.isEmpty(game.getPackageName())) {
            ToastUtils.show(activity, "包名为空");
            return;
        }

        // Past this point the game is not installed, so a missing record starts a fresh download
        // and an existing one is handled by its state.
        DownloadInfo downloadInfo = getDownloadInfo();

        // 在线下载
        if (downloadInfo == null) {
            if (isInstalled()) {
                handleInstalled();
            } else {
                startDownload(null);
            }
        } else {
            handleDownloadState(downloadInfo);
        }
    }

    public final void handleDownloadState(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            startDownload(null);
            return;
        }

        switch (downloadInfo.state) {
            case DownloadInfo.DOWNLOADING:
            case DownloadInfo.WAITING:
            case DownloadInfo.PREPARING: {
                // Pausing an active task makes a click a toggle: the next click finds PAUSED and
                // resumes it through startDownload.
                DownloadHelper.instance.downloadManager.stopTask(downloadInfo.gameId);
                break;
            }

            case DownloadInfo.FINISHED: {
                if (isInstalled() && !needsUpdate()) {
                    handleInstalled();
                    return;
                }

                File apkFile = new File(getFileAbsolutePath());
                if (apkFile.exists()) {
                    // 下载版本与最新相同，验证安装
                    if (getDownloadedVersion() >= getNewestVersion()) {
                        DownloadHelper.verifyAndInstall(activity, apkFile, DownloadHelper.toDownloadTask(game));
                        return;
                    }
                }
                // 重新下载
                startDownload(null);
                break;
            }
            case DownloadInfo.ERROR:
            case DownloadInfo.PAUSED:
            case DownloadInfo.NONE:
                // Resumes the existing record rather than discarding it.
                startDownload(downloadInfo);
                break;
        }
    }

    /**
     * Requires a game and a signed-in user, shows a loading dialog, and posts the game id to the
     * subscribe endpoint; both callbacks hide the dialog and toast the server message.
     */
    public final void subscribeGame() {
        if (game == null) {
            ToastUtils.show(activity, "游戏信息为空");
            return;
        }

        if (!UserManager.INSTANCE.isLoggedIn()) {
            LoginActivity.startForResult(activity);
            return;
        }

        ViewUtils.showLoading(activity, "请稍等……");
        MainApi api = MainApi.instance;
        String gameId = game.getId();
        HttpCallback<JBeanBase> callback = new HttpCallback<JBeanBase>() {
            @Override
            public void onSuccess(JBeanBase jBeanBase) {
                ViewUtils.hideLoading();
                ToastUtils.show(activity, jBeanBase.getMsg());
                // Marks the game reserved locally; updateView(null) goes straight to
                // updateIdleState, which then shows "已预约" when the game has no download URL.
                game.setSubscribed(1);
                updateView(null);
            }

            @Override
            public void onFailure(int errCode, String message) {
                ViewUtils.hideLoading();
                ToastUtils.show(activity, message);
            }
        };
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("gameId", gameId);
        api.request(activity, callback, JBeanBase.class,
                api.buildRequest("api/game/subscribe", params, !api.encryptDisabled, true));
    }

    /**
     * 外部监听下载状态
     */
    public interface StateListener {
        /**
         * Called at the end of every updateView that has a download record.
         */
        void onStateChanged(DownloadInfo downloadInfo);
    }

    public void setExternalListener(StateListener listener) {
        this.listener = listener;
    }

    /**
     * Refreshes because the label's size suffix depends on mode.
     */
    public void setMode(int mode) {
        this.mode = mode;
        updateView(getDownloadInfo());
    }

    /**
     * Both views must share the size so the white overlay lines up exactly with the text beneath
     * it.
     */
    public void setTextSize(float size) {
        buttonTextView.setTextSize(size);
        overlayTextView.setTextSize(size);
    }

    /**
     * Event posted on RxBus; while attached, each button receives it through a VerifyStateConsumer
     * built with that button.
     */
    public static class InstallEvent {
        public int state;
        public String packageName;
        public InstallEvent(String packageName, int state) {
            this.packageName = packageName;
            this.state = state;
        }
    }
}

/*
 * Shows a game collection page: a banner, title and description coloured from the collection
 * passed in the intent, above a paged list of games fetched from the server. A start method puts
 * the collection into the intent, and on a new enough platform it can also add a shared-element
 * transition record. initBeforeLayout reads both back before onCreate styles the views and wires
 * the adapter, scroll listener and back button. onRefresh resets page to 1 and onLoadMore keeps
 * it, and both call loadGames, whose callback fills the adapter and advances page, while lifecycle
 * overrides pause, resume and release the shared video player.
 */
package com.a3733.gamebox.ui.collect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.melsavio.libraries.base.BasicActivity;
import cn.melsavio.libraries.widget.HMEmptyLayout;
import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.adapter.GameCollectAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.a3733.gamebox.bean.homepage.JBeanGameCollect;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import lib.common.base.image.ImageLoader;
import lib.common.base.util.IntentUtils;
import lib.util.ToastUtils;

import app.net.MainApi;
import app.net.HttpCallback;

import app.collect.ui.CollectBackConsumer;
import app.collect.ui.CollectLayoutRunnable;
import app.collect.ui.CollectScrollListener;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameCollectMainActivity extends BaseRecyclerActivity {

    public static final String BEAN_COLLECT = "bean_collect";

    /**
     * Opens the page with no transition; a null collection shows a toast and starts nothing, which
     * keeps onCreate from dereferencing a null collect.
     */
    public static void start(Context context, BeanHomeCollect collect) {
        if (collect == null) {
            ToastUtils.show(context, "缺少参数");
            return;
        }
        Intent intent = new Intent(context, GameCollectMainActivity.class);
        intent.putExtra(BEAN_COLLECT, collect);
        IntentUtils.startActivity(context, intent);
    }

    /**
     * Used both as the intent key for the transition record and as the transition name, so the
     * source view and ivCollectBanner share one name.
     */
    private static final String SHARED_TOP_BG = "SHARED_TOP_BG";
    public SharedTopBg sharedTopBg;

    /**
     * Serializable so it can travel as an intent extra; it carries the transition name and the
     * image URL that the new page loads into its banner.
     */
    public static class SharedTopBg implements Serializable {
        public String transitionName;
        public String imageUrl;

        public SharedTopBg(String transitionName, String imageUrl) {
            this.transitionName = transitionName;
            this.imageUrl = imageUrl;
        }
    }

    /**
     * Animates view into the banner only when view is non-null and the SDK check passes; otherwise
     * it starts plainly without the SHARED_TOP_BG extra, so sharedTopBg stays null and onCreate
     * skips the banner load.
     */
    public static void start(Activity activity, BeanHomeCollect collect, View view, String imageUrl) {
        if (collect == null) {
            ToastUtils.show(activity, "缺少参数");
            return;
        }
        Intent intent = new Intent(activity, GameCollectMainActivity.class);
        intent.putExtra(BEAN_COLLECT, collect);

        boolean lollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        if (view != null && lollipop) {
            intent.putExtra(SHARED_TOP_BG, new SharedTopBg(SHARED_TOP_BG, imageUrl));
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                    new Pair<View, String>(view, SHARED_TOP_BG));
            ContextCompat.startActivity(activity, intent, options.toBundle());
        } else {
            IntentUtils.startActivity(activity, intent);
        }
    }

    @BindView(R.id.flRootLayout)
    public FrameLayout flRootLayout;
    @BindView(R.id.ivCollectBanner)
    public ImageView ivCollectBanner;
    @BindView(R.id.edge)
    public View edge;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvDesc)
    public TextView tvDesc;
    @BindView(R.id.header)
    public RecyclerViewHeader header;
    @BindView(R.id.ivBack)
    public ImageView ivBack;

    @BindView(R.id.v_empty)
    public HMEmptyLayout v_empty;

    public GameCollectAdapter adapter;
    public BeanHomeCollect collect;
    /**
     * Only the first loadGames call shows the full-screen loading state; later pages and refreshes
     * rely on the list's own indicators.
     */
    public boolean firstLoad = true;

    /**
     * Carries the pause state across onPause and onResume, because the value returned by each
     * setVideoPause call is stored back here.
     */
    public boolean videoPaused = false;
    public int scrollState = 0;
    public int emptyTopMargin;
    /**
     * Banner height divided by width: on a 1080-pixel-wide screen the banner is 1080 × 604, since
     * 1080 × 0.56 = 604.8 is truncated.
     */
    public float bannerAspectRatio = 0.56f;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_collect;
    }

    @Override
    public void initBeforeLayout() {
        // Runs before layout, so collect and sharedTopBg are already set when onCreate touches the
        // views.
        Intent intent = getIntent();
        if (intent != null) {
            collect = (BeanHomeCollect) intent.getSerializableExtra(BEAN_COLLECT);
            sharedTopBg = (SharedTopBg) intent.getSerializableExtra(SHARED_TOP_BG);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        header.attachTo(recyclerView);

        // Color.parseColor throws IllegalArgumentException on a malformed string, so the
        // collection must carry valid colour strings for both values.
        String bg = collect.getColor();
        String bgFont = collect.getFontColor();
        flRootLayout.setBackgroundColor(Color.parseColor(bg));
        recyclerView.setBackgroundColor(Color.parseColor(bg));
        tvTitle.setTextColor(Color.parseColor(bgFont));
        tvDesc.setTextColor(Color.parseColor(bgFont));

        tvTitle.setText(collect.getTitle());
        tvDesc.setText(collect.getDesc());

        // The gradient runs from fully transparent at the top to the page colour at the bottom,
        // blending the banner's lower edge into the background.
        edge.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0x00000000, Color.parseColor(bg)}));

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivBack.getLayoutParams();
        // The back button's top margin comes from a value derived from the resources rather than
        // from the layout file.
        params.topMargin = e.z.b.y(getResources());
        ivBack.setLayoutParams(params);

        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) ivCollectBanner.getLayoutParams();
        int width = self.getResources().getDisplayMetrics().widthPixels;
        p.width = width;
        p.height = (int) (width * bannerAspectRatio);
        ivCollectBanner.setLayoutParams(p);

        // The adapter receives the same background and font colour strings used for the page.
        adapter = new GameCollectAdapter(self, bg, bgFont);
        recyclerView.setAdapter(adapter);

        HMEmptyLayout emptyLayout = recyclerView.getEmptyLayout();
        FrameLayout.LayoutParams emptyParams = (FrameLayout.LayoutParams) emptyLayout.getLayoutParams();
        // Posting defers the runnable until after the current layout pass, when the header has
        // been measured.
        header.post(new CollectLayoutRunnable(this, emptyParams, emptyLayout));
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new CollectScrollListener(this, layoutManager));

        // throttleFirst drops further taps for one second after an accepted tap, so a quick double
        // tap acts once.
        RxView.clicks(ivBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new CollectBackConsumer(this));

        // 动画
        if (sharedTopBg != null) {
            // Only the transition name depends on the SDK level; the image is loaded whenever a
            // transition record arrived.
            boolean lollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
            if (lollipop) {
                ViewCompat.setTransitionName(ivCollectBanner, sharedTopBg.transitionName);
            }
            ImageLoader.load(self, sharedTopBg.imageUrl, ivCollectBanner);
        }
    }

    /**
     * Static accessor that hands the activity's self reference to helper classes.
     */
    public static BasicActivity activityOf(GameCollectMainActivity activity) {
        return activity.self;
    }

    /**
     * Requests the page held in page for this collection's id; both onRefresh and onLoadMore come
     * through here.
     */
    public final void loadGames() {
        if (firstLoad) {
            firstLoad = false;
            v_empty.startLoading(true);
        }

        String id = collect.getId();
        MainApi api = MainApi.instance;
        // page is captured here for the request, but the callback reads the field when the
        // response arrives.
        int currentPage = page;
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                JBeanGameCollect jBeanGameCollect = (JBeanGameCollect) o;
                v_empty.onOk();
                List<BeanGame> data = jBeanGameCollect.getData().getGames();
                // page == 1 tells the adapter to replace its items; any later page is appended.
                adapter.addItems(data, page == 1);
                // A null or empty list tells the recycler view there is no more data.
                recyclerView.onOk((data != null && data.size() > 0), null);
                // Advanced only on success, so after a failure the next load-more asks for the
                // same page again.
                ++page;
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the full-screen loading view is hidden and the list shows the error
                // instead.
                v_empty.setVisibility(View.GONE);
                recyclerView.onNg(code, msg);
            }
        };
        LinkedHashMap<String, String> map = api.buildCommonParams();
        map.put("id", id);
        map.put("page", String.valueOf(currentPage));
        api.request(self, callback, JBeanGameCollect.class,
                api.buildRequest("api/collect/gameCollect", map, !api.encryptDisabled, true));
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadGames();
    }

    @Override
    public void onLoadMore() {
        loadGames();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPaused = JCMediaManager.instance().setVideoPause(true, videoPaused);
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPaused = JCMediaManager.instance().setVideoPause(false, videoPaused);
    }

    @Override
    public void onBackPressed() {
        // While a fullscreen video is in landscape, back first returns to portrait and removes the
        // fullscreen player view; the normal back runs only when that view is absent or the screen
        // is not in that orientation.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            ViewGroup vp = (ViewGroup) findViewById(android.R.id.content);
            // id of the fullscreen video player view
            View oldF = findViewById(33797);
            if (oldF != null) {
                vp.removeView(oldF);
                JCVideoPlayer.backPress();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Adapter videos are released first, then the shared media player, both before
        // super.onDestroy.
        adapter.releaseVideo();
        JCMediaManager.instance().releaseMediaPlayer();
        super.onDestroy();
    }
}

/*
 * Shows one game's detail page from a detail bean that arrives in the fragment arguments. initData
 * must run before initView: it reads the arguments and builds the screenshot and recommendation
 * adapters that initView attaches. initView then fills the description, welfare, rebate, question,
 * info, tag and "liked" sections. On first show, onShownChanged asks MainApi for comments and,
 * under some conditions, the trade list. The strip's scroll listener, the page's scroll listener,
 * onShownChanged and onLayoutChange share videoOnLeft, imagesVisible and the two location arrays.
 * These decide when the adapter is told through setVideoTotalyShow whether its video item is fully
 * in view.
 */
package com.a3733.gamebox.ui.game;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.photoviewer.PhotoViewerActivity;
import cn.melsavio.libraries.widget.MyNestedScrollView;
import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.adapter.GameHorizontalAdapter;
import com.a3733.gamebox.adapter.GameScreenshotsAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.ui.BaseFragment;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.ExpandableLayout;
import com.a3733.gamebox.widget.GameCommentsLayout;
import com.a3733.gamebox.widget.GameInformationLayout;
import com.a3733.gamebox.widget.GameQuestionLayout;
import com.a3733.gamebox.widget.LayoutGameServerActivities;
import com.a3733.gamebox.widget.VipPriceLayout;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.core.base.photo.ImageInfo;
import lib.common.base.util.IntentUtils;

import app.net.AppEnvironment;
import app.net.MainApi;
import app.core.ConfigManager;
import app.game.detail.GameTagAdapter;
import app.game.detail.RebateClickListener;
import app.game.detail.GameCommentCallback;
import app.game.detail.GameTradeCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameDetailFragment extends BaseFragment {

    @BindView(R.id.rvImages)
    public RecyclerView rvImages;
    @BindView(R.id.elJieshao)
    public ExpandableLayout elJieshao;
    @BindView(R.id.elFuli)
    public ExpandableLayout elFuli;
    @BindView(R.id.llModGameStatementLayout)
    public LinearLayout llModGameStatementLayout;
    @BindView(R.id.tvModGameStatement)
    public TextView tvModGameStatement;
    @BindView(R.id.ll_fuli_fanli_Layout)
    public LinearLayout ll_fuli_fanli_Layout;
    @BindView(R.id.elFanli)
    public ExpandableLayout elFanli;
    @BindView(R.id.gameInfoLayout)
    public GameInformationLayout gameInfoLayout;
    @BindView(R.id.rvRecommend)
    public RecyclerView rvRecommend;
    @BindView(R.id.layout1)
    public MyNestedScrollView scrollView;
    @BindView(R.id.gameCommentsLayout)
    public GameCommentsLayout gameCommentsLayout;
    @BindView(R.id.tagGroup)
    public TagGroup tagGroup;
    @BindView(R.id.layoutTag)
    public View layoutTag;
    @BindView(R.id.serverActivities)
    public LayoutGameServerActivities serverActivities;
    @BindView(R.id.vipPriceLayout)
    public VipPriceLayout vipPriceLayout;
    @BindView(R.id.gameQuestionLayout)
    public GameQuestionLayout gameQuestionLayout;

    /**
     * Set once in initData from the "item" argument; every section in initView and both MainApi
     * requests read from it.
     */
    public JBeanGameDetail.DataBean gameDetail;
    public GameScreenshotsAdapter screenshotsAdapter;
    public GameHorizontalAdapter recommendAdapter;

    /**
     * Stores the bean under "item" and the flag under "is_mod", the keys initData reads back. A
     * fragment created without this has null arguments, so initData would throw on getArguments().
     */
    public static GameDetailFragment newInstance(JBeanGameDetail.DataBean item, boolean isMod) {
        GameDetailFragment fragment = new GameDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        bundle.putBoolean("is_mod", isMod);
        fragment.setArguments(bundle);
        return fragment;
    }

    // 返回宿主Activity
    public static Activity getHostActivity(GameDetailFragment fragment) {
        // Both accessors return the same activity field, so callers get the same object from
        // either one.
        return fragment.activity;
    }

    // 返回宿主Activity
    public static Activity getHostContext(GameDetailFragment fragment) {
        return fragment.activity;
    }

    /**
     * Read in initData with default false. In initView, true shows the mod statement and hides the
     * welfare/rebate container; false does the reverse.
     */
    public boolean isMod;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail;
    }

    @Override
    public void initData() {
        gameDetail = (JBeanGameDetail.DataBean) getArguments().getSerializable("item");

        screenshotsAdapter = new GameScreenshotsAdapter(activity);
        // Before opening the viewer, records each image's on-screen rectangle on its ImageInfo.
        // Adapter positions are shifted by one when a video item comes first. For example, with a
        // video and 3 images, positions 1..3 map to images 0..2.
        screenshotsAdapter.setOnItemClickedListener((view, position) -> {
            LinearLayoutManager layoutManager = (LinearLayoutManager) rvImages.getLayoutManager(); // 获得LayoutManager
            // The cast requires getItems to return an ArrayList; the loop writes the rectangles
            // into these ImageInfo objects.
            ArrayList<ImageInfo> images = (ArrayList<ImageInfo>) screenshotsAdapter.getItems();
            boolean hasVideo = screenshotsAdapter.hasVideo();
            int startIndex = hasVideo ? 1 : 0;
            int endIndex = startIndex + images.size();
            for(int i=startIndex; i<endIndex; i++) {
                View v = layoutManager.findViewByPosition(i);
                Rect bounds = new Rect();
                // findViewByPosition returns null for items not currently laid out, so those
                // images keep an empty Rect.
                if (v != null) {
                    View view1 = layoutManager.findViewByPosition(i);
                    view1.getGlobalVisibleRect(bounds);
                }
                images.get(i - startIndex).setVisibleRect(bounds);
            }
            PhotoViewerActivity.start(activity, view, images, position);
        });
        recommendAdapter = new GameHorizontalAdapter(activity);

        isMod = getArguments().getBoolean("is_mod", false);

    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        // A horizontal strip with nested scrolling off, so vertical drags are left to the outer
        // scroll view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvImages.setLayoutManager(layoutManager);
        rvImages.setAdapter(screenshotsAdapter);
        rvImages.setNestedScrollingEnabled(false);
        rvImages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The child under x=1 at mid-height is the leftmost visible item. Only a child
                // tagged "video" updates videoOnLeft.
                View view = recyclerView.findChildViewUnder(1, recyclerView.getHeight()/2);

                if (view != null && "video".equals(view.getTag())) {
                    // True while less than a third of the video's width has scrolled off the left
                    // edge. With width 300, left -90 gives true (-90 > -100) and left -120 gives
                    // false.
                    videoOnLeft = view.getLeft() > -view.getWidth()/3;
                    // The adapter is notified only while the strip is vertically in view and the
                    // fragment is shown.
                    if (imagesVisible && isShown()) {
                        screenshotsAdapter.setVideoTotalyShow(videoOnLeft);
                    }
                }
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int dx, int dy) {
                // The strip counts as visible until the page has scrolled past its top plus a
                // third of its height. With top 200 and height 300, that holds for scrollY ≤ 300.
                imagesVisible = scrollY <= rvImages.getTop() + rvImages.getHeight() / 3;
                if (videoOnLeft && isShown()) {
                    screenshotsAdapter.setVideoTotalyShow(imagesVisible);
                }
            }
        });

        // Recommendations are laid out in a 4-column grid.
        GridLayoutManager glm = new GridLayoutManager(activity, 4);
        rvRecommend.setLayoutManager(glm);
        rvRecommend.setAdapter(recommendAdapter);
        JBeanGameDetail.DataBean data = gameDetail;

        // With no detail bean, every section is left unconfigured; only the post at the end still
        // runs.
        BeanGame gameBean = data.getDetail();
        if (gameBean != null) {
            String classid = gameBean.getClassid();
            // serverActivities.init runs only for classids other than 40, 43 and 70.
            if ("40".equals(classid) || "43".equals(classid) || "70".equals(classid)) {
                serverActivities.setVisibility(View.GONE);
            } else {
                serverActivities.setVisibility(View.VISIBLE);
                serverActivities.init(activity, gameBean, data.getServer());
            }
            serverActivities.setVisibility(View.GONE);


            // 2个模式下都展示截图、标签
            screenshotsAdapter.setData(gameBean);// 截图

            // The description section is set up without title, hint, top margin or bottom line.
            elJieshao.setMarginTop(false);
            elJieshao.setShowBottomLine(false);
            elJieshao.setShowHint(false);
            boolean showFull = "40".equals(gameDetail.getDetail().getClassid());
            elJieshao.setShowTitle(false);
            elJieshao.setText(gameBean.getNewstext());



            // Mod mode swaps the welfare/rebate container for the mod statement text.
            if (isMod) {
                // 显示Mod游戏声明
                ll_fuli_fanli_Layout.setVisibility(View.GONE);
                llModGameStatementLayout.setVisibility(View.VISIBLE);
                String modGameStatement = gameBean.getModGameStatement();
                tvModGameStatement.setText(modGameStatement);
            } else {
                ll_fuli_fanli_Layout.setVisibility(View.VISIBLE);
                llModGameStatementLayout.setVisibility(View.GONE);
            }

            Spanned smallText = gameBean.getSmalltext();
            // TextUtils.isEmpty treats null as empty, so the welfare section is hidden when there
            // is no text, and also for classid 40 or 70.
            if (TextUtils.isEmpty(smallText) || "40".equals(classid) || "70".equals(classid)) {
                elFuli.setVisibility(View.GONE);
            } else {
                Spanned txt = gameBean.getSmalltext();

                elFuli.setBackGroundColor(0xF6F6F6);
                elFuli.setMarginTop(false);
                elFuli.setTitle("特色福利：");
                elFuli.setNoteText("*请勿相信游戏内的任何折扣广告、加群消息等谨防上当受骗！*", 0xFFFFB310, 12);
                elFuli.setText(txt);
                elFuli.setHintText("查看全部福利", "收起全部福利");

            }

            // 日常充值返利活动
            elFanli.setMarginTop(false);
            elFanli.setShowBottomLine(false);
            // The rebate section is hidden for classid 40 or when the config sets hideRebate.
            // Otherwise its right button is wired to a RebateClickListener that holds this
            // fragment.
            if ("40".equals(gameBean.getClassid()) || ConfigManager.INSTANCE.hideRebate) {
                elFanli.setVisibility(View.GONE);
            } else {
                elFanli.setBackGroundColor(0xF6F6F6);
                elFanli.setTitle("日常充值返利活动：");
                elFanli.setNoteText("温馨提示：请在充值后48小时内提交返利申请，日常返利和节假日返利不叠加", 0xFFFFB310, 12);

                Spanned txt = gameBean.getActivity();
                elFanli.setText(txt);
                elFanli.setHintText("查看全部返利活动", "收起全部返利活动");

                elFanli.showRightBtn(new RebateClickListener(this));
            }

            // vip充值价格表
            if ("40".equals(gameBean.getClassid()) || ConfigManager.INSTANCE.hideRebate) {
                vipPriceLayout.setVisibility(View.GONE);
            } else {
                vipPriceLayout.init(gameBean.getVipPrice());
            }
            vipPriceLayout.setVisibility(View.GONE);

            // 提问
            gameQuestionLayout.init(activity, gameDetail);

            // 游戏信息
            gameBean = gameDetail.getDetail();
            boolean id_ms = ConfigManager.INSTANCE.showGameInfo;

            // Game info is shown only when the config's showGameInfo is on and the detail bean
            // exists.
            if (!id_ms || gameBean == null) {
                gameInfoLayout.setVisibility(View.GONE);
            } else {
                gameInfoLayout.setVisibility(View.VISIBLE);
                gameInfoLayout.initData(gameBean);
            }

            // "加速版" is appended to the list that getType returned, so that list must accept add.
            List<String> titles = gameBean.getType();
            if (gameDetail.getDetail().isCanSpeedup()) {
                String speedup = "加速版";
                titles.add(speedup);
            }

            // An empty tag list hides the tag row, but the adapter is still set.
            if (titles.isEmpty())
                layoutTag.setVisibility(View.GONE);
            tagGroup.setTagAdapter(new GameTagAdapter(this, titles));

            recommendAdapter.setItems(gameDetail.getLiked()); // 猜你喜欢
        }


        // The post runs after the layout pass, so positions and heights are measured. It returns
        // early if the view was unbound (rvImages null), the activity is finishing, or the
        // activity has no bottomBar. In those cases bottomBarLocation stays {0, 0}.
        rvImages.post(new Runnable() {
            @Override
            public void run() {
                if (rvImages == null)
                    return;

                if (IntentUtils.isFinishingOrDestroyed(activity))
                    return;

                View view = activity.findViewById(R.id.bottomBar);
                if (view == null)
                    return;

                // bottomBarLocation is captured only here, and onShownChanged and onLayoutChange
                // reuse it.
                view.getLocationInWindow(bottomBarLocation);
                rvImages.getLocationInWindow(rvImagesLocation);
                // 在底部导航条上面，就是可完整看到的
                if (bottomBarLocation[1] - rvImagesLocation[1] >= rvImages.getHeight()) {
                    imagesVisible = true;
                    screenshotsAdapter.setVideoTotalyShow(true);
                }
            }
        });
    }

    @OnClick({R.id.btnFeedback})
    public void onClick(View v) {
        // Skips rapid repeat clicks. This works on top of the debouncing listener that the binding
        // installs.
        if (ViewUtils.isFastClick()) {
            return;
        }

        JBeanGameDetail.DataBean data = gameDetail;
        if (data == null)
            return;


        if (v.getId() == R.id.btnFeedback) {
            HashMap<String, String> params = new HashMap<>();
            // getDetail() is dereferenced, so the detail bean must be present for the feedback
            // page to open.
            params.put("gameId", data.getDetail().getId());
            params.put("classid", data.getDetail().getClassid());
            // Opens the feedback web page under the environment's base URL with gameId and classid
            // as parameters.
            WebViewActivity.start(activity, AppEnvironment.INSTANCE.baseUrl + "h5/html/feedback", params);
        }
    }

    public void clearFullScreen() {
        if (screenshotsAdapter != null) {
            screenshotsAdapter.clearFullScreen();
        }
    }

    /**
     * Forwards the shown state to the adapter and, on show, scrolls the page back to the top.
     */
    public void noticeOnShowChange(boolean isShown) {
        if (screenshotsAdapter != null) {
            screenshotsAdapter.onShowChange(isShown);
        }
        if (isShown && scrollView != null) {
            scrollView.scrollTo(0, 0);
        }
    }

    @Override
    public void onShownChanged(boolean isShown, boolean isFirst) {
        super.onShownChanged(isShown, isFirst);
        // Comments and trades are requested only on the first show, so later shows do not repeat
        // the requests.
        if (isFirst) {
            // 获取评论
            JBeanGameDetail.DataBean data = gameDetail;
            if (data != null) {
                BeanGame bean = data.getDetail();
                // Assumes the detail bean is non-null; its id keys the comment request, and
                // GameCommentCallback receives the result with this fragment.
                MainApi.instance.getComments(bean.getId(), null, 1, 3,
                        activity, new GameCommentCallback(this));
            }
            // 获取交易信息
            data = gameDetail;
            if (data != null) {
                BeanGame beanGame = data.getDetail();
                // The trade list is not requested when trading is hidden or for classids 40 and
                // 43.
                if (!ConfigManager.INSTANCE.isXhTradeHidden()) {
                    String classid = beanGame.getClassid();
                    if (!"40".equals(classid) && !"43".equals(classid)) {
                        MainApi.instance.getTradeList(activity, 1, "0", "0", "0", "0",
                                beanGame.getId(), "", new GameTradeCallback(this));
                    }
                }
            }
        }
        if (isShown) {
            rvImages.getLocationInWindow(rvImagesLocation);
            // On each show, the strip counts as visible when the gap from its top to the bar's top
            // is at least height/1.3. For height 390, that gap must be at least 300.
            imagesVisible = bottomBarLocation[1] - rvImagesLocation[1] >= rvImages.getHeight() / 1.3;

            // 图片顶部距离如果太小，则判断为不可显示
            if (imagesVisible && rvImagesLocation[1] < ViewUtils.dp2px(120f)) {
                imagesVisible = false;
            }

            if (videoOnLeft && imagesVisible) {
                screenshotsAdapter.setVideoTotalyShow(true);
            }
        } else if (screenshotsAdapter != null) {
            screenshotsAdapter.onShowChange(isShown);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Adapter resources are released after the view is gone; the adapter itself is kept.
        if (screenshotsAdapter != null)
            screenshotsAdapter.release();
    }

    /**
     * 图片信息
     */
    public boolean videoOnLeft;
    public boolean imagesVisible;
    public int[] bottomBarLocation = new int[2];
    public int[] rvImagesLocation = new int[2];

    /**
     * Holds the last offset passed to onLayoutChange, so repeated equal offsets are ignored.
     */
    public float lastScrollOffset;

    /**
     * Acts only while the page is scrolled to the top. It uses the same height/1.3 gap rule as
     * onShownChanged but without the 120dp check.
     */
    public void onLayoutChange(float offset) {
        if (scrollView == null || scrollView.getScrollY() > 0)
            return;

        if (lastScrollOffset == offset)
            return;
        lastScrollOffset = offset;

        rvImages.getLocationInWindow(rvImagesLocation);
        imagesVisible = bottomBarLocation[1] - rvImagesLocation[1] >= rvImages.getHeight() / 1.3;
        if (videoOnLeft) {
            screenshotsAdapter.setVideoTotalyShow(imagesVisible);
        }
    }
}

/*
 * Loads one community post by the id given to start, then shows its author, time, text, images,
 * and its like and comment counts. loadDetail shows the loading state, fetches the post, stores it
 * in detail and calls showDetail. The like and comment buttons do nothing until detail is set. A
 * like calls supportResource, updates detail in place from the reply and redraws through
 * showDetail, so the screen is always drawn from detail.
 */
package com.a3733.gamebox.ui.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.bean.BeanSquareDetailHeads;
import com.a3733.gamebox.bean.JBeanDynamicSupport;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.user.PostCommentActivity;
import com.a3733.gamebox.widget.NineView;
import com.mjb.spqsy.R;

import app.main.core.adapter.NineImageAdapter;
import app.net.HttpCallback;
import app.net.MainApi;

import common.view.ViewUtils;

import lib.common.base.image.ImageLoader;
import lib.common.base.util.DateUtils;
import lib.common.base.util.IntentUtils;
import lib.core.base.photo.ImageInfo;
import lib.core.common.app.EmptyRetryListener;
import lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 社区动态详情：发布者、内容、图片，点赞与评论
 */
public class Dynamic2SquareDetailActivity extends BaseActivity {

    /**
     * 社区动态的资源分类，评论它时用 102
     */
    public static final int CLASS_DYNAMIC = 2;
    /**
     * Passed to the comment screen as the resource class, while likes use the int CLASS_DYNAMIC.
     */
    public static final String CLASS_DYNAMIC_COMMENT = "102";

    /**
     * Read from the "id" extra, and 0 when the extra is missing; that 0 is still sent to the
     * server.
     */
    public int dynamicId;
    /**
     * Null until the first load that returns a post, and the click handlers check it before
     * acting.
     */
    public BeanSquareDetailHeads.DataBean detail;

    public View content;
    public ImageView ivAvatar;
    public TextView tvNickname;
    public TextView tvTime;
    public TextView tvContent;
    public NineView nineView;
    public TextView tvSupport;
    public TextView tvComment;
    public HMEmptyLayout emptyLayout;

    /**
     * Puts the post id under the "id" key that initBeforeLayout reads back.
     */
    public static void start(Activity activity, int id) {
        Intent intent = new Intent(activity, Dynamic2SquareDetailActivity.class);
        intent.putExtra("id", id);
        IntentUtils.startActivity(activity, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic2_square_detail;
    }

    @Override
    public void initBeforeLayout() {
        dynamicId = getIntent().getIntExtra("id", 0);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("动态详情");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = findViewById(R.id.content);
        ivAvatar = findViewById(R.id.ivAvatar);
        tvNickname = findViewById(R.id.tvNickname);
        tvTime = findViewById(R.id.tvTime);
        tvContent = findViewById(R.id.tvContent);
        nineView = findViewById(R.id.nineView);
        tvSupport = findViewById(R.id.tvSupport);
        tvComment = findViewById(R.id.tvComment);
        emptyLayout = findViewById(R.id.emptyLayout);
        // Retry runs the whole detail request again.
        emptyLayout.setOnRetryListener(new EmptyRetryListener() {
            @Override
            public void onRetry() {
                loadDetail();
            }
        });

        tvSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps before the post has loaded and repeated taps that isFastClick
                // flags.
                if (detail != null && !ViewUtils.isFastClick()) {
                    support();
                }
            }
        });
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment screen takes the post's author, so this handler also waits for the
                // dynamic object, not only for detail.
                if (detail == null || detail.getDynamic() == null || ViewUtils.isFastClick()) {
                    return;
                }
                BeanSquareDetailHeads.DataBean.DynamicBean.UserBean user = detail.getDynamic().getUser();
                // Sends the post id as a string with class 102, plus the author's nickname when
                // there is a user and null when there is none.
                PostCommentActivity.startFromDynamic(self, String.valueOf(dynamicId),
                        user != null ? user.getNickname() : null, CLASS_DYNAMIC_COMMENT);
            }
        });
        loadDetail();
    }

    public final void loadDetail() {
        emptyLayout.startLoading(true);
        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("id", String.valueOf(dynamicId));
        api.request(self, new HttpCallback<BeanSquareDetailHeads>() {
            @Override
            public void onSuccess(BeanSquareDetailHeads bean) {
                BeanSquareDetailHeads.DataBean data = bean.getData();
                // A reply with no data or no dynamic object counts as empty and shows the server's
                // message, and detail keeps its previous value.
                if (data == null || data.getDynamic() == null) {
                    emptyLayout.onEmpty(bean.getMsg());
                    return;
                }
                emptyLayout.onOk();
                detail = data;
                showDetail();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Shows the error state with the message, from which the retry listener calls
                // loadDetail again.
                if (emptyLayout != null) {
                    emptyLayout.onNg(true, msg);
                }
            }
        }, BeanSquareDetailHeads.class, api.buildRequest("api/dynamic/detail", params, !api.encryptDisabled, true));
    }

    /**
     * Redraws every field from detail, after loading and after each like. It needs detail and its
     * dynamic object to be non-null, which the check in loadDetail and the null guard on the like
     * button ensure.
     */
    public final void showDetail() {
        content.setVisibility(View.VISIBLE);
        BeanSquareDetailHeads.DataBean.DynamicBean dynamic = detail.getDynamic();
        BeanSquareDetailHeads.DataBean.DynamicBean.UserBean user = dynamic.getUser();
        if (user != null) {
            ImageLoader.load(self, user.getAvatar(), ivAvatar);
            tvNickname.setText(user.getNickname());
        }
        // A create time of 0 or less leaves the time blank instead of formatting it.
        tvTime.setText(dynamic.getCreateTime() > 0 ? DateUtils.formatTime(self, dynamic.getCreateTime()) : "");
        tvContent.setText(dynamic.getContent());

        // Each image URL string becomes an ImageInfo, and a null image list gives an empty grid.
        ArrayList<ImageInfo> images = new ArrayList<>();
        if (dynamic.getImages() != null) {
            for (String image : dynamic.getImages()) {
                images.add(new ImageInfo(image));
            }
        }
        nineView.setAdapter(new NineImageAdapter(self, images));

        // The label follows the liked flag; for example, a liked post with 12 likes reads "已赞 12".
        tvSupport.setText((detail.isIsSupport() ? "已赞 " : "点赞 ") + dynamic.getSupportCount());
        tvComment.setText("评论 " + dynamic.getReplyCount());
    }

    public final void support() {
        // No failure handler is given here, and detail is only changed on success.
        MainApi.instance.supportResource(CLASS_DYNAMIC, dynamicId, self, new HttpCallback<JBeanDynamicSupport>() {
            @Override
            public void onSuccess(JBeanDynamicSupport bean) {
                ToastUtils.show(self, bean.getMsg());
                if (bean.getData() != null) {
                    // The count is taken from the reply when it has data; otherwise the old count
                    // stays.
                    detail.getDynamic().supportCount = bean.getData().getCount();
                }
                // The liked flag is toggled locally, not read from the reply, so a successful call
                // on a liked post shows it as not liked.
                detail.setIsSupport(!detail.isIsSupport());
                showDetail();
            }
        });
    }
}

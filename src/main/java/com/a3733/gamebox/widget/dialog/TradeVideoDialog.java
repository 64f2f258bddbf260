/*
 * Lets the user pick one uploaded video for a trade account. The constructor builds the list and
 * calls loadVideos, which asks the videoList API for the account's videos by xhId. On success it
 * fills videos, preselects the entry whose URL equals the videoUrl passed in, and redraws. The
 * adapter reads the shared videos list and the video field, and a row tap moves the selection.
 * Cancel and confirm clicks go to consumers built from this dialog.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanIxneLorVideo;
import com.a3733.gamebox.bean.JBeanIxneLorVideo;
import com.a3733.gamebox.util.URLSpanUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.home.ui.dialog.TradeVideoConfirmConsumer;
import app.home.ui.dialog.TradeVideoDismissConsumer;
import app.home.ui.dialog.TradeVideoLinkListener;
import app.net.HttpCallback;
import app.net.MainApi;

import common.view.ViewUtils;

import lib.common.base.util.DateUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 选择交易视频：列出该小号在游戏里录制上传的视频，选中一个后确定
 */
public class TradeVideoDialog extends Dialog {

    /**
     * Used to build rows, to read resources and as the request context.
     */
    public Activity context;
    public String xhId;
    public String videoUrl;
    public BeanGame game;
    /**
     * The selected entry. Rows compare against it by reference, so it must be an object taken from
     * videos for a check mark to show.
     */
    public BeanIxneLorVideo video;
    public OnTradeVideoListener listener;
    public List<BeanIxneLorVideo> videos = new ArrayList<>();

    public TextView tvTips;
    public TextView tvEmpty;
    public RecyclerView recyclerView;
    public VideoListAdapter adapter;

    public TradeVideoDialog(Activity context, String xhId, String videoUrl) {
        super(context);
        this.context = context;
        this.xhId = xhId;
        this.videoUrl = videoUrl;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = View.inflate(context, R.layout.trade_dialog_video, null);
        setContentView(view);
        tvTips = view.findViewById(R.id.tvTips);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new VideoListAdapter();
        recyclerView.setAdapter(adapter);

        // Both buttons drop repeat clicks within 500 ms.
        RxView.clicks(view.findViewById(R.id.tvCancel)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new TradeVideoDismissConsumer(this));
        RxView.clicks(view.findViewById(R.id.tvSure)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new TradeVideoConfirmConsumer(this));
        // The request is asynchronous, so the dialog can appear with an empty list until onSuccess
        // runs.
        loadVideos();
    }

    public TradeVideoDialog setOnTradeVideoListener(OnTradeVideoListener listener) {
        this.listener = listener;
        return this;
    }

    public final void loadVideos() {
        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("xhId", xhId);
        api.request(context, new HttpCallback<JBeanIxneLorVideo>() {
            @Override
            public void onSuccess(JBeanIxneLorVideo bean) {
                JBeanIxneLorVideo.DataBean data = bean.getData();
                // A response without data leaves the tip, the list and the empty text as they
                // were.
                if (data == null) return;
                game = data.getGame();
                String gameName = game != null ? game.getTitle() : "游戏";
                // The link text is the game title, or 游戏 when the response has no game.
                // URLSpanUtil then colours the link and sends its tap to a listener built from
                // this dialog.
                tvTips.setText(Html.fromHtml("请先打开<a href=\"game\">" + gameName + "</a>录制角色视频，上传后在下方选择"));
                URLSpanUtil.process(tvTips, context.getResources().getColor(R.color.colorPrimary), true, new TradeVideoLinkListener(TradeVideoDialog.this));
                // The list is cleared before refilling, so a repeated load does not append
                // duplicates.
                videos.clear();
                if (data.getList() != null) {
                    videos.addAll(data.getList());
                }
                // Every entry is checked, and a later match overwrites an earlier one, so with
                // duplicate URLs the last one is preselected. A null videoUrl matches nothing, and
                // when nothing matches the previous selection is kept.
                for (BeanIxneLorVideo item : videos) {
                    if (item.getVideoUrl() != null && item.getVideoUrl().equals(videoUrl)) {
                        video = item;
                    }
                }
                // The empty text shows exactly when the list has no entries.
                tvEmpty.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }
        }, JBeanIxneLorVideo.class, api.buildRequest("api/ixnelor/videoList", params, !api.encryptDisabled, true));
    }

    public interface OnTradeVideoListener {
        void onConfirm(BeanIxneLorVideo video);
    }

    /**
     * 视频列表，单选
     */
    public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(context);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dp(44)));
            textView.setGravity(android.view.Gravity.CENTER_VERTICAL);
            textView.setPadding(ViewUtils.dp(15), 0, ViewUtils.dp(15), 0);
            textView.setTextSize(14);
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        /**
         * A row reads an optional check mark, then 视频 with a 1-based number, then two spaces and
         * the creation time when that time is positive. For example, the selected row at position
         * 0 reads ✔ 视频1 followed by its time. Selected rows use colorPrimary and other rows a
         * fixed dark grey.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final BeanIxneLorVideo item = videos.get(position);
            TextView textView = (TextView) holder.itemView;
            boolean selected = item == video;
            String time = item.getCreateTime() > 0 ? DateUtils.format(item.getCreateTime(), "yyyy-MM-dd HH:mm") : "";
            textView.setText((selected ? "✔ " : "") + "视频" + (position + 1) + (TextUtils.isEmpty(time) ? "" : "  " + time));
            textView.setTextColor(selected ? context.getResources().getColor(R.color.colorPrimary) : 0xFF333333);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any row can become selected. Redrawing all rows clears the check mark from
                    // the previously selected one.
                    video = item;
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }
}

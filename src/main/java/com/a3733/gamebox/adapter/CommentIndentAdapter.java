/*
 * Feeds a game's comment list into a RecyclerView that has a fixed header with the rating summary,
 * the hot/new order switch and a write button. The caller builds the adapter, then passes in the
 * rating through setRating, each loaded page through addItems, and a freshly posted comment
 * through addLocalComment. The order lives in orderType. The header and whoever reads getOrderType
 * after the "order_comment" event share it. The header must be rebound whenever rating or
 * orderType changes, and setRating and changeOrder do that themselves.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanRating;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.widget.floorview.IndentChildView;
import com.mjb.spqsy.R;

import lib.common.base.event.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Comments of one game. The header shows the rating and the order switch; switching the order
 * sends "order_comment" and the write button sends "post_comment" on the RxBus, which the comment
 * tab acts on. A comment the user just posted is kept at the top.
 */
public class CommentIndentAdapter extends HMBaseAdapter<BeanComment> {

    /**
     * These are the two values orderType can take. getOrderType hands one of them out, and
     * HeaderHolder.bind colours the matching switch from it.
     */
    public static final String ORDER_HOT = "0";
    public static final String ORDER_NEW = "1";

    public String gameId;
    public String packageName;
    public BeanGame game;
    public String orderType = ORDER_HOT;
    public BeanRating rating;
    public HeaderHolder header;

    public CommentIndentAdapter(Activity activity, String gameId, String packageName, BeanGame game) {
        super(activity);
        this.gameId = gameId;
        this.packageName = packageName;
        this.game = game;
        // The header is inflated without a parent, so the XML root's layout params are dropped.
        // The next line sets RecyclerView params so the header fills the width and wraps its
        // height.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_comment_indent_header, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header = new HeaderHolder(view);
        setHeaderViewHolder(header);
    }

    public String getOrderType() {
        return orderType;
    }

    public void setRating(BeanRating rating) {
        this.rating = rating;
        // The header ignores its position argument. Rebinding it here shows the new rating at once
        // instead of waiting for a list refresh.
        header.bind(0);
    }

    /**
     * Page 1 replaces the list with the pinned, hot and then the latest comments; later pages add
     * latest comments.
     */
    public void addItems(JBeanCommentList.DataBean data, int page) {
        // Duplicates are dropped only within this page's data, by BeanComment equality. For
        // example, on page 1, tops [A], hots [A, B] and comments [B, C] give [A, B, C]. Nothing is
        // checked against rows already shown from earlier pages.
        List<BeanComment> list = new ArrayList<>();
        if (data != null) {
            if (page == 1) {
                addAll(list, data.getTops());
                addAll(list, data.getHots());
            }
            addAll(list, data.getComments());
        }
        // A null data still reaches this call with an empty list, so the base adapter always gets
        // the page-1 flag.
        addItems(list, page == 1);
    }

    /**
     * Appends each non-null comment of source that target does not already contain, keeping source
     * order. A null source adds nothing.
     */
    public static void addAll(List<BeanComment> target, List<BeanComment> source) {
        if (source != null) {
            for (BeanComment comment : source) {
                if (comment != null && !target.contains(comment)) {
                    target.add(comment);
                }
            }
        }
    }

    public void addLocalComment(BeanComment comment) {
        // A null comment, or one already in items, changes nothing, so adding the same posted
        // comment twice does not duplicate the row.
        if (comment == null || items.contains(comment)) {
            return;
        }
        // Index 0 puts the new comment ahead of every loaded comment row.
        items.add(0, comment);
        notifyDataSetChanged();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int itemType) {
        // Every row is an IndentChildView built in code, so itemType is not consulted. The
        // explicit layout params make the row span the full width.
        IndentChildView view = new IndentChildView(activity);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    public class ViewHolder extends HMBaseViewHolder {
        public IndentChildView indentView;

        public ViewHolder(View itemView) {
            super(itemView);
            indentView = (IndentChildView) itemView;
        }

        @Override
        public void bind(int position) {
            indentView.setComment(activity, getItem(position));
        }
    }

    public class HeaderHolder extends HMBaseViewHolder {
        public TextView tvRating;
        public TextView tvRatingCount;
        public TextView tvOrderHot;
        public TextView tvOrderNew;
        public View btnPostComment;

        public HeaderHolder(View itemView) {
            super(itemView);
            tvRating = itemView.findViewById(R.id.tvRating);
            tvRatingCount = itemView.findViewById(R.id.tvRatingCount);
            tvOrderHot = itemView.findViewById(R.id.tvOrderHot);
            tvOrderNew = itemView.findViewById(R.id.tvOrderNew);
            btnPostComment = itemView.findViewById(R.id.btnPostComment);
            tvOrderHot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeOrder(ORDER_HOT);
                }
            });
            tvOrderNew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeOrder(ORDER_NEW);
                }
            });
            btnPostComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The post itself is left to whoever handles "post_comment". isClickTooFast
                    // filters repeated taps before the event goes out.
                    if (!isClickTooFast()) {
                        RxBus.Holder.INSTANCE.relay.accept("post_comment");
                    }
                }
            });
        }

        public void changeOrder(String order) {
            // Tapping the order that is already active, or tapping too fast, sends no event, so
            // listeners never get a duplicate order change.
            if (order.equals(orderType) || isClickTooFast()) {
                return;
            }
            // orderType is set before the event is sent, so a listener that calls getOrderType
            // already sees the new order. bind(0) recolours the two switches to match.
            orderType = order;
            bind(0);
            RxBus.Holder.INSTANCE.relay.accept("order_comment");
        }

        @Override
        public void bind(int position) {
            // A missing rating, or a user count of "0", shows placeholder text instead of a score.
            // Otherwise a rating of 4.5 with user_num "12" shows "4.5" and "12人评分".
            if (rating == null || "0".equals(rating.getUser_num())) {
                tvRating.setText("暂无");
                tvRatingCount.setText("暂无评分");
            } else {
                tvRating.setText(String.valueOf(rating.getRating()));
                tvRatingCount.setText(rating.getUser_num() + "人评分");
            }
            // Any orderType other than ORDER_HOT marks the new switch as selected.
            boolean hot = ORDER_HOT.equals(orderType);
            int selected = activity.getResources().getColor(R.color.colorPrimary);
            int normal = activity.getResources().getColor(R.color.gray140);
            tvOrderHot.setTextColor(hot ? selected : normal);
            tvOrderNew.setTextColor(hot ? normal : selected);
        }
    }
}

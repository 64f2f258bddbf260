/*
 * Lists the current user's experience history with a header row in front. Adapter position 0 is
 * always drawn as the header, built from the logged-in user rather than from the list item, and
 * every later position is a record row built from a JBeanExpRecord.RecordBean. getItemType routes
 * through getViewType to pick the row type, and onCreate inflates the matching layout for it.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanExpRecord;
import com.mjb.spqsy.R;

import lib.common.base.image.ImageLoader;
import lib.common.base.util.DateUtils;

import app.core.UserManager;

public class UserExpRecordAdapter extends HMBaseAdapter {

    public UserExpRecordAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemType(int position, Object o) {
        JBeanExpRecord.RecordBean bean = (JBeanExpRecord.RecordBean) o;
        // The type depends only on position, so whatever item sits at position 0 is never shown as
        // a record.
        return getViewType(position);
    }

    public int getViewType(int position) {
        if (position == 0) {
            return 1;
        }
        return 2;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new HeaderViewHolder(inflateItemView(parent, R.layout.item_user_exp_header));
        } else {
            // Record rows reuse the gold record layout; its order id and result views are hidden
            // in the holder's constructor.
            return new ViewHolder(inflateItemView(parent, R.layout.item_user_gold_record));
        }
    }

    public class HeaderViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivAvatar)
        public ImageView ivAvatar;
        @BindView(R.id.tvExp)
        public TextView tvExp;
        @BindView(R.id.tvNext)
        public TextView tvNext;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            UserManager userManager = UserManager.INSTANCE;
            BeanUser user = userManager.getUser();

            // With no logged-in user, the header keeps whatever its views already showed.
            if (user == null) return;

            ImageLoader.load(activity, user.getAvatar(), ivAvatar);
            tvExp.setText("当前经验：" + user.getExpSum());
            tvNext.setText("下一等级：" + user.getExpNext());
        }
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvCreateTime)
        public TextView tvCreateTime;
        @BindView(R.id.tvRuleName)
        public TextView tvRuleName;
        @BindView(R.id.tvNum)
        public TextView tvNum;
        @BindView(R.id.tvResult)
        public TextView tvResult;
        @BindView(R.id.tvOrderId)
        public TextView tvOrderId;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvOrderId.setVisibility(View.GONE);
            tvResult.setVisibility(View.GONE);
        }

        @Override
        public void bind(int position) {
            JBeanExpRecord.RecordBean bean = (JBeanExpRecord.RecordBean) getItem(position);

            // Record times are shown with a fixed pattern, down to the second.
            tvCreateTime.setText(DateUtils.format(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            tvRuleName.setText(bean.getRuleName());
            int num = bean.getNum();
            // Positive amounts get an explicit plus sign, so 5 shows as "+5", while -3 and 0 show
            // as "-3" and "0" from their own string form.
            tvNum.setText((num > 0 ? "+" : "") + num);
        }
    }
}

/*
 * Lists the questions tied to the current user, and one adapter serves two screens chosen by the
 * type passed at construction. Each row shows the game's icon and name, the question and its time,
 * plus an answer line whose text and visibility depend on type. A tap opens the game page, built
 * from the few game fields the question carries.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.question.BeanAnswer;
import com.a3733.gamebox.bean.question.BeanAnswerDetail;
import com.a3733.gamebox.bean.question.BeanQuestion;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.mjb.spqsy.R;

import lib.common.base.image.ImageLoader;
import lib.common.base.util.DateUtils;

import java.util.List;

/**
 * 我的问答：type 1 是我提的问题（带回答数），type 2 是我回答过的问题（带我的回答）
 */
public class GameQuestionMineAdapter extends HMBaseAdapter<BeanQuestion> {

    /**
     * Fixed at construction. A value of 2 selects the answered-by-me layout, and every other value
     * selects the asked-by-me layout.
     */
    public int type;

    public GameQuestionMineAdapter(Activity activity, int type) {
        super(activity);
        this.type = type;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int itemType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_question_mine));
    }

    public class ViewHolder extends HMBaseViewHolder {
        public ImageView ivGameIcon;
        public TextView tvGameName;
        public TextView tvContent;
        public TextView tvAnswer;
        public TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
            tvGameName = itemView.findViewById(R.id.tvGameName);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvAnswer = itemView.findViewById(R.id.tvAnswer);
            tvTime = itemView.findViewById(R.id.tvTime);
        }

        @Override
        public void bind(int position) {
            final BeanQuestion item = getItem(position);
            ImageLoader.loadRoundImage(activity, item.getTitlepic(), ivGameIcon, 8, R.drawable.shape_place_holder);
            tvGameName.setText(item.getGameName());
            tvContent.setText(item.getContent());
            tvTime.setText(DateUtils.formatTime(activity, item.getCreateTime()));

            BeanAnswer answer = item.getAnswer();
            List<BeanAnswerDetail> answers = answer == null ? null : answer.getAnswers();
            // Content of the first answer. It is null when there is no answer object, no answer
            // list, or an empty list.
            String first = answers == null || answers.isEmpty() ? null : answers.get(0).getContent();
            if (type == 2) {
                tvAnswer.setText("我的回答：" + (first == null ? "" : first));
            } else {
                int total = answer == null ? 0 : answer.getAnswerTotal();
                // A total of 3 reads "共3个回答：" followed by the first answer's content. A total of
                // 0, or a missing answer object, reads "暂无回答".
                tvAnswer.setText(total == 0 ? "暂无回答" : "共" + total + "个回答：" + first);
            }
            // The line is hidden only in type 2, and only when there is no first answer. Type 1
            // always shows it.
            tvAnswer.setVisibility(type == 2 && TextUtils.isEmpty(first) ? View.GONE : View.VISIBLE);

            // The row leads to the game the question was asked about.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A question with game id 0 has no game to open, so the tap is ignored.
                    if (isClickTooFast() || item.getGameId() == 0) {
                        return;
                    }
                    // Only id, title and icon are filled, which is all the question carries about
                    // its game.
                    BeanGame game = new BeanGame();
                    game.setId(String.valueOf(item.getGameId()));
                    game.setTitle(item.getGameName());
                    game.setTitlepic(item.getTitlepic());
                    GameDetailActivity.start(activity, game);
                }
            });
        }
    }
}

/*
 * Turns each emission into a click on tvSubmitReplyGray through
 * QuestionDetailActivity.onViewClick, which holds the actual handling; the emitted value is
 * ignored.
 */
package app.ui.question.listener;

import com.a3733.gamebox.ui.question.QuestionDetailActivity;

import io.reactivex.functions.Consumer;

public class SubmitReplyGrayConsumer implements Consumer<Object> {
    public final QuestionDetailActivity activity;

    public SubmitReplyGrayConsumer(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        QuestionDetailActivity.onViewClick(activity, activity.tvSubmitReplyGray);
    }
}

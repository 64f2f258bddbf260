/*
 * Turns each emission into a click on tvSubmitReplyGreen through
 * QuestionDetailActivity.onViewClick, which holds the actual handling; the emitted value is
 * ignored.
 */
package app.ui.question.listener;

import com.a3733.gamebox.ui.question.QuestionDetailActivity;

import io.reactivex.functions.Consumer;

public class SubmitReplyGreenConsumer implements Consumer<Object> {
    public final QuestionDetailActivity activity;

    public SubmitReplyGreenConsumer(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        QuestionDetailActivity.onViewClick(activity, activity.tvSubmitReplyGreen);
    }
}

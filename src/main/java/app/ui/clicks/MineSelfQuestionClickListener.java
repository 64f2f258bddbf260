package app.ui.clicks;

import com.a3733.gamebox.ui.MainMySelfFragment;
import com.a3733.gamebox.ui.question.mine.MyQuestionActivity;

import io.reactivex.functions.Consumer;
import lib.common.base.util.IntentUtils;

public class MineSelfQuestionClickListener implements Consumer<Object> {

    public final MainMySelfFragment mainMySelfFragment;

    public MineSelfQuestionClickListener(MainMySelfFragment mainMySelfFragment) {
        this.mainMySelfFragment = mainMySelfFragment;
    }

    @Override
    public void accept(Object o) {
        // When checkLogin returns false, nothing opens. My questions is shown only after the
        // login check passes.
        if (!MainMySelfFragment.checkLogin(mainMySelfFragment, true)) {
            return;
        }

        IntentUtils.start(mainMySelfFragment.activity, MyQuestionActivity.class);
    }
}

/*
 * Submit handler for the question dialog. It trims the typed text and rejects empty input with a
 * toast, then sends game_id, content and pid to api/game/addGameQA. On success it adds the text to
 * the hosting question screen and closes the dialog. In the empty-input message, type 1 selects
 * the question wording and any other value the answer wording.
 */
package app.home.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.question.QuestionActivity;
import com.a3733.gamebox.ui.question.QuestionDetailActivity;
import com.a3733.gamebox.widget.dialog.QuestionDialog;

import app.net.HttpCallback;
import app.net.MainApi;

import common.view.ViewUtils;

import lib.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;

public class QuestionSubmitConsumer implements Consumer<Object> {
    public final QuestionDialog dialog;
    public final Activity activity;
    public final int type;
    public final String gameId;
    public final String pid;

    public QuestionSubmitConsumer(QuestionDialog dialog, Activity activity, int type, String gameId, String pid) {
        this.dialog = dialog;
        this.activity = activity;
        this.type = type;
        this.gameId = gameId;
        this.pid = pid;
    }

    @Override
    public void accept(Object o) {
        String content = dialog.etEdit.getText().toString().trim();
        // Whitespace-only text is empty after trim, so nothing is sent and the loading indicator
        // is never shown.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(activity, new StringBuilder("请先填写要提交的").append(type == 1 ? "问题" : "回答").toString());
            return;
        }

        // Both callback branches hide this loading indicator, so each request outcome clears it.
        ViewUtils.showLoading(activity, "请稍等……");
        MainApi api = MainApi.instance;
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                JBeanBase bean = (JBeanBase) result;
                ViewUtils.hideLoading();
                ToastUtils.show(QuestionSubmitConsumer.this.activity, bean.getMsg());
                // Only QuestionActivity and QuestionDetailActivity hosts get the new entry added
                // locally. Any other host only sees the toast and the closed dialog.
                if (dialog.activity instanceof QuestionActivity) {
                    ((QuestionActivity) dialog.activity).addLocalQuestion(content);
                } else if (dialog.activity instanceof QuestionDetailActivity) {
                    ((QuestionDetailActivity) dialog.activity).addLocalQuestion(content);
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(int code, String msg) {
                ViewUtils.hideLoading();
                // Failure shows the server message but does not dismiss, so the typed text stays
                // in the open dialog.
                ToastUtils.show(QuestionSubmitConsumer.this.activity, msg);
            }
        };
        // LinkedHashMap keeps the parameters in insertion order: game_id, content, pid.
        LinkedHashMap params = new LinkedHashMap();
        params.put("game_id", gameId);
        params.put("content", content);
        params.put("pid", pid);
        // buildRequest receives the inverse of api.encryptDisabled and true as its last two flags,
        // and the response is parsed as JBeanBase.
        api.request(activity, callback, JBeanBase.class, api.buildRequest("api/game/addGameQA", params, !api.encryptDisabled, true));
    }
}

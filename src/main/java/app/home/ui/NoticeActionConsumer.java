/*
 * On a click, passes the notice's action text and the notice board's context to
 * DeviceUtils.handleActionText, which decides what that text triggers.
 */
package app.home.ui;

import com.a3733.gamebox.bean.BeanNotice;
import com.a3733.gamebox.widget.NoticeBoard;

import lib.util.DeviceUtils;

import io.reactivex.functions.Consumer;

public class NoticeActionConsumer implements Consumer<Object> {
    public final NoticeBoard board;
    public final BeanNotice notice;

    public NoticeActionConsumer(NoticeBoard board, BeanNotice notice) {
        this.board = board;
        this.notice = notice;
    }

    @Override
    public void accept(Object o) {
        DeviceUtils.handleActionText(board.context, notice.getActionText());
    }
}

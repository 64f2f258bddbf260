/*
 * Handles the trade status reply on the detail page. It stores tradeStatus, chooses the texts and
 * enabled state of btnDelete and btnBuySell from whether the user owns the order, owns the trade
 * or is a visitor, and then fetches other trades of the same game into llMoreConsumer and the
 * adapter. A failed status request only hides the action bar and skips that second request.
 */
package app.base.core.ui.ixnelor;

import android.view.View;

import com.a3733.gamebox.bean.BeanIxneLorTrade;
import com.a3733.gamebox.bean.BeanStatus;
import com.a3733.gamebox.bean.JBeanIxneLorStatus;
import com.a3733.gamebox.bean.JBeanIxneLorTrade;
import com.a3733.gamebox.ui.ixnelor.IxneLorDetailActivity;

import app.net.HttpCallback;
import app.net.MainApi;

import java.util.List;

/**
 * 交易状态：记下 tradeStatus（1 审核中、2 审核未通过、3 出售中、4 已下架、5 已出售、6 已撤销），按买卖身份安排底部按钮，
 * 再加载同一游戏的其他在售小号（排除本条）
 */
public class TradeStatusCallback extends HttpCallback<JBeanIxneLorStatus> {

    public final IxneLorDetailActivity activity;
    /**
     * Passed to the second request along with the game id, so the shown trade is left out of its
     * own list.
     */
    public final int tradeId;

    public TradeStatusCallback(IxneLorDetailActivity activity, int tradeId) {
        this.activity = activity;
        this.tradeId = tradeId;
    }

    @Override
    public void onSuccess(JBeanIxneLorStatus bean) {
        JBeanIxneLorStatus.DataBean data = bean.getData();
        // A missing data block or a closed page leaves the bar as it was and also skips the
        // more-trades request.
        if (data == null || activity.isClosed()) {
            return;
        }
        // Kept on the activity before the buttons are chosen, since the checks below read it from
        // there.
        activity.tradeStatus = data.getStatus();
        BeanStatus statusInfo = data.getStatusInfo();
        // statusStr matters only for a visitor when the trade is not on sale.
        String statusStr = statusInfo != null ? statusInfo.getStr() : null;

        String deleteText = null;
        String buySellText = null;
        // A null text hides its button; buySellEnabled turns false only in the visitor case that
        // shows the server's status text.
        boolean buySellEnabled = true;
        // The order owner check comes first, so a user who is both order owner and trade owner
        // gets the order owner's buttons.
        if (activity.isOrderOwner) {
            // A status outside 1 to 6 gives the order owner no button at all, and the bar is
            // hidden below.
            if (activity.tradeStatus >= 1 && activity.tradeStatus <= 6) {
                deleteText = "删除订单";
            }
        } else if (activity.isTradeOwner) {
            // A status not listed falls through the switch with both texts null, hiding the bar.
            switch (activity.tradeStatus) {
                case 1:
                    deleteText = "取消出售";
                    break;
                case 2:
                case 4:
                    deleteText = "取消出售";
                    buySellText = "重新上架";
                    break;
                case 3:
                    deleteText = "取消出售";
                    buySellText = "下架";
                    break;
                case 5:
                case 6:
                    deleteText = "删除";
                    break;
            }
        } else if (activity.tradeStatus == 3) {
            buySellText = "立即购买";
        } else if (statusStr != null) {
            buySellText = statusStr;
            buySellEnabled = false;
        }

        activity.btnDelete.setVisibility(deleteText == null ? View.GONE : View.VISIBLE);
        activity.btnDelete.setText(deleteText);
        activity.btnBuySell.setVisibility(buySellText == null ? View.GONE : View.VISIBLE);
        activity.btnBuySell.setText(buySellText);
        // Set on every reply so a button disabled by an earlier reply is enabled again.
        activity.btnBuySell.setEnabled(buySellEnabled);
        // The bar hides only when both buttons are hidden.
        activity.llAction.setVisibility(deleteText == null && buySellText == null ? View.GONE : View.VISIBLE);

        loadMoreTrades();
    }

    @Override
    public void onFailure(int code, String msg) {
        // Hides both buttons together; tradeStatus keeps its previous value.
        activity.llAction.setVisibility(View.GONE);
    }

    /**
     * 同一游戏的其他在售小号，第一页
     */
    public final void loadMoreTrades() {
        // Without a game id nothing is requested and llMoreConsumer keeps its current visibility.
        if (activity.gameId == null) {
            return;
        }
        MainApi.instance.getTradeList(activity.self, 1, "0", "0", "0", "0", activity.gameId, String.valueOf(tradeId),
                new HttpCallback<JBeanIxneLorTrade>() {
                    @Override
                    public void onSuccess(JBeanIxneLorTrade bean) {
                        JBeanIxneLorTrade.DataBean data = bean.getData();
                        if (data == null || activity.isClosed()) {
                            return;
                        }
                        List<BeanIxneLorTrade> list = data.getList();
                        boolean empty = list == null || list.isEmpty();
                        // An empty or null list hides the section; addItems still receives the
                        // list, null included.
                        activity.llMoreConsumer.setVisibility(empty ? View.GONE : View.VISIBLE);
                        activity.adapter.addItems(list, true);
                    }

                    @Override
                    public boolean isShowToast() {
                        return false;
                    }
                });
    }
}

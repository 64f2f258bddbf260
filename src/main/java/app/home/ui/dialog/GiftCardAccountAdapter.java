/*
 * List adapter that shows the nicknames of the gift-card dialog's accounts, reached through the
 * account picker's reference to that dialog. Each row is a plain TextView built in code and reused
 * through convertView. GiftCardAccountClickListener indexes the same account list by position.
 */
package app.home.ui.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.a3733.gamebox.widget.dialog.IxnelorGiftCardDialog;

import common.view.ViewUtils;

public class GiftCardAccountAdapter extends BaseAdapter {
    public final IxnelorGiftCardDialog.AccountPickerDialog listener;

    public GiftCardAccountAdapter(IxnelorGiftCardDialog.AccountPickerDialog listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null account list counts as empty, so the list shows no rows.
        return listener.dialog.accounts == null ? 0 : listener.dialog.accounts.size();
    }

    @Override
    public Object getItem(int position) {
        // Items and ids are not exposed; the click listener reads the account list by position
        // instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // New rows get a white background and grey 15sp text that is single-line, right-aligned
        // and ellipsized at the end. They also get 35dp right padding and a fixed 50dp height.
        if (convertView == null) {
            textView = new TextView(listener.dialog.context);
            textView.setBackgroundColor(0xffffffff);
            textView.setPadding(0, 0, ViewUtils.dp2px(35.0F), 0);
            textView.setTextColor(0xff888888);
            textView.setTextSize(15);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dp2px(50.0F)));
        } else {
            textView = (TextView) convertView;
        }
        // Text is set on every call, for new and reused rows alike, so a recycled row shows the
        // nickname for its current position.
        textView.setText(listener.dialog.accounts.get(position).getNickname());
        return textView;
    }

}

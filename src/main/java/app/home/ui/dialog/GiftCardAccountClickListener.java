/*
 * Applies a tapped row in the account picker. It stores that account as the gift-card dialog's
 * selection, refreshes the dialog's account view and closes the picker.
 */
package app.home.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.a3733.gamebox.widget.dialog.IxnelorGiftCardDialog;

public class GiftCardAccountClickListener implements AdapterView.OnItemClickListener {
    public final IxnelorGiftCardDialog.AccountPickerDialog listener;

    public GiftCardAccountClickListener(IxnelorGiftCardDialog.AccountPickerDialog listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the same accounts list whose size the adapter reports as its count.
        listener.dialog.selectedAccount = listener.dialog.accounts.get(position);
        listener.dialog.updateAccountView();
        listener.dismiss();
    }
}

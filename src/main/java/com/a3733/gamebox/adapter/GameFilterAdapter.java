/*
 * Shows a list of filter choices and tracks the chosen one by its id in selectedId. bind marks the
 * chosen row's text as selected, and the first row stands in when selectedId is null. refreshItems
 * changes the choice and rebinds the list. Taps go to an optional listener with the item and its
 * current position, and getSelectedItem maps selectedId back to an item.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanIdTitle;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GameFilterAdapter extends HMBaseAdapter<BeanIdTitle> {

    /**
     * Holds the id of the chosen item, compared with each item's id by equals. It stays null until
     * refreshItems or outside code sets it.
     */
    public String selectedId;

    /**
     * An empty selectedId means the first item, which matches how bind highlights position 0
     * when nothing is selected. Returns null when no item carries the selected id.
     */
    public BeanIdTitle getSelectedItem() {
       if (TextUtils.isEmpty(selectedId)) {
           // The list must not be empty here, because items.get(0) is read without a size check.
           return items.get(0);
       }
       for (BeanIdTitle item : items) {
           if (item.getId().equals(selectedId)) {
               return item;
           }
       }
       return null;
    }

    public OnItemClickListener itemClickListener;

    public GameFilterAdapter(Activity context) {
        super(context);
        footerEnabled = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_game_filter));
    }

    /**
     * Takes an index into the item list, not an id. notifyDataSetChanged rebinds every row, so the
     * old row loses its highlight and the new one gains it.
     */
    public void refreshItems(int index) {
        BeanIdTitle item = getItem(index);
        selectedId = item.getId();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BeanIdTitle item, int position);
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.textView)
        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            BeanIdTitle item = getItem(position);

            textView.setText(item.getTitle());
            // With nothing chosen, only position 0 is highlighted. Once an id is set, a row is
            // highlighted when its id equals selectedId, so two rows with the same id would both
            // be highlighted.
            if (selectedId == null && position == 0) {
                textView.setSelected(true);
            } else {
                textView.setSelected(item.getId().equals(selectedId));
            }

            // throttleFirst lets through only the first tap in each 500 ms window, so a quick
            // double tap reports a single click.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (itemClickListener != null) {
                                // The position is read at tap time, since the position passed to
                                // bind may be stale after the list changes.
                                itemClickListener.onItemClick(item, getAdapterPosition());
                            }
                        }
                    });
        }
    }

}

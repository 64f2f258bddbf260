/*
 * Callback a banner calls with the tapped page's index and data.
 */
package lib.base.kit.widget.banner;

/**
 * A tap on a banner page: its position and the page's data.
 */
public interface ItemClickListener {

    void onItemClick(int position, Object model);
}

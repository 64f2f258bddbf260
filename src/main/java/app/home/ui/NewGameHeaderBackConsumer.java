/*
 * Click handler that forwards a back click to the header's backListener.
 */
package app.home.ui;

import com.a3733.gamebox.widget.LayoutNewGameHeader;

import io.reactivex.functions.Consumer;

public class NewGameHeaderBackConsumer implements Consumer<Object> {
    public final LayoutNewGameHeader header;

    public NewGameHeaderBackConsumer(LayoutNewGameHeader header) {
        this.header = header;
    }

    @Override
    public void accept(Object o) {
        // With no listener set, the click does nothing.
        if (header.backListener != null) header.backListener.onBackPressed();
    }
}

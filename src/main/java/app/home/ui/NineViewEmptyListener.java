/*
 * Implements NineView.EmptyListener and declares no members of its own.
 */
package app.home.ui;

import com.a3733.gamebox.widget.NineView;

public class NineViewEmptyListener implements NineView.EmptyListener {
}

/*
 * Selection listener for the game category dialog that holds the game hall fragment; it is
 * attached when the dialog is first built.
 */
package app.lorvotra.listener;

import com.a3733.gamebox.ui.lorvotra.MainLorvoTraFragment;
import com.a3733.gamebox.widget.dialog.GameCateDialog;

/**
 * 游戏大厅分类选择监听
 */
public class LorvoTraCateListener implements GameCateDialog.OnGameCateSelectedListener {

    public final MainLorvoTraFragment fragment;

    public LorvoTraCateListener(MainLorvoTraFragment fragment) {
        this.fragment = fragment;
    }

}

/*
 * Fills the title view of a game card and shows or hides its tag icon, loading the icon with Glide
 * from the game's icon-tag URL.
 */
package app.box.core.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.bumptech.glide.Glide;

public class GameViewUtils {

    // The game title, and the tag icon beside it when the game has one.
    public static void setTitleWithTag(TextView tvTitle, ImageView ivIconTag, BeanGame game) {
        tvTitle.setText(game.getTitle());
        // A layout without a tag icon passes null and gets only the title.
        if (ivIconTag == null) {
            return;
        }
        String iconTag = game.getIconTag();
        // Visibility is set on both branches, so a reused view never keeps the icon of an earlier
        // game.
        if (TextUtils.isEmpty(iconTag)) {
            ivIconTag.setVisibility(View.GONE);
        } else {
            ivIconTag.setVisibility(View.VISIBLE);
            Glide.with(ivIconTag).load(iconTag).into(ivIconTag);
        }
    }
}

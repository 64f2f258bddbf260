/*
 * Picks a name colour and weight from a user's two flags, and turns comment HTML into styled text
 * with trailing whitespace removed. Official status is checked first, so a user flagged both
 * official and SVIP gets the official colour.
 */
package app.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Html;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanUser;
import com.mjb.spqsy.R;

/**
 * How user names and comment texts are shown: official accounts in red, SVIP members in gold and
 * bold, everyone else in the normal text colour.
 */
public class UserColorUtil {

    public static int getNameColor(Resources resources, BeanUser user) {
        // A null user fails both checks and gets the normal colour.
        if (user != null && user.getIsOfficial()) {
            return resources.getColor(R.color.user_name_official);
        }
        if (user != null && user.getIsSvip()) {
            return resources.getColor(R.color.user_name_svip);
        }
        return resources.getColor(R.color.user_name_normal);
    }

    public static void applyNameStyle(Resources resources, BeanUser user, TextView textView) {
        textView.setTextColor(getNameColor(resources, user));
        // Bold follows the same two flags as the colour, so a null user is shown in normal weight.
        boolean marked = user != null && (user.getIsOfficial() || user.getIsSvip());
        textView.setTypeface(null, marked ? Typeface.BOLD : Typeface.NORMAL);
    }

    /**
     * The comment text with its HTML marks (line breaks, bold, entities) applied.
     */
    public static CharSequence formatContent(Activity activity, String content) {
        if (content == null) {
            return "";
        }
        // Newlines become <br> because Html.fromHtml treats a raw newline as plain whitespace.
        CharSequence text = Html.fromHtml(content.replace("\n", "<br>"));
        int end = text.length();
        // fromHtml can leave trailing line breaks, so trailing whitespace is cut. For example
        // "hi\n" becomes "hi<br>", then "hi\n", then "hi".
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(0, end);
    }
}

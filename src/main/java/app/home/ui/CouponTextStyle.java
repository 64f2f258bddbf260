/*
 * A span style that draws its text at 13dp, converted to pixels, in the text color held by the
 * given RecentDlSwitcher. The color is read each time the text is drawn.
 */
package app.home.ui;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

import com.a3733.gamebox.widget.RecentDlSwitcher;

import common.view.ViewUtils;

public class CouponTextStyle extends CharacterStyle {
    public final RecentDlSwitcher switcher;

    public CouponTextStyle(RecentDlSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setTextSize(ViewUtils.dp2px(13.0F));
        tp.setColor(switcher.textColor);
    }
}

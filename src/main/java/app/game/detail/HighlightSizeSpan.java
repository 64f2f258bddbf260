/*
 * Span that sets an absolute text size and paints the spanned text opaque red (0xFFF70000); the
 * activity argument is not kept.
 */
package app.game.detail;

import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;

import com.a3733.gamebox.ui.game.GameDetailActivity;

public class HighlightSizeSpan extends AbsoluteSizeSpan {
    public HighlightSizeSpan(GameDetailActivity activity, int size) {
        super(size);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(0xFFF70000);
        super.updateDrawState(ds);
    }
}

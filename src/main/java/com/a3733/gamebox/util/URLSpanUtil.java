/*
 * Rewrites the link spans already in a TextView's text into clickable spans. Each new span reports
 * the old span's url to a listener and paints its text in the chosen colour. Text without spans is
 * left alone; otherwise a copy with the replaced spans is set back, and a link movement method is
 * installed so taps reach the spans.
 */
package com.a3733.gamebox.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Turns the links (URLSpans) of a TextView's text into clickable spans that call the listener with
 * their url, in the given colour, with or without underline.
 */
public class URLSpanUtil {

    public interface OnUrlClickListener {
        void onUrlClick(String url);
    }

    public static void process(TextView textView, OnUrlClickListener listener) {
        // The short form keeps the text's current colour and underlines the links.
        process(textView, textView.getCurrentTextColor(), true, listener);
    }

    public static void process(TextView textView, final int color, final boolean underline, final OnUrlClickListener listener) {
        CharSequence text = textView.getText();
        // A plain string carries no URLSpan, so nothing changes and no movement method is set.
        if (!(text instanceof Spanned)) {
            return;
        }
        // The SpannableString copy is mutable, so spans can be removed and added without touching
        // the TextView's current text.
        SpannableString spannable = new SpannableString(text);
        for (final URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            // Start and end are read before removeSpan, because a removed span no longer has a
            // position.
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        // The url comes from the removed span, which this click handler still
                        // holds.
                        listener.onUrlClick(span.getURL());
                    }
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    paint.setColor(color);
                    paint.setUnderlineText(underline);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        // Without LinkMovementMethod the TextView does not deliver taps to a ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}

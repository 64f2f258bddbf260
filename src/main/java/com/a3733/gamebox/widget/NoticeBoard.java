/*
 * A vertical LinearLayout that keeps its constructor's Context in a public field; it adds no
 * children or behaviour of its own.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Notice area of the game detail tab. The notices' actions run with this board's context.
 */
public class NoticeBoard extends LinearLayout {

    public Context context;

    public NoticeBoard(Context context) {
        this(context, null);
    }

    public NoticeBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
    }
}

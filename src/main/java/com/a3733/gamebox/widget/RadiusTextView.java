/*
 * A TextView whose setBackgroundColor builds a new GradientDrawable with the current corner radius
 * (3dp by default) instead of a flat colour.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView with rounded corners: a background colour set in code keeps the rounded shape.
 */
public class RadiusTextView extends AppCompatTextView {

    public float radius;

    public RadiusTextView(Context context) {
        this(context, null);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle keeps the usual TextView default styling.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RadiusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = 3 * getResources().getDisplayMetrics().density;
    }

    /**
     * Only stores the radius. It applies at the next setBackgroundColor call, and the current
     * background keeps its old corners.
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }

    @Override
    public void setBackgroundColor(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        setBackground(drawable);
    }
}

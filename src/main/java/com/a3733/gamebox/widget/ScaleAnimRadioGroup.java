/*
 * Radio group that installs its own checked-change listener in the constructor. That listener
 * plays a scale-up animation on the newly checked child and then forwards the event to the
 * listener callers set. The overridden setter only stores the caller's listener.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * RadioGroup whose newly checked button grows back from a smaller scale. The listener set from
 * outside is still called, after the animation has started.
 */
public class ScaleAnimRadioGroup extends RadioGroup {

    /**
     * This is the caller's listener; when it is null, only the animation runs.
     */
    public OnCheckedChangeListener checkedChangeListener;

    public ScaleAnimRadioGroup(Context context) {
        this(context, null);
    }

    public ScaleAnimRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // clearCheck reports NO_ID, which has no button to animate.
                if (checkedId != View.NO_ID) {
                    View view = findViewById(checkedId);
                    if (view != null) {
                        // Starting at 0.8 and animating to 1 over 200 ms gives the grow-back
                        // effect; the animation is started before the caller's listener runs.
                        view.setScaleX(0.8f);
                        view.setScaleY(0.8f);
                        view.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
                    }
                }
                if (checkedChangeListener != null) {
                    checkedChangeListener.onCheckedChanged(group, checkedId);
                }
            }
        });
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }
}

/*
 * Shows the transform screen's guide overlay. The overlay appears when the list has a laid-out
 * view at adapter position 0, the stored preference flag reads true and the my-transform label
 * exists. It inflates the guide layout onto the window's decor view and posts a step that places
 * the item guide against that item view and label.
 */
package app.dalromex.tab.callback;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.gamebox.adapter.GameTransformAdapter;
import com.a3733.gamebox.ui.dalromex.tab.GameTransformMainActivity;
import com.mjb.spqsy.R;

import app.core.AppPrefs;
import app.guide.overlay.TransFormGuide;
import app.guide.overlay.TransFormItemGuide;

public class GuideTask implements Runnable {
    public final GameTransformAdapter adapter;

    public GuideTask(GameTransformAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // The adapter's activity must be a GameTransformMainActivity, or this cast throws.
        View view = ((GameTransformMainActivity) adapter.activity).recyclerView.getLayoutManager().findViewByPosition(0);
        if (view != null) {
            TransFormGuide guideManager = TransFormGuide.getInstance();
            GameTransformMainActivity activity = (GameTransformMainActivity) adapter.activity;
            Activity host = activity.self;
            TextView tvMyTransForm = activity.tvMyTransForm;
            // Overlay the guide on the window's decor view until it has been shown once
            if (AppPrefs.INSTANCE.preferences.getBoolean("show_trans_form_activity_guide", true) && tvMyTransForm != null) {
                View guideView = View.inflate(host, R.layout.view_guide_activity_trans_form, null);
                ViewGroup decorView = (ViewGroup) host.getWindow().getDecorView();
                guideView.setClickable(true);
                // Width and height of -1 are MATCH_PARENT, so the clickable overlay covers the
                // whole window and absorbs touches beneath it.
                decorView.addView(guideView, -1, -1);
                view.post(new TransFormItemGuide(guideManager, guideView, tvMyTransForm, view, decorView));
            }
        }
    }
}

// Stand-in for JiaoZiVideoPlayer's (jiecaovideoplayer, a modified fork; no served version fits)
// fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard: JCVideoPlayer with a thumb, a title, a
// start button and a loading spinner.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class JCVideoPlayerStandard extends JCVideoPlayer {

    public ImageView thumbImageView;
    public TextView titleTextView;
    public ImageView startButton;
    public ProgressBar loadingProgressBar;

    public JCVideoPlayerStandard(Context context) {
        this(context, null);
    }

    /**
     * Builds its views in code instead of inflating the library's layout, and has none of the
     * library's seek bar, time labels, back button or bottom progress bar.
     */
    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine(true);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        titleTextView.setPadding(padding, padding, padding, padding);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        int size = (int) (48 * getResources().getDisplayMetrics().density);
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        startButton.setOnClickListener(this);
        addView(startButton, new LayoutParams(size, size, Gravity.CENTER));

        loadingProgressBar = new ProgressBar(context);
        addView(loadingProgressBar, new LayoutParams(size, size, Gravity.CENTER));
        setState(CURRENT_STATE_NORMAL);
    }

    @Override
    public boolean setUp(String url, int screen, Object... objects) {
        boolean changed = super.setUp(url, screen, objects);
        titleTextView.setText(objects != null && objects.length > 0 && objects[0] != null ? String.valueOf(objects[0]) : "");
        return changed;
    }

    @Override
    public void setState(int state) {
        super.setState(state);
        if (thumbImageView == null) {
            return;
        }
        boolean idle = state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_AUTO_COMPLETE || state == CURRENT_STATE_ERROR;
        thumbImageView.setVisibility(idle || state == CURRENT_STATE_PREPARING ? View.VISIBLE : View.INVISIBLE);
        titleTextView.setVisibility(state == CURRENT_STATE_PLAYING ? View.INVISIBLE : View.VISIBLE);
        loadingProgressBar.setVisibility(state == CURRENT_STATE_PREPARING ? View.VISIBLE : View.INVISIBLE);
        startButton.setVisibility(idle || state == CURRENT_STATE_PAUSE ? View.VISIBLE : View.INVISIBLE);
    }
}

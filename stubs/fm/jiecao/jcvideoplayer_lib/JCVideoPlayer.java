// Stand-in for JiaoZiVideoPlayer's (jiecaovideoplayer, a modified fork; no served version fits)
// fm.jiecao.jcvideoplayer_lib.JCVideoPlayer: a FrameLayout that plays one url on a TextureView
// through JCMediaManager's MediaPlayer. A tap starts, pauses or resumes. It has no full-screen mode.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

public abstract class JCVideoPlayer extends FrameLayout implements View.OnClickListener, TextureView.SurfaceTextureListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    static boolean saveProgress = true;

    public int currentState = CURRENT_STATE_NORMAL;
    public int currentScreen;
    public String url;
    public Object[] objects;
    public FrameLayout textureViewContainer;
    public TextureView textureView;

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureViewContainer = new FrameLayout(context);
        addView(textureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(this);
    }

    /** Leaves full screen; this player has none, so there is nothing to leave. */
    public static boolean backPress() {
        // Always false in this stub, unlike the library, where backPress leaves full screen and
        // returns true when it did, so the caller can skip its own back handling.
        return false;
    }

    public static void releaseAllVideos() {
        JCMediaManager.instance().releaseMediaPlayer();
    }

    /** Whether a stopped video later starts again where it stopped. */
    public static void setSaveProgress(boolean save) {
        // Positions stay only in JCMediaManager's in-memory map, so they are lost when the process
        // ends, unlike the library, which keeps them in SharedPreferences.
        saveProgress = save;
    }

    public boolean setUp(String url, int screen, Object... objects) {
        if (this.url != null && this.url.equals(url) && JCMediaManager.instance().listener == this) {
            return false;
        }
        if (JCMediaManager.instance().listener == this) {
            JCMediaManager.instance().releaseMediaPlayer();
        }
        this.url = url;
        this.currentScreen = screen;
        this.objects = objects;
        setState(CURRENT_STATE_NORMAL);
        return true;
    }

    public void startVideo() {
        if (url == null || url.isEmpty()) {
            return;
        }
        JCMediaManager.instance().releaseMediaPlayer();
        textureViewContainer.removeAllViews();
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        textureViewContainer.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        JCMediaManager.instance().listener = this;
        setState(CURRENT_STATE_PREPARING);
    }

    @Override
    public void onClick(View v) {
        JCMediaManager manager = JCMediaManager.instance();
        if (currentState == CURRENT_STATE_PLAYING && manager.listener == this && manager.mediaPlayer != null) {
            manager.mediaPlayer.pause();
            setState(CURRENT_STATE_PAUSE);
        } else if (currentState == CURRENT_STATE_PAUSE && manager.listener == this && manager.mediaPlayer != null) {
            manager.mediaPlayer.start();
            setState(CURRENT_STATE_PLAYING);
        } else if (currentState != CURRENT_STATE_PREPARING) {
            startVideo();
        }
    }

    /** Sets the state and shows it; subclasses update their controls here. */
    public void setState(int state) {
        currentState = state;
    }

    /** The media player was released: the surface goes and the player shows its first frame again. */
    public void onReleased() {
        textureViewContainer.removeAllViews();
        textureView = null;
        setState(CURRENT_STATE_NORMAL);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (JCMediaManager.instance().listener == this) {
            JCMediaManager.instance().prepare(this, url, new Surface(surface));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (JCMediaManager.instance().listener == this) {
            JCMediaManager.instance().releaseMediaPlayer();
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}

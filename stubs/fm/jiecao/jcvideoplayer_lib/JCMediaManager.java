// Stand-in for JiaoZiVideoPlayer's (jiecaovideoplayer, a modified fork; no served version fits)
// fm.jiecao.jcvideoplayer_lib.JCMediaManager: the one shared android.media.MediaPlayer.
package fm.jiecao.jcvideoplayer_lib;

import android.media.MediaPlayer;
import android.view.Surface;

import java.util.HashMap;
import java.util.Map;

public class JCMediaManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

    private static JCMediaManager instance;

    public MediaPlayer mediaPlayer;
    public String url;
    /** The player whose surface the media plays on; told of every state change. */
    JCVideoPlayer listener;
    /** Saved positions by url, used while JCVideoPlayer.setSaveProgress(true). */
    final Map<String, Integer> progress = new HashMap<>();

    public static synchronized JCMediaManager instance() {
        if (instance == null) {
            instance = new JCMediaManager();
        }
        return instance;
    }

    public boolean isReleased() {
        return mediaPlayer == null;
    }

    void prepare(JCVideoPlayer player, String url, Surface surface) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        this.url = url;
        this.listener = player;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setSurface(surface);
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /**
     * Pauses the video when the page is left and starts it again when the page comes back.
     *
     * @param resume    true when the page is shown again, false when it is left
     * @param wasPaused what the previous call returned
     * @return whether the video is now paused by this call, to be passed back on the next one
     */
    public boolean setVideoPause(boolean resume, boolean wasPaused) {
        if (mediaPlayer == null) {
            return false;
        }
        if (resume) {
            if (wasPaused) {
                mediaPlayer.start();
                if (listener != null) listener.setState(JCVideoPlayer.CURRENT_STATE_PLAYING);
            }
            return false;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (listener != null) listener.setState(JCVideoPlayer.CURRENT_STATE_PAUSE);
            return true;
        }
        return wasPaused;
    }

    void saveProgress() {
        if (mediaPlayer != null && url != null && JCVideoPlayer.saveProgress) {
            try {
                progress.put(url, mediaPlayer.getCurrentPosition());
            } catch (IllegalStateException ignored) {
            }
        }
    }

    public void releaseMediaPlayer() {
        JCVideoPlayer player = listener;
        listener = null;
        if (mediaPlayer != null) {
            saveProgress();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        url = null;
        if (player != null) {
            player.onReleased();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp != mediaPlayer) return;
        Integer position = JCVideoPlayer.saveProgress ? progress.get(url) : null;
        if (position != null && position > 0) {
            mp.seekTo(position);
        }
        mp.start();
        if (listener != null) listener.setState(JCVideoPlayer.CURRENT_STATE_PLAYING);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mp != mediaPlayer) return;
        String finished = url;
        JCVideoPlayer player = listener;
        releaseMediaPlayer();
        progress.remove(finished);
        if (player != null) player.setState(JCVideoPlayer.CURRENT_STATE_AUTO_COMPLETE);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        JCVideoPlayer player = listener;
        listener = null;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        url = null;
        if (player != null) {
            player.onReleased();
            player.setState(JCVideoPlayer.CURRENT_STATE_ERROR);
        }
        return true;
    }
}

/* Stand-in for ijkplayer-exo (tv.danmaku.ijk.media:ijkplayer-exo): renders nothing; it keeps the play clock
   of a DURATION-long video and reports prepared and completed through the listeners on the main thread. */
package tv.danmaku.ijk.media.exo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class IjkExoMediaPlayer implements IMediaPlayer {

    public static final long DURATION = 60_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::complete;
    private String dataSource;
    private boolean prepared;
    private boolean playing;
    private long position;
    private long startedAt;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;

    /**
     * The context is ignored here, while the library player keeps it to build its ExoPlayer.
     */
    public IjkExoMediaPlayer(Context context) {
    }

    /**
     * Empty in this stub, so no frame is ever drawn, whereas the library player renders the video
     * into the given surface.
     */
    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void setDataSource(String path) {
        dataSource = path;
    }

    /**
     * Any non-null source prepares with the fixed DURATION, unlike the library, which takes the
     * duration from the loaded media.
     */
    @Override
    public void prepareAsync() {
        if (dataSource == null) {
            throw new IllegalStateException("no data source");
        }
        handler.post(() -> {
            prepared = true;
            if (onPrepared != null) {
                onPrepared.onPrepared(this);
            }
        });
    }

    @Override
    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (position >= DURATION) {
            position = 0;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(completion, DURATION - position);
    }

    @Override
    public void pause() {
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(completion);
    }

    @Override
    public void stop() {
        pause();
    }

    @Override
    public void release() {
        pause();
        handler.removeCallbacksAndMessages(null);
        prepared = false;
        onPrepared = null;
        onCompletion = null;
    }

    @Override
    public void seekTo(long msec) {
        boolean wasPlaying = playing;
        pause();
        position = Math.max(0, Math.min(msec, DURATION));
        if (wasPlaying) {
            start();
        }
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getCurrentPosition() {
        return playing ? Math.min(DURATION, position + SystemClock.uptimeMillis() - startedAt) : position;
    }

    @Override
    public long getDuration() {
        return prepared ? DURATION : 0;
    }

    /**
     * Fixed at 0 in this stub, while the library reports the loaded video's width and height.
     */
    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    /**
     * The listener is dropped here, so buffering updates never arrive, unlike the library player,
     * which reports them.
     */
    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }

    private void complete() {
        playing = false;
        position = DURATION;
        if (onCompletion != null) {
            onCompletion.onCompletion(this);
        }
    }
}

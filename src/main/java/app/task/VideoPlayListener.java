package app.task;

import com.study.asset.activity.CommVideoPlayActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Stores the activity it was built with; buffering updates are ignored.
 */
public final class VideoPlayListener implements IMediaPlayer.OnBufferingUpdateListener {

    private final CommVideoPlayActivity activity;

    public VideoPlayListener(CommVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
    }

}

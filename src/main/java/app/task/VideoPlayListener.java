package app.task;

import com.study.asset.activity.CommVideoPlayActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Only stores the activity it was built with and declares no methods here.
 */
public final class VideoPlayListener implements IMediaPlayer.OnBufferingUpdateListener {

    private final CommVideoPlayActivity activity;

    public VideoPlayListener(CommVideoPlayActivity activity) {
        this.activity = activity;
    }

}

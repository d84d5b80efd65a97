/*
 * Buffering-progress listener for the player. It keeps a reference to the alphabet video activity,
 * but its update callback has an empty body.
 */
package app.player.ui;

import com.alratro.home.activity.AlphabetVideoPlayActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class ActivityHolder implements IMediaPlayer.OnBufferingUpdateListener {
    private final AlphabetVideoPlayActivity activity;

    public ActivityHolder(AlphabetVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
    }
}

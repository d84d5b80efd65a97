package app.home.fragment;

import android.media.MediaPlayer;

/**
 * Restarts the delegate's music player, paused for the recording, when playback of the recording
 * completes.
 */
public class DubCompletionListener implements MediaPlayer.OnCompletionListener {
    public final DubLearningDelegate delegate;

    public DubCompletionListener(DubLearningDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        delegate.mediaPlayer.start();
    }
}

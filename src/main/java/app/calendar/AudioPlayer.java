/*
 * Plays the audio file at one path through a single MediaPlayer. Stopping playback also pauses an
 * optional animator that callers assign to the public field.
 */
package app.calendar;

import android.animation.ObjectAnimator;
import android.media.MediaPlayer;

import java.io.IOException;

public class AudioPlayer {

    public String path;
    public ObjectAnimator animator = null;
    public MediaPlayer player;

    public AudioPlayer(String path) {
        if (player == null) {
            player = new MediaPlayer();
        }
        player.reset();
        this.path = path;
    }

    public void startPlayer() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.stop();
        }
        // Reset returns the player to idle so a fresh data source can be set even after an earlier
        // stop or completion, states in which setDataSource is not allowed.
        player.reset();
        try {
            player.setDataSource(path);
            // prepare runs synchronously; an unreadable path ends in the catch and playback is not
            // started.
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (!player.isPlaying()) {
            player.start();
        }
    }

    public void stopPlayer() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.stop();
            // The animator is paused only when something was actually playing.
            pauseAnimation();
        }
    }

    public void pauseAnimation() {
        if (animator == null) {
            return;
        }
        animator.pause();
    }
}

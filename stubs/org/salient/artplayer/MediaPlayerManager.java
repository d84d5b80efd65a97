/* Stand-in for ArtPlayer (org.salient.artplayer): the one player behind every VideoView. It plays through the
   ijkplayer stand-in, so nothing is rendered, but the states go PREPARING -> PLAYING <-> PAUSED -> PLAYBACK_COMPLETED.
   The one-letter members are the names the app calls. */
package org.salient.artplayer;

import android.content.Context;
import android.text.TextUtils;

import tv.danmaku.ijk.media.exo.IjkExoMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public class MediaPlayerManager {

    public enum PlayerState { ERROR, IDLE, PREPARING, PREPARED, PLAYING, PAUSED, PLAYBACK_COMPLETED }

    private static final MediaPlayerManager INSTANCE = new MediaPlayerManager();

    private IMediaPlayer player;
    private VideoView current;
    private PlayerState state = PlayerState.IDLE;

    /** instance() */
    public static MediaPlayerManager s() {
        return INSTANCE;
    }

    void start(VideoView view) {
        if (view == current && player != null && state == PlayerState.PAUSED) {
            player.start();
            state = PlayerState.PLAYING;
            return;
        }
        release();
        current = view;
        if (TextUtils.isEmpty(view.getUrl())) {
            state = PlayerState.ERROR;
            return;
        }
        IjkExoMediaPlayer mp = new IjkExoMediaPlayer(view.getContext());
        mp.setOnPreparedListener(p -> {
            p.start();
            state = PlayerState.PLAYING;
        });
        mp.setOnCompletionListener(p -> state = PlayerState.PLAYBACK_COMPLETED);
        mp.setDataSource(view.getUrl());
        mp.prepareAsync();
        player = mp;
        state = PlayerState.PREPARING;
    }

    /** backPress(): true when it left a full-screen or tiny window; this stand-in opens neither. */
    public boolean a() {
        return false;
    }

    /** releasePlayerAndView(Context) */
    public void f(Context context) {
        release();
        current = null;
    }

    /** getPlayerState() */
    public PlayerState h() {
        return state;
    }

    /** isPlaying() */
    public boolean k() {
        return player != null && player.isPlaying();
    }

    /** pause() */
    public void l() {
        if (player != null && state == PlayerState.PLAYING) {
            player.pause();
            state = PlayerState.PAUSED;
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        state = PlayerState.IDLE;
    }
}

/*
 * Plays one video URL full screen in landscape with an IjkExoMediaPlayer drawn onto the view's
 * SurfaceView. The screen adds a seek bar, time labels, play/pause and restart buttons, and
 * controls that hide after three seconds. fetchData wires the listeners and builds the player.
 * preparePlayer tears down and rebuilds the player; it is also called on each surfaceCreated, on
 * restart and on play after completion. savedPosition carries the playback point across surface
 * destruction and recreation, and playState decides whether play resumes or starts over. Both
 * timers are cancelled in onDestroy before the player is released.
 */
package com.alratro.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alratro.home.ui.AlphabetVideoPlayView;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.base.themvp.view.IDelegate;

import app.resource.DrawableRes;
import app.player.ui.ActivityHolder;
import app.player.ui.AlphabetProgressTask;
import tv.danmaku.ijk.media.exo.IjkExoMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

@Route(name = "小鬼视频播放界面", path = "")
@ViewBinderRouter(dataBinder = {}, viewDelegate = AlphabetVideoPlayView.class)
public class AlphabetVideoPlayActivity extends ActivityPresenter<AlphabetVideoPlayView> implements SurfaceHolder.Callback {

    // Replaced by a new instance on every preparePlayer call, so other code must not keep a
    // reference across rebuilds.
    public IMediaPlayer mediaPlayer;
    // Runs an AlphabetProgressTask every 50 ms once the player is prepared.
    public Timer progressTimer;

    public String videoUrl = "";
    // One-shot timer that hides the back and seek bars; null while no hide is pending.
    public Timer hideTimer;

    // True while the user's finger is on the seek bar, set by the touch-tracking callbacks.
    public boolean seeking;
    public SurfaceHolder surfaceHolder;

    // 3 = 已开始播放，5 = 播放完成
    public int playState;

    // Playback position in milliseconds that preparePlayer seeks to when it is above 0.
    public long savedPosition = 0;


    // These static accessors give classes that hold the activity access to the player, the seeking
    // flag and the delegate; every delegate getter returns the same viewDelegate.
    public static IMediaPlayer getPlayer(AlphabetVideoPlayActivity activity) {
        return activity.mediaPlayer;
    }

    public static IDelegate getProgressStartDelegate(AlphabetVideoPlayActivity activity) {
        return activity.viewDelegate;
    }

    public static IDelegate getProgressEndDelegate(AlphabetVideoPlayActivity activity) {
        return activity.viewDelegate;
    }

    public static boolean isSeeking(AlphabetVideoPlayActivity activity) {
        return activity.seeking;
    }

    public static IDelegate getSeekStopDelegate(AlphabetVideoPlayActivity activity) {
        return activity.viewDelegate;
    }

    public static IDelegate getBackViewDelegate(AlphabetVideoPlayActivity activity) {
        return activity.viewDelegate;
    }

    public static IDelegate getSeekViewDelegate(AlphabetVideoPlayActivity activity) {
        return activity.viewDelegate;
    }

    public static IDelegate getDelegate(AlphabetVideoPlayActivity activity) {
        return activity.viewDelegate;
    }

    // Returns the value it stored, not the previous one.
    public static boolean setSeeking(AlphabetVideoPlayActivity activity, boolean seeking) {
        activity.seeking = seeking;
        return seeking;
    }

    public static void launch(Context context,String url){
        Intent intent = new Intent(context, AlphabetVideoPlayActivity.class);
        intent.putExtra("videoUrl",url);
        context.startActivity(intent);
    }


    @Override
    public void fetchData() {
        // Must be read before preparePlayer, which skips data source and prepare when the URL is
        // empty.
        videoUrl = getIntent().getStringExtra("videoUrl");
        // 初始化定时器，3秒后隐藏View
        setupListeners();
        // setupListeners runs first because it assigns surfaceHolder, which preparePlayer passes
        // to setDisplay.
        preparePlayer();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLandscape(true);
        super.onCreate(savedInstanceState);
        // Keeps the display awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    public void onDestroy() {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (hideTimer != null) {
            hideTimer.cancel();
        }

        releasePlayer();

        super.onDestroy();
    }

    public final void setupListeners() {
        // The controls start visible, so the first auto-hide is armed here.
        scheduleHideControls();

        surfaceHolder = ((AlphabetVideoPlayView)viewDelegate).surfaceView.getHolder();
        // Registering this activity as the callback makes surface creation rebuild the player and
        // surface loss save the position.
        surfaceHolder.addCallback(this);


        ((AlphabetVideoPlayView)viewDelegate).seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The cast applies before the division, so the millisecond duration becomes whole
                // seconds. For example, 125000 ms becomes 125, which formatTime shows as "02:05".
                int totalTime = (int) getPlayer(AlphabetVideoPlayActivity.this).getDuration() / 1000;
                int currentTime = (int) getPlayer(AlphabetVideoPlayActivity.this).getCurrentPosition();
                ((AlphabetVideoPlayView)AlphabetVideoPlayActivity.this.viewDelegate).startTimeView.setText(formatTime(currentTime / 1000));
                ((AlphabetVideoPlayView)AlphabetVideoPlayActivity.this.viewDelegate).endTimeView.setText(formatTime(totalTime));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Flags that a drag is in progress until onStopTrackingTouch clears it.
                setSeeking(AlphabetVideoPlayActivity.this,true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                setSeeking(AlphabetVideoPlayActivity.this,false);
                // The seek bar max is set to the duration in milliseconds once prepared, so its
                // progress is a millisecond position passed straight to seekTo.
                getPlayer(AlphabetVideoPlayActivity.this).seekTo(seekBar.getProgress());

                ((AlphabetVideoPlayView)AlphabetVideoPlayActivity.this.viewDelegate).startTimeView.setText(formatTime((int) getPlayer(AlphabetVideoPlayActivity.this).getCurrentPosition() / 1000));

            }
        });

        ((AlphabetVideoPlayView)viewDelegate).rlTouchView.setOnClickListener(v -> {
            // 切换控制栏的显示状态
            if (((AlphabetVideoPlayView)viewDelegate).backView.getVisibility() == View.VISIBLE) {
                ((AlphabetVideoPlayView)viewDelegate).backView.setVisibility(View.GONE);
                ((AlphabetVideoPlayView)viewDelegate).llSeekView.setVisibility(View.GONE);

                // Cancelling the pending hide keeps a stale timer from acting on controls the user
                // already hid.
                if (hideTimer != null) {
                    hideTimer.cancel();
                    hideTimer = null;
                }
            } else {
                ((AlphabetVideoPlayView)viewDelegate).backView.setVisibility(View.VISIBLE);
                ((AlphabetVideoPlayView)viewDelegate).llSeekView.setVisibility(View.VISIBLE);

                // Showing the controls restarts the three-second countdown.
                scheduleHideControls();
            }

        });

        ((AlphabetVideoPlayView)viewDelegate).playView.setOnClickListener(v -> {
            // Taps do nothing while no player exists.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    ((AlphabetVideoPlayView)viewDelegate).playView.setImageResource(DrawableRes.alp_video_play);
                } else {
                    // After completion, play rebuilds the player from position 0 instead of
                    // calling start on the finished one.
                    if (playState == 5) {
                        savedPosition = 0;
                        preparePlayer();
                    } else {
                        mediaPlayer.start();
                        ((AlphabetVideoPlayView)viewDelegate).playView.setImageResource(DrawableRes.alp_video_pause);
                    }
                }
            }
        });

        ((AlphabetVideoPlayView)viewDelegate).backView.setOnClickListener(v -> { finish(); });

        ((AlphabetVideoPlayView)viewDelegate).ivRestart.setOnClickListener(v -> {
                // Clearing the saved position first makes preparePlayer start from the beginning
                // instead of seeking.
                savedPosition = 0;
                preparePlayer();
        });

    }

    // Converts whole seconds to a zero-padded "mm:ss" string. For example, 125 gives "02:05", 605
    // gives "10:05" and 45 gives "00:45". Minutes past 99 are printed unpadded, e.g. 6000 gives
    // "100:00". A negative input falls into the under-60 branch and yields "00:" followed by the
    // number.
    public String formatTime(int slidingTime) {
        if (slidingTime >= 60) {
            int minute = slidingTime / 60;
            int second = slidingTime % 60;
            if (minute >= 0 && minute < 10) {
                if (second >= 0 && second < 10) {
                    return "0" + minute + ":0" + second;
                } else {
                    return "0" + minute + ":" + second;
                }
            } else {
                if (second >= 0 && second < 10) {
                    return minute + ":0" + second;
                } else {
                    return minute + ":" + second;
                }
            }
        } else if (slidingTime < 60) {
            if (slidingTime >= 0 && slidingTime < 10) {
                return "00:0" + slidingTime;
            } else {
                return "00:" + slidingTime;
            }
        } else {
            return null;
        }
    }

    public final void preparePlayer() {
        // Any existing player is stopped, detached from the surface and released before a new one
        // is made.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.setDisplay((SurfaceHolder)null);
            mediaPlayer.release();
            mediaPlayer = null;
        }

        mediaPlayer = new IjkExoMediaPlayer(AlphabetVideoPlayActivity.this);
        // With an empty URL the new player is created and gets its listeners, but no source is set
        // and no prepare starts.
        if (!TextUtils.isEmpty(videoUrl)) {
            try {
                mediaPlayer.setDataSource(videoUrl);
            } catch (IOException e) {
                // An IOException is only printed, and setup continues with setDisplay and
                // prepareAsync.
                e.printStackTrace();
            }

            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.prepareAsync();

            if (savedPosition > 0) {
                // The seek is issued right after prepareAsync and only when a position was saved,
                // so a fresh start with savedPosition 0 skips it.
                mediaPlayer.seekTo(savedPosition);
            }

        }

        mediaPlayer.setOnPreparedListener(prepared -> {
            // Label and icon updates are posted to the UI thread because this listener may run off
            // it.
            AlphabetVideoPlayActivity.this.runOnUiThread(() -> {
                int totalTime = (int) prepared.getDuration() / 1000;
                int currentTime = (int) prepared.getCurrentPosition();
                ((AlphabetVideoPlayView)AlphabetVideoPlayActivity.this.viewDelegate).startTimeView.setText(formatTime(currentTime / 1000));
                ((AlphabetVideoPlayView)AlphabetVideoPlayActivity.this.viewDelegate).endTimeView.setText(formatTime(totalTime));
                ((AlphabetVideoPlayView)AlphabetVideoPlayActivity.this.viewDelegate).playView.setImageResource(DrawableRes.alp_video_pause);
            });
            prepared.start();
            // 3 marks playback as started, which lets the play button resume instead of
            // restarting.
            playState = 3;
            AlphabetVideoPlayActivity.this.runOnUiThread(() -> {
                if (mediaPlayer != null) {
                    int totalTime = (int) mediaPlayer.getDuration();
                    ((AlphabetVideoPlayView)AlphabetVideoPlayActivity.this.viewDelegate).seekBar.setMax(totalTime);
                    // Any earlier progress timer is cancelled so repeated prepares never leave two
                    // tasks running.
                    if (progressTimer != null) {
                        progressTimer.cancel();
                    }

                    progressTimer = new Timer();
                    // Starts immediately, with no delay, and repeats every 50 ms.
                    progressTimer.schedule(new AlphabetProgressTask(AlphabetVideoPlayActivity.this), 0L, 50L);
                }
            });
        });

        mediaPlayer.setOnCompletionListener(completed -> AlphabetVideoPlayActivity.this.runOnUiThread(() -> {
            // 5 marks completion; the play button and surfaceDestroyed both check it to start over
            // from 0.
            playState = 5;
            ((AlphabetVideoPlayView)AlphabetVideoPlayActivity.this.viewDelegate).playView.setImageResource(DrawableRes.alp_video_play);
        }));

        mediaPlayer.setOnBufferingUpdateListener(new ActivityHolder(this));


        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height, sarNum, sarDen) -> {
            int videoWidth = mp.getVideoWidth();
            int videoHeight = mp.getVideoHeight();

            // A zero dimension is skipped because adjustSurfaceSize divides by the video height.
            if (videoWidth != 0 && videoHeight != 0) {
                adjustSurfaceSize(videoWidth, videoHeight, ((AlphabetVideoPlayView)viewDelegate).screenWidth, ((AlphabetVideoPlayView)viewDelegate).screenHeight);
            }

        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // Rebuilds the player for the new surface; savedPosition decides where playback resumes.
        preparePlayer();

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.pause();

            // The position is kept so the next surfaceCreated can seek back to it.
            savedPosition = mediaPlayer.getCurrentPosition();

            // A finished video saves 0, so the rebuilt player starts from the beginning.
            if (playState == 5) {
                savedPosition = 0;
            }

        }
    }

    public void releasePlayer() {
        // Exceptions during teardown are swallowed so onDestroy always reaches super.onDestroy.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.setDisplay((SurfaceHolder) null);
                mediaPlayer.release();
            }
        } catch (Exception e) {
            // ignore
        }
    }

    public final void scheduleHideControls() {
        // Only one hide can be pending; a new call replaces the old timer.
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }

        hideTimer = new Timer();
        hideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on a background thread, so visibility changes are posted to the
                // UI thread.
                runOnUiThread(() -> {
                    ((AlphabetVideoPlayView)viewDelegate).backView.setVisibility(View.GONE);
                    ((AlphabetVideoPlayView)viewDelegate).llSeekView.setVisibility(View.GONE);
                });
            }
        }, 3000); // 3秒后触发
    }

    // Scales the surface to fit the screen while keeping the video's aspect ratio. For example, a
    // 1920x800 video (ratio 2.4) on a 2000x1000 screen (ratio 2.0) gets 2000x833. A 1280x720 video
    // (ratio 1.78) on the same screen gets about 1777x1000.
    public void adjustSurfaceSize(int videoWidth, int videoHeight, int screenWidth, int screenHeight) {
        float videoRatio = (float) videoWidth / videoHeight;
        float screenRatio = (float) screenWidth / screenHeight;

        ViewGroup.LayoutParams layoutParams = ((AlphabetVideoPlayView)viewDelegate).surfaceView.getLayoutParams();

        // A video wider than the screen fills the width; otherwise it fills the height.
        if (videoRatio > screenRatio) {
            layoutParams.width = screenWidth;
            layoutParams.height = (int) ((float) screenWidth / videoRatio);
        } else {
            layoutParams.width = (int) ((float) screenHeight * videoRatio);
            layoutParams.height = screenHeight;
        }

        ((AlphabetVideoPlayView)viewDelegate).surfaceView.setLayoutParams(layoutParams);
    }


}

/*
 * Full-screen landscape video player that plays a URL taken from the launching intent or, when
 * none is given, one fetched from the server, and resumes from a position carried in the intent.
 * The surface callbacks drive the player's life: surfaceCreated builds a fresh player through
 * preparePlayer, surfaceDestroyed pauses it and keeps its position, and onDestroy cancels the
 * timers and releases it. videoUrl, savedPosition and playState are shared by preparePlayer,
 * loadVideo, the seek bar, the play button and the touch gestures, which each read or update them.
 * Horizontal drags seek, and taps are counted over 300 ms to tell a single tap from a double tap.
 */
package com.study.asset.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.asset.ui.CommVideoPlayView;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import app.res.DrawableIds;
import app.resource.ViewIds;
import app.task.VideoProgressTask;
import app.task.VideoPlayListener;

import java.io.IOException;

import tv.danmaku.ijk.media.exo.IjkExoMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import java.util.Timer;

@ViewBinderRouter(
        dataBinder = {},
        viewDelegate = CommVideoPlayView.class)
@Route(name = "通用视频播放界面", path = "/asset/activity_comm_video_play")
public class CommVideoPlayActivity extends ActivityPresenter<CommVideoPlayView> implements SurfaceHolder.Callback {

    // Replaced with a new instance by each preparePlayer call; null until fetchData's direct-URL
    // branch or the first surfaceCreated builds one.
    public IMediaPlayer mediaPlayer;
    // Last URL given to loadVideo; preparePlayer sets a data source only when this is non-empty.
    public String videoUrl = "";
    // Runs a VideoProgressTask every 50 ms once the player is prepared; replaced on each prepare
    // and cancelled in onDestroy.
    public Timer progressTimer;
    public Timer controlTimer;
    // 3：播放中，5：播放完成
    public int playState;
    // Position in milliseconds to resume from: read from the "cPos" extra, updated by seeks,
    // surface loss and back, and reset to 0 once playback had finished.
    public long savedPosition = 0;
    // True only while the user holds the seek bar thumb; cleared on thumb release and on touch-up
    // in the touch area.
    public boolean seeking;
    public SurfaceHolder surfaceHolder;
    // From the "type" extra; only 1 makes back return the current position as the result.
    public int sourceType = 0;

    // X of the last ACTION_DOWN and of the latest ACTION_MOVE; their difference is the drag
    // distance in pixels.
    public float downX, moveX;
    // Number of taps counted in the current 300 ms window; reset to 0 by the delayed runnable.
    public int actionCount = 0;
    // Set once a move in the current gesture passes 25 px, so its ACTION_UP is not counted as a
    // tap.
    public boolean isMove = false;
    // Bound to the main looper, because the activity is constructed on the main thread, so the tap
    // runnables run on the UI thread.
    public Handler handler = new Handler();
    public TextView tvVideoDragTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLandscape(true);
        super.onCreate(savedInstanceState);
        // Keeps the display from sleeping while the video plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        tvVideoDragTime = findViewById(ViewIds.time);

        setupTouchListener();
    }

    // The player is prepared only in the direct-URL branch; in the server branch the player built
    // by surfaceCreated receives the URL through loadVideo, or, if the surface isn't ready yet,
    // loadVideo only stores it for preparePlayer.
    @Override
    public void fetchData() {
        String video_url = getIntent().getStringExtra("videoUrl");
        savedPosition = getIntent().getLongExtra("cPos", 0);
        sourceType = getIntent().getIntExtra("type", 0);

        setupControls();
        showLoading();
        if (TextUtils.isEmpty(video_url)) {
            HttpManager.getInstance().getMainRequest()
                    .getVideo()
                    .compose(ResponseTransformer.handleResult())
                    .compose(SchedulerProvider.getInstance().applySchedulers())
                    .subscribe(data -> {
                        dismissLoading();
                        loadVideo(data.getVideo_url());
                    }, error -> {
                        dismissLoading();
                        ApiExceptionUtils.show(error);
                    });
        } else {
            // videoUrl is still empty here, so this creates a player without a source; loadVideo
            // then gives it the URL, and a later surfaceCreated rebuilds it with the stored URL
            // and savedPosition.
            preparePlayer();
            loadVideo(video_url);
        }

    }

    @Override
    public void onBackPressed() {
        // The position is refreshed only while in state 3; in any other state the last
        // savedPosition is returned as "cPos".
        if (sourceType == 1) {
            if (mediaPlayer != null && playState == 3) {
                savedPosition = mediaPlayer.getCurrentPosition();
            }
            Intent data = new Intent();
            data.putExtra("cPos", savedPosition);
            setResult(Activity.RESULT_OK, data);
        }

        super.onBackPressed();
    }


    public final void setupControls() {
        // Registers this activity so surfaceCreated and surfaceDestroyed build and pause the
        // player.
        surfaceHolder = viewDelegate.surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        viewDelegate.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Duration is cast to int and then divided to whole seconds, while the position
                // stays in ms until display; e.g. 125000 ms gives "02:05".
                int duration = (int) mediaPlayer.getDuration() / 1000;
                int currentPosition = (int) mediaPlayer.getCurrentPosition();

                viewDelegate.startTimeView.setText(formatTime(currentPosition / 1000));
                viewDelegate.endTimeView.setText(formatTime(duration));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;

                // Progress is in ms, because the prepared listener sets the bar's max to the
                // duration in ms, so it goes straight to seekTo and to savedPosition.
                mediaPlayer.seekTo(seekBar.getProgress());

                savedPosition = seekBar.getProgress();

                viewDelegate.startTimeView.setText(formatTime((int) mediaPlayer.getCurrentPosition() / 1000));
            }
        });

        // After completion (state 5) a press rebuilds the player from position 0, since the
        // finished player isn't restarted with start().
        viewDelegate.playView.setOnClickListener(v -> {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    viewDelegate.playView.setImageResource(DrawableIds.icon_salient_bottom_play);

                } else {
                    if (playState == 5) {
                        savedPosition = 0;
                        preparePlayer();

                    } else {
                        mediaPlayer.start();
                        viewDelegate.playView.setImageResource(DrawableIds.icon_salient_bottom_pause);
                    }
                }
            }
        });

        viewDelegate.backView.setOnClickListener(v -> onBackPressed());
    }

    public final void preparePlayer() {
        // The old player is stopped, detached from the surface and released before the field
        // points to the new one.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.setDisplay((SurfaceHolder) null);
            mediaPlayer.release();
            mediaPlayer = null;
        }

        mediaPlayer = new IjkExoMediaPlayer(this);

        // With an empty URL the player is created without a source and not prepared; loadVideo
        // supplies both later.
        if (!TextUtils.isEmpty(videoUrl)) {
            try {
                mediaPlayer.setDataSource(videoUrl);
            } catch (IOException e) {
                e.printStackTrace();
            }

            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.prepareAsync();

            // Seeks to the saved position straight after prepareAsync so playback resumes there;
            // at 0, as after completion, no seek is issued.
            if (savedPosition > 0) {
                mediaPlayer.seekTo(savedPosition);
            }

        }

        mediaPlayer.setOnPreparedListener(player -> {

            // UI changes go through runOnUiThread so they run on the main thread whatever thread
            // invokes this listener.
            runOnUiThread(() -> {
                int duration = (int) player.getDuration() / 1000;
                int currentPosition = (int) player.getCurrentPosition();
                viewDelegate.startTimeView.setText(formatTime(currentPosition / 1000));
                viewDelegate.endTimeView.setText(formatTime(duration));
                viewDelegate.playView.setImageResource(DrawableIds.icon_salient_bottom_pause);
            });

            player.start();

            playState = 3;

            runOnUiThread(() -> {
                if (mediaPlayer != null) {

                    int duration = (int) mediaPlayer.getDuration();
                    viewDelegate.seekBar.setMax(duration);

                    // Cancels the timer left by an earlier prepare so only the newest progress
                    // task keeps running.
                    if (progressTimer != null) {
                        progressTimer.cancel();
                    }

                    progressTimer = new Timer();
                    progressTimer.schedule(new VideoProgressTask(CommVideoPlayActivity.this), 0, 50);
                }
            });
        });

        // State 5 makes the play button replay from the start and makes surfaceDestroyed store 0.
        mediaPlayer.setOnCompletionListener(mp -> runOnUiThread(() -> {
            playState = 5;
            viewDelegate.playView.setImageResource(DrawableIds.icon_salient_bottom_play);
        }));

        mediaPlayer.setOnBufferingUpdateListener(new VideoPlayListener(this));

        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height, sar_num, sar_den) -> {
            int videoWidth = mp.getVideoWidth();
            int videoHeight = mp.getVideoHeight();
            // Zero sizes are skipped, which also keeps the aspect-ratio division in
            // adjustSurfaceSize from dividing by zero.
            if (videoWidth != 0 && videoHeight != 0) {
                adjustSurfaceSize(videoWidth, videoHeight, viewDelegate.screenWidth, viewDelegate.screenHeight);
            }
        });
    }

    // Fits the surface inside the given area keeping the video's aspect ratio; e.g. 1920x1080
    // (ratio 1.78) in 2000x1000 (ratio 2.0) takes the else branch and gives 1777x1000.
    public void adjustSurfaceSize(int videoWidth, int videoHeight, int surfaceWidth, int surfaceHeight) {
        float videoRatio = (float) videoWidth / (float) videoHeight;
        float surfaceRatio = (float) surfaceWidth / (float) surfaceHeight;
        ViewGroup.LayoutParams layoutParams = viewDelegate.surfaceView.getLayoutParams();
        if (videoRatio > surfaceRatio) {
            layoutParams.width = surfaceWidth;
            layoutParams.height = (int) ((float) surfaceWidth / videoRatio);
        } else {
            layoutParams.width = (int) ((float) surfaceHeight * videoRatio);
            layoutParams.height = surfaceHeight;
        }
        viewDelegate.surfaceView.setLayoutParams(layoutParams);
    }

    // The URL is kept so that preparePlayer can rebuild the player with it. If the surface is not
    // created yet, the player is still null and preparePlayer loads the URL once surfaceCreated runs.
    public final void loadVideo(final String path) {
        this.videoUrl = path;

        if (mediaPlayer != null) {
            try {
                mediaPlayer.setDataSource(path);
            } catch (IOException e) {
                e.printStackTrace();
            }
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.prepareAsync();
        }
        // Also closes the loading indicator opened in fetchData on the direct-URL path, where no
        // request callback would close it.
        dismissLoading();
    }

    // Keeps the position so the player built on the next surfaceCreated resumes there; a finished
    // video stores 0 and starts over.
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            savedPosition = mediaPlayer.getCurrentPosition();

            if (playState == 5) {
                savedPosition = 0;
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A new surface, e.g. on return from the background, gets a freshly built player using
        // videoUrl and savedPosition.
        preparePlayer();
    }

    @Override
    public void onDestroy() {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (controlTimer != null) {
            controlTimer.cancel();
        }

        releasePlayer();
        super.onDestroy();
    }

    // Any exception from stop, setDisplay or release is caught and ignored, so onDestroy still
    // reaches super.onDestroy.
    public void releasePlayer() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.setDisplay((SurfaceHolder) null);
                mediaPlayer.release();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 时间格式转换， s->分:秒
     */
    public String formatTime(int duration) {
        // Seconds become zero-padded mm:ss, e.g. 125 gives "02:05", 45 gives "00:45", 7 gives
        // "00:07"; minutes are not capped, so 3725 gives "62:05".
        if (duration >= 60) {
            int minute = duration / 60;
            int second = duration % 60;
            if (minute >= 0 && minute < 10) {
                if (second >= 0 && second < 10) {
                    return "0" + minute + ":" + "0" + second;
                } else {
                    return "0" + minute + ":" + second;
                }
            } else {
                if (second >= 0 && second < 10) {
                    return minute + ":" + "0" + second;
                } else {
                    return minute + ":" + second;
                }
            }
        } else if (duration < 60) {
            if (duration >= 0 && duration < 10) {
                return "00:0" + duration;
            } else {
                return "00:" + duration;
            }
        }
        return null;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupTouchListener() {
        // Once a drag passes 25 px from the down point, each move event shifts the seek bar by 5
        // ms per pixel of that distance, measured from downX rather than from the previous move;
        // e.g. a 40 px drag shifts it 200 ms per event.
        viewDelegate.rlTouchView.setOnTouchListener((v, event) -> {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveX = event.getX();
                    event.getY();
                    if (moveX - downX > 0) {
                        if ((int) Math.abs(moveX - downX) > 25) {
                            isMove = true;
                            // Forward steps stop once progress reaches the duration; setProgress
                            // clamps the value to the bar's range.
                            if (viewDelegate.seekBar.getProgress() < (int) mediaPlayer.getDuration()) {
                                int currentPosition = (int) Math.abs(moveX - downX) * 5;
                                viewDelegate.seekBar.setProgress(viewDelegate.seekBar.getProgress() + currentPosition);
                                mediaPlayer.seekTo(viewDelegate.seekBar.getProgress());

                                tvVideoDragTime.setVisibility(View.VISIBLE);
                                tvVideoDragTime.setText(formatTime((int) mediaPlayer.getCurrentPosition() / 1000));
                            }
                        }
                    } else {
                        // Backward steps happen only while progress is above 0, and setProgress
                        // clamps it at 0.
                        if (viewDelegate.seekBar.getProgress() > 0) {
                            if ((int) Math.abs(moveX - downX) > 25) {
                                isMove = true;
                                int currentPosition = (int) Math.abs(moveX - downX) * 5;
                                viewDelegate.seekBar.setProgress(viewDelegate.seekBar.getProgress() - currentPosition);
                                mediaPlayer.seekTo(viewDelegate.seekBar.getProgress());

                                tvVideoDragTime.setVisibility(View.VISIBLE);
                                tvVideoDragTime.setText(formatTime((int) mediaPlayer.getCurrentPosition() / 1000));
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    tvVideoDragTime.setVisibility(View.GONE);
                    seeking = false;

                    // The seek bar's progress, in ms, becomes the resume position for surface
                    // recreation and for back.
                    savedPosition = viewDelegate.seekBar.getProgress();

                    viewDelegate.startTimeView.setText(formatTime((int) mediaPlayer.getCurrentPosition() / 1000));

                    // A touch without a qualifying drag counts as a tap; isMove is reset
                    // afterwards for the next gesture.
                    if (!isMove) {
                        scheduleDelayedAction();
                    }

                    isMove = false;
                    break;
                default:
                    break;
            }
            // Consuming every event keeps the later MOVE and UP events of the gesture coming to
            // this listener.
            return true;
        });
    }

    // Each tap posts its own 300 ms runnable; the first to fire acts on the count and removes the
    // rest, so one tap means back, two mean pause or resume, and three or more only reset the
    // count.
    public void scheduleDelayedAction() {
        // 准备执行动作前，先把actionCount加一
        actionCount++;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 延迟结束后，根据点击次数判断执行啥动作
                if (actionCount == 1) {

                    // Leaves the screen the same way as the back key, including returning the
                    // position when the type is 1.
                    onBackPressed();
                } else if (actionCount == 2) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        viewDelegate.playView.setImageResource(DrawableIds.icon_salient_bottom_play);

                    } else {
                        mediaPlayer.start();
                        viewDelegate.playView.setImageResource(DrawableIds.icon_salient_bottom_pause);
                    }
                }
                // 当准备执行的动作已经完成，把所有待执行的消息移除。
                // 此处还重置了actionCount
                handler.removeCallbacksAndMessages(null);
                actionCount = 0;
            }
        }, 300);
        // 延迟300毫秒执行

    }

    // Starts the screen without a "type" extra, so sourceType stays 0 and back returns no
    // position.
    public static void launch(Context context, String videoUrl, long cPos) {
        Intent intent = new Intent(context, CommVideoPlayActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("cPos", cPos);
        context.startActivity(intent);
    }
}

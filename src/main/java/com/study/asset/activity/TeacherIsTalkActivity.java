/*
 * Plays one module's video full-screen in landscape: it fetches the module record, takes the video
 * URL from it and plays it on a SurfaceView through an IMediaPlayer, with a seek bar, time labels,
 * a play/pause button and a lock toggle. fetchData wires the listeners and registers the surface
 * callback, then starts the request. Whichever of surfaceCreated and onDataLoaded comes second is
 * the one that hands videoUrl to a player. Playback state lives in shared fields: playState (3
 * once started, 5 when completed), savedPosition across surface rebuilds, and two Timers, one
 * refreshing progress every 50 ms and one hiding the controls after 3 seconds. onDestroy cancels
 * both timers before releasing the player.
 */
package com.study.asset.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.study.asset.ui.TeacherIsTalkView;
import com.study.base.model.BookType38;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import app.res.DrawableIds;
import app.task.TalkProgressTask;
import app.task.TeacherTalkListener;
import app.study.common.event.ModularCompleteEvent;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import tv.danmaku.ijk.media.exo.IjkExoMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Implements SurfaceHolder.Callback so that creating and destroying the display surface drives
 * building and pausing the player.
 */
@Route(path = "/asset/activity_video_play", name = "type_name=Teacher's Talk")
@ViewBinderRouter(
        dataBinder = {},
        viewDelegate = TeacherIsTalkView.class
)
public class TeacherIsTalkActivity extends ActivityPresenter<TeacherIsTalkView> implements SurfaceHolder.Callback {

    // ════════════════════════════════════════════════════════
    //  播放器相关
    // ════════════════════════════════════════════════════════
    public IMediaPlayer player;                   // 播放器实例
    // Taken from viewDelegate.surfaceView in bindListeners; both preparePlayer and onDataLoaded
    // attach it as the player's display.
    public SurfaceHolder surfaceHolder;          // 视频显示 Surface
    // Stays empty until onDataLoaded; while it is empty, preparePlayer creates a player with no
    // data source and no prepare call.
    public String videoUrl = "";                 // 视频地址
    /** 进度刷新定时器 */
    public Timer progressTimer;
    /** 控件自动隐藏定时器 */
    public Timer hideTimer;

    // ════════════════════════════════════════════════════════
    //  状态标志
    // ════════════════════════════════════════════════════════
    /** 用户是否正在拖拽 SeekBar */
    public boolean seeking;
    /** 当前播放状态（3 播放中，5 播放完成） */
    public int playState;
    /** 切换到后台时保存的播放位置 */
    public long savedPosition = 0;

    // ════════════════════════════════════════════════════════
    //  接口参数
    // ════════════════════════════════════════════════════════
    public String modularId;

    /**
     * 外部调用入口
     *
     * @param activity  调用页面
     * @param modularId 模组 Id
     * @param position  页面索引
     */
    public static void start(AppCompatActivity activity, String modularId, int position) {
        Intent intent = new Intent(activity, TeacherIsTalkActivity.class);
        // These extra keys must match the ones fetchData reads back; a missing "position" is read
        // as 0.
        intent.putExtra("modularId", modularId);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    // ════════════════════════════════════════════════════════
    //  生命周期
    // ════════════════════════════════════════════════════════
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLandscape(true);
        super.onCreate(savedInstanceState);
        // Keeps the screen from sleeping while this window is shown, for the whole life of the
        // activity.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void fetchData() {
        // Listeners are bound first so the surface callback is registered before the request
        // returns; the surface may be created before or after the data arrives.
        bindListeners();
        modularId = getIntent().getStringExtra("modularId");
        // In this class the position is only echoed back in the ModularCompleteEvent that
        // onDataLoaded posts.
        viewDelegate.position = getIntent().getIntExtra("position", 0);
        showLoading();
        HttpManager.getInstance()
                .getMainRequest()
                .getModularInfo(modularId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::onDataLoaded, throwable -> {
                    // On failure the loading indicator is dismissed and the error is shown; no
                    // ModularCompleteEvent is posted and videoUrl stays empty.
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    @Override
    public void onDestroy() {
        // The timers are cancelled first so no further progress or hide task is scheduled once the
        // player is released.
        if (progressTimer != null) progressTimer.cancel();
        if (hideTimer != null) hideTimer.cancel();
        releasePlayer();
        super.onDestroy();
    }

    // ════════════════════════════════════════════════════════
    //  SurfaceHolder.Callback 实现
    // ════════════════════════════════════════════════════════

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Surface 就绪后启动播放器
        preparePlayer();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Pausing and storing the position lets the next surfaceCreated rebuild the player and
        // seek back to that point.
        if (player != null) {
            // 记录当前播放位置，播放完成时从头开始
            player.pause();
            savedPosition = player.getCurrentPosition();
            if (playState == 5) {
                savedPosition = 0;
            }
        }
    }

    // ════════════════════════════════════════════════════════
    //  播放器管理
    // ════════════════════════════════════════════════════════

    /**
     * 准备并配置播放器，绑定 Surface 后开始播放
     */
    public final void preparePlayer() {
        // Any earlier player is torn down, so at most one instance exists; this runs on every
        // surface creation and on replay after completion.
        if (player != null) {
            player.stop();
            player.setDisplay(null);
            player.release();
            player = null;
        }
        // The listeners below are attached even when videoUrl is empty, so when onDataLoaded later
        // sets the source on this same player, the prepared and completion callbacks still fire.
        player = new IjkExoMediaPlayer(this);
        if (!TextUtils.isEmpty(videoUrl)) {
            try {
                player.setDataSource(videoUrl);
            } catch (IOException e) {
                // A failed setDataSource is only logged; setDisplay and prepareAsync still run.
                e.printStackTrace();
            }
            player.setDisplay(surfaceHolder);
            player.prepareAsync();
            // 从 savedPosition 继续播放（Surface 重建后恢复进度）
            if (savedPosition > 0) {
                player.seekTo(savedPosition);
            }
        }
        // 准备完成 → 更新时间显示并开始播放
        player.setOnPreparedListener(mp -> {
            // Duration is converted from milliseconds to seconds for formatTime; for example 95000
            // ms is shown as 01:35.
            runOnUiThread(() -> {
                int duration = (int) mp.getDuration() / 1000;
                int currentPosition = (int) mp.getCurrentPosition();
                viewDelegate.startTimeView.setText(formatTime(currentPosition / 1000));
                viewDelegate.endTimeView.setText(formatTime(duration));
                viewDelegate.playView.setImageResource(DrawableIds.icon_salient_bottom_pause);
            });
            // start and the playState change run on the thread that delivered onPrepared, not
            // inside the UI posts.
            mp.start();
            // The play button's click handler only tells 5 (finished) apart from every other
            // value, so 3 just means "not finished".
            playState = 3;
            // 视频就绪后启动进度刷新定时器，每 50ms 执行一次
            runOnUiThread(() -> {
                // Guards against the player field being null by the time this post runs.
                if (player == null) return;
                int duration = (int) player.getDuration();
                // The max is the duration in milliseconds, so progress is a millisecond position
                // that onStopTrackingTouch passes straight to seekTo.
                viewDelegate.seekBar.setMax(duration);
                // 取消旧定时器，创建新定时器
                if (progressTimer != null) {
                    // Without this, each prepare, replays included, would leave an older progress
                    // timer running next to the new one.
                    progressTimer.cancel();
                }
                progressTimer = new Timer();
                // TalkProgressTask receives this activity; it runs at once and then every 50 ms on
                // the timer's own thread.
                progressTimer.schedule(new TalkProgressTask(this), 0, 50);
            });
        });
        // 播放结束后显示播放按钮
        player.setOnCompletionListener(mp -> runOnUiThread(() -> {
            // Value 5 makes the play button rebuild the player from position 0 and makes
            // surfaceDestroyed save 0.
            playState = 5;
            viewDelegate.playView.setImageResource(DrawableIds.icon_salient_bottom_play);
        }));

        // Buffering updates go to TeacherTalkListener, which is given this activity.
        player.setOnBufferingUpdateListener(new TeacherTalkListener(this));

        player.setOnVideoSizeChangedListener((mp, width, height, sarNum, sarDen) -> {
            int videoWidth = mp.getVideoWidth();
            int videoHeight = mp.getVideoHeight();
            // Zero sizes are skipped so adjustVideoSize never works with a zero height in its
            // ratio.
            if (videoWidth != 0 && videoHeight != 0) {
                adjustVideoSize(videoWidth, videoHeight, viewDelegate.screenWidth, viewDelegate.screenHeight);
            }
        });

    }

    /**
     * 根据视频比例调整 SurfaceView 布局尺寸（保持比例）
     */
    public void adjustVideoSize(int videoWidth, int videoHeight, int parentWidth, int parentHeight) {
        // The casts keep both ratios fractional; parentHeight is promoted to float by the cast on
        // parentWidth.
        float videoRatio = (float) videoWidth / (float) videoHeight;
        float screenRatio = (float) parentWidth / parentHeight;
        ViewGroup.LayoutParams lp = viewDelegate.surfaceView.getLayoutParams();
        // Letterbox fit: a video wider than the parent fills the width, otherwise it fills the
        // height. For example, a 2000x1000 video (ratio 2.0) in an 1800x1200 parent (ratio 1.5)
        // gets 1800x900, while a 1000x1000 video gets 1200x1200.
        if (videoRatio > screenRatio) {
            lp.width = parentWidth;
            lp.height = (int) ((float) parentWidth / videoRatio);
        } else {
            lp.width = (int) ((float) parentHeight * videoRatio);
            lp.height = parentHeight;
        }
        viewDelegate.surfaceView.setLayoutParams(lp);
    }

    /** 释放播放器资源 */
    public void releasePlayer() {
        // Any exception from stop, setDisplay or release is swallowed, so teardown continues to
        // super.onDestroy.
        try {
            if (player != null) {
                player.stop();
                player.setDisplay(null);
                player.release();
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 3 秒后隐藏返回按钮、进度条和锁屏按钮
     */
    public final void scheduleHideControls() {
        // 取消之前的定时器
        if (hideTimer != null) {
            // Only one hide task is pending at a time; rescheduling restarts the 3-second count
            // from now.
            hideTimer.cancel();
            hideTimer = null;
        }
        hideTimer = new Timer();
        hideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer thread, so the view changes are posted to the UI
                // thread.
                runOnUiThread(() -> {
                    viewDelegate.backView.setVisibility(View.GONE);
                    viewDelegate.llSeekView.setVisibility(View.GONE);
                    viewDelegate.cbLock.setVisibility(View.GONE);
                });
            }
        }, 3000L);
    }

    public final void bindListeners() {

        // Hides the controls 3 seconds after the screen opens.
        scheduleHideControls();

        // 绑定 Surface 回调
        surfaceHolder = viewDelegate.surfaceView.getHolder();
        // From here on, surface creation and destruction drive building and pausing the player.
        surfaceHolder.addCallback(this);

        // 进度条拖动监听
        viewDelegate.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The labels come from the player's current position and duration rather than from
                // progress; the actual seek happens only when the drag ends.
                int duration = (int) player.getDuration() / 1000;
                int currentPosition = (int) player.getCurrentPosition();
                viewDelegate.startTimeView.setText(formatTime(currentPosition / 1000));
                viewDelegate.endTimeView.setText(formatTime(duration));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The flag is true from the moment the thumb is touched until it is released.
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                // 释放拖动，跳转到指定位置
                player.seekTo(seekBar.getProgress());
                viewDelegate.startTimeView.setText(formatTime((int) player.getCurrentPosition() / 1000));
            }
        });

        // Each tap flips the lock box's visibility. When locked, back and seek stay hidden and no
        // auto-hide is pending. When unlocked, a tap either hides the visible controls and cancels
        // the hide timer, or shows the hidden ones and restarts the 3-second hide.
        viewDelegate.rlTouchView.setOnClickListener(v -> {
            // 视图点击，控制返回按钮，控件的显示隐藏
            if (viewDelegate.cbLock.getVisibility() == View.VISIBLE) {
                viewDelegate.cbLock.setVisibility(View.GONE);
            } else {
                viewDelegate.cbLock.setVisibility(View.VISIBLE);
            }
            if (viewDelegate.cbLock.isChecked()) {
                viewDelegate.backView.setVisibility(View.GONE);
                viewDelegate.llSeekView.setVisibility(View.GONE);
                if (hideTimer != null) {
                    hideTimer.cancel();
                    hideTimer = null;
                }
            } else {
                if (viewDelegate.backView.getVisibility() == View.VISIBLE) {
                    viewDelegate.backView.setVisibility(View.GONE);
                    viewDelegate.llSeekView.setVisibility(View.GONE);
                    if (hideTimer != null) {
                        hideTimer.cancel();
                        hideTimer = null;
                    }
                } else {
                    viewDelegate.backView.setVisibility(View.VISIBLE);
                    viewDelegate.llSeekView.setVisibility(View.VISIBLE);
                    scheduleHideControls();
                }
            }
        });

        // 锁屏按钮点击
        viewDelegate.cbLock.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Locking hides back and the seek bar; unlocking shows them again but schedules no
            // auto-hide.
            if (isChecked) {
                viewDelegate.backView.setVisibility(View.GONE);
                viewDelegate.llSeekView.setVisibility(View.GONE);
            } else {
                viewDelegate.backView.setVisibility(View.VISIBLE);
                viewDelegate.llSeekView.setVisibility(View.VISIBLE);
            }
        });

        // 播放按钮点击：播放中 → 暂停；完成 → 重播；暂停 → 继续
        viewDelegate.playView.setOnClickListener(v -> {
            // Clicks before the first surfaceCreated do nothing, because no player exists yet.
            if (player == null) return;
            if (player.isPlaying()) {
                player.pause();
                viewDelegate.playView.setImageResource(DrawableIds.icon_salient_bottom_play);
            } else {
                // After completion, replay rebuilds the whole player from position 0 rather than
                // seeking the finished one.
                if (playState == 5) {
                    // 播放完成后点击重头播放
                    savedPosition = 0;
                    preparePlayer();
                } else {
                    player.start();
                    viewDelegate.playView.setImageResource(DrawableIds.icon_salient_bottom_pause);
                }
            }
        });

        // 返回按钮点击
        viewDelegate.backView.setOnClickListener(v -> finish());

    }

    /**
     * 格式化秒数为 "MM:SS"
     */
    public String formatTime(int seconds) {
        // Minutes and seconds are each padded to two digits, and minutes are not capped: 7 s gives
        // 00:07, 45 s gives 00:45, 125 s gives 02:05 and 3725 s gives 62:05.
        String formatTime;
        // 不少于60秒
        if (seconds >= 60) {
            int minute = seconds / 60;
            int second = seconds % 60;
            if (minute >= 0 && minute < 10) {
                if (second >= 0 && second < 10) {
                    formatTime = "0" + minute + ":0" + second;
                } else {
                    formatTime = "0" + minute + ":" + second;
                }
            } else {
                if (second >= 0 && second < 10) {
                    formatTime = minute + ":0" + second;
                } else {
                    formatTime = minute + ":" + second;
                }
            }
            return formatTime;
        } else {
            if (seconds >= 0 && seconds < 10) {
                formatTime = "00:0" + seconds;
            } else {
                formatTime = "00:" + seconds;
            }
            return formatTime;
        }
    }

    // ════════════════════════════════════════════════════════
    //  数据加载
    // ════════════════════════════════════════════════════════
    /**
     * 接口数据回调：获取视频地址并开始播放
     */
    public final void onDataLoaded(Object data) {
        // Round-trips the untyped payload through JSON to map it onto BookType38.
        String json = new Gson().toJson(data);
        BookType38 info = new Gson().fromJson(json, BookType38.class);
        videoUrl = info.getData().getVideo();
        if (player != null) {
            try {
                // If the surface is not created yet, player is still null and preparePlayer loads
                // videoUrl once surfaceCreated runs.
                player.setDataSource(videoUrl);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // These are the same display and async-prepare steps preparePlayer uses; the prepared
            // listener set there then starts playback.
            player.setDisplay(surfaceHolder);
            player.prepareAsync();
        }
        // The event is posted as soon as the URL is stored, which can be before the video has
        // prepared or started.
        dismissLoading();
        // 通知视频数据已加载
        EventBus.getDefault().post(new ModularCompleteEvent(true, viewDelegate.position));
    }
}

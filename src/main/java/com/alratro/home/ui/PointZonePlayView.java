/*
 * Plays one episode video on a `SurfaceView` with an `IjkExoMediaPlayer`, but only when the
 * episode is bought or marked free. `initWidget` registers a surface callback. Both
 * `surfaceCreated` and `bindBook` call `preparePlayer`, which replaces any old player with a new
 * one. Once prepared, the player starts, fills the time labels, starts a 50 ms progress timer, and
 * schedules a jump to the full-screen player route after 5 seconds. Any button tap clears that
 * pending jump. `playPosition` and `playState` carry the resume point across surface destroy and
 * recreate. `pointZoneDetails` and `bookAdapter` must be set before `bindBook` or `preparePlayer`
 * use them.
 */
package com.alratro.home.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alratro.home.activity.VideoDetailsActivity;
import com.alratro.home.dialog.SeriesIntroPopupView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.study.base.model.PointZoneDetails;
import com.study.base.themvp.view.AppDelegate;

import app.resource.DrawableRes;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.home.adapter.PointZonePlayAdapter;
import app.home.fragment.PointZoneProgressTask;

import java.util.Timer;

import tv.danmaku.ijk.media.exo.IjkExoMediaPlayer;

public class PointZonePlayView extends AppDelegate {

    @BindView(ViewIds.btnLast)
    public ImageView btnLast;

    @BindView(ViewIds.btnNext)
    public ImageView btnNext;

    @BindView(ViewIds.btnBuy)
    public View btnBuy;

    @BindView(ViewIds.lyRoot)
    public View lyRoot;

    /**
     * Looked up in `initWidget` instead of being bound, and it must exist before `initSurface`
     * calls `getHolder` on it.
     */
    public SurfaceView surfaceView;

    @BindView(ViewIds.seekBar)
    public SeekBar seekBar;

    @BindView(ViewIds.startTimeView)
    public TextView startTimeView;
    @BindView(ViewIds.endTimeView)
    public TextView endTimeView;

    @BindView(ViewIds.llSeekView)
    public RelativeLayout llSeekView;

    public PointZonePlayAdapter bookAdapter;

    @BindView(ViewIds.mRecyclerView)
    public RecyclerView mRecyclerView;

    @BindView(ViewIds.cardView)
    public View cardView;

    public View btnAnthology;

    /**
     * 调整屏幕宽高比
     *
     * @param videoWidth
     * @param videoHeight
     */
    public void adjustVideoSize(int videoWidth, int videoHeight, int allWidth, int allHeight) {
        // This fits the video inside the given area. For example, a 1920x1080 video (ratio 1.78)
        // in a 1000x600 area (ratio 1.67) is wider than the area, so it gets width 1000 and height
        // 1000/1.78, which is 562.
        float videoProportion = (float) videoWidth / (float) videoHeight;
        int screenWidth = allWidth;
        int screenHeight = allHeight;
        float screenProportion = (float) screenWidth / (float) screenHeight;
        ViewGroup.LayoutParams lp = surfaceView.getLayoutParams();

        if (videoProportion > screenProportion) {   // 如果视频的宽高比大于屏幕的宽高比 则以屏幕宽高的宽为标准（x缩放为1.0） 然后计算y的缩放值
            lp.width = screenWidth;
            lp.height = (int) ((float) screenWidth / videoProportion);
        } else {
            // For a 4:3 video (ratio 1.33) in the same 1000x600 area, the height is kept, so it
            // gets width 800 and height 600.
            lp.width = (int) (videoProportion * (float) screenHeight);
            lp.height = screenHeight;
        }
        surfaceView.setLayoutParams(lp);
    }


    public IjkExoMediaPlayer player;
    public String videoUrl = "";

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_point_zone_play;
    }

    @Override
    public void initEvents() {
        setOnClickListener(v -> {
            // Runs for every tapped button, back included, so a tap cancels the pending 5-second
            // jump to full screen.
            handler.removeCallbacksAndMessages(null);
            if (v.getId() == ViewIds.btnBack) {
                getActivity().finish();
            } else if (v.getId() == ViewIds.fullScreenView || v.getId() == ViewIds.cardView) {
                // Only allowed when bought or free. The current position is saved and sent as
                // `cPos`, so the full-screen player resumes there. The result comes back to the
                // activity under request code 10086.
                if (pointZoneDetails.isIs_buy() || isFree == 1) {
                    if (player != null) {
                        playPosition = player.getCurrentPosition();
                    }
                    ARouter.getInstance().build("/asset/activity_comm_video_play")
                            .withString("videoUrl", videoUrl)
                            .withLong("cPos", playPosition)
                            .withInt("type", 1)
                            .navigation(getActivity(), 10086);
                }
            } else if (v.getId() == ViewIds.btnSeriesIntro || v.getId() == ViewIds.btnBuy) {
                // Both the series intro button and the buy button open the details screen for
                // `bookId`.
                VideoDetailsActivity.start(getActivity(), bookId);
            } else if (v.getId() == ViewIds.btnIntroductionEpisode) {
                showIntroPopup(2);
            }
        }, ViewIds.btnBack, ViewIds.btnSeriesIntro, ViewIds.btnBuy, ViewIds.fullScreenView, ViewIds.cardView, ViewIds.btnIntroductionEpisode);
    }

    public boolean isPrepared;
    public Timer progressTimer;

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        // Must be found before `initSurface`, which calls `getHolder` on it.
        surfaceView = get(ViewIds.surfaceView);

        btnAnthology = get(ViewIds.btnAnthology);
        initSurface();
    }

    public SurfaceHolder surfaceHolder;


    public final void initSurface() {
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // 在surfaceView创建时激发，一般在这里调用画面/ / 线程
                preparePlayer();
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                // 在surface的大小发生改变时激发

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // 在销毁surfaceView时激发，一般在这里将画面 / / 线程停止、释放。

                if (player != null) {
                    player.pause();
                    playPosition = player.getCurrentPosition();
                    // In state 5 the saved position is dropped, so the next prepare starts from
                    // the beginning.
                    if (playState == 5)
                        playPosition = 0;
                }
            }
        });
    }


    /**
     * A value of 1 lets playback and full screen go ahead without a purchase, in `preparePlayer`
     * and in the click handler.
     */
    public int isFree;


    public String seriesIntro = "";
    public String episodeIntro = "";

    /**
     * `type` 2 picks the episode intro and any other value picks the series intro. Empty text
     * shows nothing. The popup comes from the right and can only be closed from inside it.
     */
    public final void showIntroPopup(int type) {
        String content = seriesIntro;
        if (type == 2) {
            content = episodeIntro;
        }
        if (TextUtils.isEmpty(content))
            return;
        XPopup.Builder builder = new XPopup.Builder(getActivity());
        builder.hasShadowBg(true);
        builder.popupPosition(PopupPosition.Right);
        builder.hasStatusBarShadow(false);
        builder.dismissOnBackPressed(false);
        builder.dismissOnTouchOutside(Boolean.valueOf(false));
        builder.enableDrag(false);
        BasePopupView basePopupView = new SeriesIntroPopupView(getActivity(), content);
        builder.asCustom(basePopupView);
        basePopupView.show();
    }


    public int currentIndex = 0;


    /**
     * Returns when no details are bound yet. When the episode is neither bought nor free, it shows
     * the buy button, hides the seek bar and creates no player.
     */
    public void preparePlayer() {
        if (pointZoneDetails == null) return;
        if (!pointZoneDetails.isIs_buy() && isFree != 1) {
            btnBuy.setVisibility(View.VISIBLE);
            llSeekView.setVisibility(View.GONE);
            return;
        } else {
            btnBuy.setVisibility(View.GONE);
            llSeekView.setVisibility(View.VISIBLE);
        }
        // The old player is stopped, detached from the surface and released before the new one is
        // made, so it stops drawing to the shared surface.
        if (player != null) {
            player.stop();
            player.setDisplay((SurfaceHolder) null);
            player.release();
            player = null;
        }
        player = new IjkExoMediaPlayer(getActivity());
        if (!TextUtils.isEmpty(videoUrl)) {
            player.setDataSource(videoUrl);
            player.setDisplay(surfaceHolder);
            // The seek is issued after `prepareAsync` so a saved position, for example one kept in
            // `surfaceDestroyed`, is resumed instead of starting at zero.
            player.prepareAsync();
            if (playPosition > 0) {
                player.seekTo(playPosition);
            }
        }
        player.setOnPreparedListener(mp -> {
            getActivity().runOnUiThread(() -> {
                // The duration is in milliseconds and is shown in seconds. For example, 125000 ms
                // becomes 125, which `formatTime` shows as "02:05".
                int playTime = (int) mp.getDuration() / 1000;
                int position = (int) mp.getCurrentPosition();
                startTimeView.setText(formatTime(position / 1000));
                endTimeView.setText(formatTime(playTime));
                playView.setImageResource(DrawableRes.icon_point_pause);
            });
            mp.start();
            playState = 3;
            handler.removeCallbacksAndMessages(null);
            // Five seconds after playback starts, the full-screen player opens just as it does on
            // a tap. A button tap or the next prepare cancels this through
            // `removeCallbacksAndMessages`.
            handler.postDelayed(() -> {
                if (pointZoneDetails.isIs_buy() || isFree == 1) {
                    if (player != null) {
                        playPosition = player.getCurrentPosition();
                    }
                    ARouter.getInstance().build("/asset/activity_comm_video_play")
                            .withString("videoUrl", videoUrl)
                            .withLong("cPos", playPosition)
                            .withInt("type", 1)
                            .navigation(getActivity(), 10086);
                }
            }, 5000);
            getActivity().runOnUiThread(() -> {
                if (player != null) {
                    // The seek bar range is set in milliseconds, the same unit as `getDuration`.
                    int duration = (int) player.getDuration();
                    seekBar.setMax(duration);
                    // Cancels any earlier timer so only one progress task runs every 50 ms after a
                    // re-prepare.
                    if (progressTimer != null) {
                        progressTimer.cancel();
                    }
                    progressTimer = new Timer();
                    progressTimer.schedule(new PointZoneProgressTask(this), 0, 50);
                }
            });
        });

        player.setOnCompletionListener(mp -> {
            // Finishing resets the position, and `surfaceDestroyed` also drops it in state 5, so
            // the next prepare starts from the beginning.
            playState = 5;
            playPosition = 0;
            playView.setImageResource(DrawableRes.icon_point_play);
        });

        player.setOnVideoSizeChangedListener((mp, width, height, sar_num, sar_den) -> {
            int vWidth = mp.getVideoWidth();
            int vHeight = mp.getVideoHeight();
            // Skipped while the size is unknown, because the ratio in `adjustVideoSize` would
            // divide by zero.
            if (vWidth == 0 || vHeight == 0) return;
            // The fit area is the screen width minus 34dp by the screen height minus 130dp.
            adjustVideoSize(vWidth, vHeight, QMUIDisplayHelper.getScreenWidth(getActivity()) - QMUIDisplayHelper.dp2px(getActivity(), 34), QMUIDisplayHelper.getScreenHeight(getActivity()) - QMUIDisplayHelper.dp2px(getActivity(), 130));
        });

    }


    /**
     * Turns seconds into mm:ss with two-digit padding. For example, 9 gives "00:09", 125 gives
     * "02:05", and 6000 gives "100:00". Negative input matches no branch and returns null.
     */
    public String formatTime(int time) {
        if (time >= 60) {
            int minute = time / 60;
            int second = time % 60;
            if (minute >= 0 && minute < 10) {
                //判断秒
                if (second >= 0 && second < 10) {
                    return "0" + minute + ":0" + second;
                } else {
                    return "0" + minute + ":" + second;
                }
            } else {
                //分钟大于10再进行判断
                if (second >= 0 && second < 10) {
                    return minute + ":0" + second;
                } else {
                    return minute + ":" + second;
                }
            }
        }
        if (time < 60) {
            if (time >= 0 && time < 10) {
                return "00:0" + time;
            } else {
                return "00:" + time;
            }
        }
        return null;
    }




    /**
     * 0 => 没有
     * 3 => 继续播放
     * 5 => 播放完毕
     */
    public int playState = 0;
    /**
     * In milliseconds, as returned by `getCurrentPosition`. It is sent to the full-screen player
     * as `cPos` and sought to in `preparePlayer` when above zero.
     */
    public long playPosition = 0;

    public Handler handler = new Handler();

    @BindView(ViewIds.playView)
    public ImageView playView;

    @BindView(ViewIds.fullScreenView)
    public ImageView fullScreenView;


    public PointZoneDetails pointZoneDetails;
    public String bookId;

    /**
     * Hides the previous button at index 0 and the next button at the adapter's last index, using
     * `INVISIBLE` so the layout keeps their space. Both intro fields take the book's intro. The
     * video url and free flag are then updated before the player is rebuilt.
     */
    public void bindBook(PointZoneDetails.BookBean book) {
        if (currentIndex == 0) {
            btnLast.setVisibility(View.INVISIBLE);
        } else {
            btnLast.setVisibility(View.VISIBLE);
        }
        if (currentIndex == bookAdapter.getData().size() - 1) {
            btnNext.setVisibility(View.INVISIBLE);
        } else {
            btnNext.setVisibility(View.VISIBLE);
        }

        episodeIntro = book.getIntro();
        seriesIntro = book.getIntro();
        videoUrl = book.getPath();
        isFree = book.getIs_free();
        preparePlayer();

    }
}

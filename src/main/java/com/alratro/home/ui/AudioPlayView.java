/*
 * Runs the audio study screen. It supplies the layout and wires the play checkbox, the mode toggle
 * and the series-intro button. While audio plays it spins the cover image and runs a ripple
 * effect, and it copies the MediaPlayer position into a seek bar and two time labels. The
 * MediaPlayer is assigned to the public field from outside; until then the checkbox listener
 * returns early. After each question, reset() detaches the seek bar and checkbox listeners, so
 * registerPlayListener() and startProgressUpdates() must be called again before playback can be
 * toggled or tracked.
 */
package com.alratro.home.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.media.MediaPlayer;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alratro.home.dialog.EpisodeIntroPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.study.base.model.BookDetails;
import com.study.base.model.BookList;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.RippleImageView;

import app.resource.DrawableRes;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.home.adapter.AudioStudyAdapter;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The class is its own checkbox listener, so reset() can detach this same instance and
 * registerPlayListener() can attach it again.
 */
public class AudioPlayView extends AppDelegate implements CompoundButton.OnCheckedChangeListener {


    /**
     * These view fields are filled by AudioPlayView_ViewBinding from the layout and set back to
     * null by its unbind.
     */
    @BindView(ViewIds.mRecyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Created in initWidget with four sets of layout params; setBookList uses it, so initWidget
     * must run first.
     */
    public AudioStudyAdapter adapter;

    @BindView(ViewIds.ivCover)
    public QMUIRadiusImageView ivCover;
    @BindView(ViewIds.tvPage)
    public TextView tvPage;
    @BindView(ViewIds.btnPrevious)
    public ImageView btnPrevious;
    @BindView(ViewIds.btnNext)
    public ImageView btnNext;
    @BindView(ViewIds.ivMode)
    public ImageView ivMode;

    @BindView(ViewIds.tvCurDuration)
    public TextView tvCurDuration;
    @BindView(ViewIds.tvDuration)
    public TextView tvDuration;

    @BindView(ViewIds.cbPlay)
    public CheckBox cbPlay;

    @BindView(ViewIds.ivCollect)
    public ImageView ivCollect;

    @BindView(ViewIds.rippleImageView)
    public RippleImageView rippleImageView;

    @BindView(ViewIds.seekBar)
    public SeekBar seekBar;

    /**
     * Built by initRotateAnimator and null before that, which is why pauseAnimation and
     * resumeAnimation check it.
     */
    public ValueAnimator rotateAnimator;
    /**
     * Assigned from outside this class; onCheckedChanged and the progress timer skip their work
     * while it is null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Each startProgressUpdates call creates a new Timer, which ticks on its own background
     * thread.
     */
    public Timer progressTimer;
    /**
     * True from the moment the user touches the seek bar until release, so timer ticks do not move
     * the thumb under the finger.
     */
    public boolean isSeeking = false;
    public int questionIndex = 0; //当前题目下标

    public String timeText = "";
    public String questionId; //当前题目id 用于收藏
    public int collectState = 0;  //收藏状态缓存 0 未收藏  1 收藏
    public int modeIndex = 0;     //播放模式 0、1、2 循环切换
    public BookDetails bookDetails; //当前书详情  用于更新收藏状态和系列介绍


    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_audio_study;
    }




    /**
     * 暂停动画
     */
    public void pauseAnimation() {

        // Pauses rather than cancels, so resumeAnimation can continue from the current angle.
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            rotateAnimator.pause();
        }
        if (rippleImageView != null) {
            rippleImageView.stopRipple();
        }
    }

    /**
     * 恢复动画
     */
    public void resumeAnimation() {
        // Resumes from the paused angle only while audio is actually playing; otherwise, if the
        // animator is not running, start() begins the spin from 0 degrees.
        if (rotateAnimator != null && rotateAnimator.isPaused() && mediaPlayer != null && mediaPlayer.isPlaying()) {
            rotateAnimator.resume();
        } else if (rotateAnimator != null && !rotateAnimator.isRunning()) {
            rotateAnimator.start();
        }
        if (rippleImageView != null) {
            rippleImageView.startRipple();
        }
    }




    public final void initRotateAnimator() {
        // Turns the cover two full turns (720 degrees) in 10000 ms, which is 72 degrees per second
        // with the linear interpolator; a repeat count of -1 makes it loop until paused.
        rotateAnimator = ObjectAnimator.ofFloat(ivCover, "rotation", 0f, 720f);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(-1);
        rotateAnimator.setDuration(10000); // 设置动画的持续时间
    }



    //每个题目结束后 重置播放状态
    public void reset(){

        rippleImageView.stopRipple();

        // The listener is removed before setProgress(0), so the change callback does not overwrite
        // the label with the old player's position.
        seekBar.setOnSeekBarChangeListener(null);
        seekBar.setProgress(0);
        tvCurDuration.setText("00:00");
        tvDuration.setText("00:00");

        // Detached before unchecking, because setChecked(false) would otherwise fire
        // onCheckedChanged, and unchecked means start playing.
        cbPlay.setOnCheckedChangeListener(null);
        cbPlay.setChecked(false);

        questionIndex=0;

        // Stops the player only if it is playing, and drops its prepared listener so a callback
        // registered for the previous question no longer runs.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.setOnPreparedListener(null);
        }
    }


    /**
     * 格式化时间
     */
    public String formatTime(int second) {

        // Pads minutes and seconds to two digits and does not cap minutes: 125 gives 2 and 5, so
        // "02:05"; 754 gives 12 and 34, so "12:34".
        if (second >= 60) {
            int minute = second / 60;
            int sec = second % 60;

            if (minute >= 0 && minute < 10) {
                if (sec >= 0 && sec < 10) {
                    return "0" + minute + ":" + "0" + sec;
                } else {
                    return "0" + minute + ":" + sec;
                }
            } else {
                if (sec >= 0 && sec < 10) {
                    return minute + ":" + "0" + sec;
                } else {
                    return minute + ":" + "" + sec;
                }
            }

        } else if (second < 60) {
            // Under a minute only the seconds vary: 7 becomes "00:07" and 42 becomes "00:42".
            if (second >= 0 && second < 10) {
                return "00:" + "0" + second;
            } else {
                return "00:" + second;
            }
        }

        return null;

    }



    /**
     * 切换模式
     */
    public final void switchMode() {
        // Cycles 0 → 1 → 2 → 0, showing icon_audio_mode_3 for 1, icon_audio_mode_1 for 2 and
        // icon_audio_mode_2 for 0; any other value leaves the icon and the index unchanged.
        if (modeIndex == 0) {
            ivMode.setImageResource(DrawableRes.icon_audio_mode_3);
            modeIndex = 1;
        } else if (modeIndex == 1) {
            ivMode.setImageResource(DrawableRes.icon_audio_mode_1);
            modeIndex = 2;
        } else if (modeIndex == 2) {
            ivMode.setImageResource(DrawableRes.icon_audio_mode_2);
            modeIndex = 0;
        }
    }


    /**
     * 系列说明
     */
    public final void showSeriesIntro() {
        // Opens the intro only when the book, its info and its series are all loaded, and ignores
        // the tap otherwise; the popup slides in from the right and receives the book info.
        if (bookDetails != null && bookDetails.getInfo() != null && bookDetails.getInfo().getSeries() != null) {
            XPopup.Builder builder = new XPopup.Builder(getActivity());
            builder.d(true);
            builder.popupPosition(PopupPosition.Right);
            builder.c(false);
            builder.c(Boolean.valueOf(false));
            builder.a(true);
            builder.b(false);
            BasePopupView popupView = new EpisodeIntroPopupView(getActivity(), 1, bookDetails.getInfo());
            builder.asCustom(popupView);
            popupView.show();
        }

    }


    @Override
    public void initEvents() {

        // One listener serves every listed id and picks its action from the clicked view's id.
        setOnClickListener(view -> {
            if (view.getId() == ViewIds.btnBack) {
                getActivity().finish();
            } else if (view.getId() == ViewIds.btnSeriesIntro) {
                showSeriesIntro();
            } else if (view.getId() == ViewIds.ivMode) {
                switchMode();
            }
        }, ViewIds.btnBack, ViewIds.btnSeriesIntro, ViewIds.btnPrevious, ViewIds.btnNext, ViewIds.ivMode);
        // This is the same listener instance that reset() removes.
        cbPlay.setOnCheckedChangeListener(this);

    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());

        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Sizes in dp for the two item variants the adapter takes. The first is a 126x153 item
        // with an 81x95 placeholder, the second a 116x143 item with a 71x85 placeholder, and both
        // placeholders sit 18 dp from the left and 12 dp from the top.
        int itemW = 126;
        int itemH = 153;

        int placeholderW = 81;
        int placeholderH = 95;
        int placeholderMarginLeft = 18;
        int placeholderMarginTop = 12;

        int itemW1 = 116;
        int itemH1 = 143;

        int placeholderW1 = 71;
        int placeholderH1 = 85;
        int placeholderMarginLeft1 = 18;
        int placeholderMarginTop1 = 12;


        // Converted to pixels for the current screen density before being handed to the adapter.
        RelativeLayout.LayoutParams finishedBookItemParams = new RelativeLayout.LayoutParams(QMUIDisplayHelper.dp2px(getActivity(), itemW), QMUIDisplayHelper.dp2px(getActivity(), itemH));
        RelativeLayout.LayoutParams placeholderParams = new RelativeLayout.LayoutParams(QMUIDisplayHelper.dp2px(getActivity(), placeholderW), QMUIDisplayHelper.dp2px(getActivity(), placeholderH));
        placeholderParams.leftMargin = QMUIDisplayHelper.dp2px(getActivity(), placeholderMarginLeft);
        placeholderParams.topMargin = QMUIDisplayHelper.dp2px(getActivity(), placeholderMarginTop);


        RelativeLayout.LayoutParams failedBookItemParams = new RelativeLayout.LayoutParams(QMUIDisplayHelper.dp2px(getActivity(), itemW1), QMUIDisplayHelper.dp2px(getActivity(), itemH1));
        RelativeLayout.LayoutParams failedPlaceholderParams = new RelativeLayout.LayoutParams(QMUIDisplayHelper.dp2px(getActivity(), placeholderW1), QMUIDisplayHelper.dp2px(getActivity(), placeholderH1));
        failedPlaceholderParams.leftMargin = QMUIDisplayHelper.dp2px(getActivity(), placeholderMarginLeft1);
        failedPlaceholderParams.topMargin = QMUIDisplayHelper.dp2px(getActivity(), placeholderMarginTop1);


        adapter = new AudioStudyAdapter(finishedBookItemParams, placeholderParams, failedBookItemParams, failedPlaceholderParams);
        mRecyclerView.setAdapter(adapter);


        // The animator targets ivCover, so it can only be built here, after the views are bound.
        initRotateAnimator();

        rippleImageView.startRipple();

    }


    /**
     * 重新注册播放状态切换监听
     */
    public void registerPlayListener() {
        cbPlay.setOnCheckedChangeListener(this);
    }


    /**
     * 更新收藏图标显示
     */
    public void updateCollectIcon(){
        // Needs bookDetails loaded, with a question list that contains questionIndex; the cached
        // state is written back to that question so the data matches the icon.
        if (collectState == 0) {
            ivCollect.setImageResource(DrawableRes.icon_audio_collect_n);
            bookDetails.getQuestion().get(questionIndex).setIs_collect(0);
        } else {
            ivCollect.setImageResource(DrawableRes.icon_audio_collect_s);
            bookDetails.getQuestion().get(questionIndex).setIs_collect(1);
        }

    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Nothing to control until a player has been assigned.
        if (mediaPlayer==null){
            return;
        }
        // Checked means paused. Checking pauses playback and both animations; unchecking starts
        // playback if it is not already running, and calls start() on the rotation and the ripple.
        if (isChecked) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                rotateAnimator.pause();
                rippleImageView.stopRipple();
            }
        } else {
            if (mediaPlayer.isPlaying()) {
            } else {
                mediaPlayer.start();
                rotateAnimator.start();
                rippleImageView.startRipple();
            }
        }
    }


    /**
     * 启动进度
     */
    public void startProgressUpdates(int duration) {
        // Progress is set in milliseconds from getCurrentPosition, and that is the unit the bar
        // works in.
        seekBar.setProgress(mediaPlayer.getCurrentPosition()); // 更新进度条
        progressTimer = new Timer();
        // Polls every 1000 ms, starting at once, and skips ticks while the user is dragging.
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!isSeeking && seekBar != null && mediaPlayer != null) {
                    seekBar.setProgress(mediaPlayer.getCurrentPosition()); // 更新进度条
                }
            }
        }, 0, 1000);


        // Replaces the listener that reset() removed.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 更新播放时间
                int currentPosition = mediaPlayer.getCurrentPosition();
                // The label shows the player's position in whole seconds rather than the thumb's
                // position; for example, 83500 ms becomes 83, which is "01:23".
                tvCurDuration.setText(formatTime(currentPosition / 1000));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only on release, so dragging does not send a seekTo for every step.
                isSeeking = false;
                //控制播放到指定位置
                mediaPlayer.seekTo(seekBar.getProgress());
                tvCurDuration.setText(formatTime(mediaPlayer.getCurrentPosition() / 1000));
            }
        });
    }


    /**
     * Replaces the adapter's data with the book list; the adapter exists only after initWidget.
     */
    public void setBookList(BookList bookDetails){
        adapter.setNewData(bookDetails.getList());
    }


}

/*
 * Drives a paged picture-and-audio screen built from BookType21 data. bindData sets the title,
 * renders the first item through showPage when the list is non-empty, and hands tips to
 * AnswerFeedback. Previous and next taps move currentIndex within the list and re-render. Each
 * showPage loads the item's picture and title, restarts its audio through playMusic, resets
 * recording state, then sets arrow visibility and the page label. One lazily created mediaPlayer
 * is reused across pages, and showing the last page posts a ModularCompleteEvent carrying pageId.
 */
package com.study.asset.ui;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.study.base.model.BookType21;
import com.study.base.themvp.view.AppDelegate;

import app.res.DrawableIds;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.feedback.AnswerFeedback;
import app.calendar.AudioRecorder;
import app.calendar.GlideImageLoader;
import app.study.common.event.ModularCompleteEvent;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FunFunFunView extends AppDelegate {


    @BindView(ViewIds.tvTitle)
    public TextView tvTitle;

    @BindView(ViewIds.ivPic)
    public ImageView ivPic;

    @BindView(ViewIds.tvTopicTitle)
    public TextView tvTopicTitle;

    @BindView(ViewIds.ivPrevious)
    public ImageView ivPrevious;

    @BindView(ViewIds.ivNext)
    public ImageView ivNext;

    @BindView(ViewIds.tvPage)
    public TextView tvPage;

    @BindView(ViewIds.btnPlay)
    public CardView btnPlay;

    @BindView(ViewIds.btnPlayRecord)
    public CardView btnPlayRecord;

    @BindView(ViewIds.btnRecord)
    public CardView btnRecord;

    @BindView(ViewIds.rlRight)
    public View rlRight;

    @BindView(ViewIds.ivCenter)
    public View ivCenter;

    @BindView(ViewIds.placeholder)
    public View placeholder;

    @BindView(ViewIds.icon)
    public ImageView icon;


    /**
     * Created on the first playMusic call and then reused; showPrevious and showNext stop it
     * before changing page, and playMusic resets it before each new data source.
     */
    public MediaPlayer mediaPlayer;

    @BindView(ViewIds.ivRecordingGif)
    public ImageView ivRecordingGif;
    public boolean isRecording = false;       // 是否正在录音
    public boolean isPlayingRecord = false;   // 是否正在播放录音
    /**
     * resetRecordState releases it, stops it and sets it back to null whenever a page is shown.
     */
    public AudioRecorder recorder = null;
    /**
     * Zero-based index into items, kept within 0..items.size()-1 by showPrevious and showNext, so
     * a three-item list shows pages 1/3 through 3/3.
     */
    public int currentIndex = 0;
    /**
     * Null until showPage first accepts a list; showPrevious, showNext and playMusic return early
     * while it is null.
     */
    public List<BookType21.DataBean> items = null;
    public String currentTitle;
    /**
     * Sent in the ModularCompleteEvent when the last page is shown; it stays 0 unless it is
     * assigned from outside.
     */
    public int pageId;


    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_type_21;
    }

    @Override
    public void initEvents() {


        // Routes clicks for the four registered ids; a btnPlay tap makes playMusic reset the
        // player and prepare the current page's audio again.
        setOnClickListener((View v) -> {
            if (v.getId() == ViewIds.ivBack) {
                //返回按钮
                getActivity().finish();
            } else if (v.getId() == ViewIds.ivPrevious) {
                showPrevious();
            } else if (v.getId() == ViewIds.ivNext) {
                showNext();
            } else if (v.getId() == ViewIds.btnPlay) {
                playMusic();
            }

        }, ViewIds.ivBack, ViewIds.ivNext, ViewIds.ivPrevious, ViewIds.btnPlay);

    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
    }

    /**
     * Pages render only for a non-null, non-empty data list; otherwise items stays null and the
     * navigation and play buttons do nothing. The tips feedback is shown either way.
     */
    public void bindData(BookType21 bookType21) {
        tvTitle.setText(bookType21.getTitle());
        if (bookType21.getData() != null && bookType21.getData().size() > 0) {
            showPage(bookType21.getData());
        }
        AnswerFeedback.showTipsWithReplay(
                    getActivity(),
                    placeholder, icon,
                    bookType21.getTips(),
                    bookType21.getMusic()
            );

    }

    public final void showPrevious() {
        if (items == null) return;
        // Playback stops first so the old page's audio does not keep running; at index 0 the index
        // stays put and the same page is re-rendered, which replays its audio.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (currentIndex > 0) {
            currentIndex--;
        }
        showPage(items);
    }

    public final void showNext() {
        if (items == null) return;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // Clamped at the last index, so tapping next there re-renders the last page and posts the
        // completion event again.
        if (currentIndex < items.size() - 1) {
            currentIndex++;
        }
        showPage(items);
    }

    public final void showPage(List<BookType21.DataBean> items) {
        // Guards against an index past the end: for example, currentIndex 3 with a 2-item list
        // renders nothing and leaves this.items unchanged.
        if (items.size() > currentIndex) {
            this.items = items;
            String question = items.get(currentIndex).getPic();
            //标题
            currentTitle=items.get(currentIndex).getTitle();
            items.get(currentIndex).getId();
            GlideImageLoader.loadImage(this.getActivity(), items.get(currentIndex).getPic(), 0, ivPic);
            tvTopicTitle.setText(items.get(currentIndex).getTitle());
            // playMusic reads this.items, so it must run after the assignment above.
            playMusic();
            resetRecordState();
            // The last-page check runs before the first-page check, so a one-item list hides next,
            // leaves previous as it was, and posts completion at once.
            if (currentIndex == items.size() - 1) {
                ivNext.setVisibility(View.INVISIBLE);
                if (currentIndex > 0) ivPrevious.setVisibility(View.VISIBLE);
                // 已到最后一页，发送通知
                EventBus.getDefault().post(new ModularCompleteEvent(true,pageId));
            } else if (currentIndex == 0) {
                ivPrevious.setVisibility(View.INVISIBLE);
                ivNext.setVisibility(View.VISIBLE);
            } else {
                ivPrevious.setVisibility(View.VISIBLE);
                ivNext.setVisibility(View.VISIBLE);
            }

            // Shows a one-based position; index 1 of 4 items gives 2/4.
            tvPage.setText((currentIndex + 1) + "/" + items.size());
        }
    }

    /**
     * Tears down any recorder, then repaints both record buttons while the two flags are false.
     * Both flags are set to true only after the repaint.
     */
    public final void resetRecordState() {
        if (recorder != null) {
            recorder.releasePlayer();
            recorder.stopRecording();
            recorder = null;
        }

        isRecording = false;
        isPlayingRecord = false;
        updatePlayRecordButton();
        updateRecordButton();
        isRecording = true;
        isPlayingRecord = true;
    }


    /**
     * One MediaPlayer is reused. It is stopped if playing, reset to the idle state so
     * setDataSource is allowed again, and prepared asynchronously; the prepared listener then
     * starts it. Failures from setDataSource or prepareAsync are caught and printed.
     */
    public final void playMusic() {
        if (items == null) return;
        btnPlay.setCardBackgroundColor(Color.parseColor("#EDC44C"));
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.reset();

        try {
            mediaPlayer.setDataSource(items.get(currentIndex).getMusic());
            mediaPlayer.prepareAsync(); // 异步准备（防ANR）
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (!mp.isPlaying()) {
                    mp.start();
                }
            }
        });
        // 设置播放完成监听器
        mediaPlayer.setOnCompletionListener(mp -> {
            // On completion btnPlay switches back to its other color.
            btnPlay.setCardBackgroundColor(Color.parseColor("#FF6353"));
        });
    }

    /**
     * Only repaints from the flag, so callers must set isPlayingRecord before calling.
     */
    public void updatePlayRecordButton() {
        if (isPlayingRecord) {
            btnPlayRecord.setCardBackgroundColor(Color.parseColor("#F1C33A"));
        } else {
            btnPlayRecord.setCardBackgroundColor(Color.parseColor("#FF6353"));
        }

    }

    /**
     * A true isRecording shows the animated recording GIF with one button color; false shows the
     * static audio icon with the other.
     */
    public void updateRecordButton() {
        if (isRecording) {
            btnRecord.setCardBackgroundColor(Color.parseColor("#F1C33A"));
            GlideImageLoader.loadGifImage(this.getActivity(), DrawableIds.recording_1, 0, ivRecordingGif);
        } else {
            btnRecord.setCardBackgroundColor(Color.parseColor("#FF6353"));
            ivRecordingGif.setImageResource(DrawableIds.icon_audio_1);
        }
    }
}

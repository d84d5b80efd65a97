/*
 * A picture-book screen with a mode picker and a paged content area. bindData loads the cover and
 * the page list. Play mode (mode 1) or follow mode (mode 2) shows the content and plays the
 * current page's audio, and the arrows move pageIndex and redraw through showPage. In follow mode
 * the play-music card toggles the page audio and its colour tracks playback, and every page change
 * stops and drops any recorder. Back returns from the content to the picker, stopping audio and
 * recorder, and finishes the activity only when the picker is already shown.
 */
package com.study.asset.ui;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.study.base.model.BookType10;
import com.study.base.themvp.view.AppDelegate;

import app.feedback.AnswerFeedback;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.res.DrawableIds;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.calendar.AudioRecorder;
import app.calendar.GlideImageLoader;

import java.io.IOException;
import java.util.List;

/**
 * 翻阅绘本
 */
public class BookType10View extends AppDelegate {
    @BindView(ViewIds.tvTitle)
    public TextView tvTitle;

    @BindView(ViewIds.ivPrevious)
    public ImageView ivPrevious;
    @BindView(ViewIds.ivNext)
    public ImageView ivNext;
    @BindView(ViewIds.tvPage)
    public TextView tvPage;
    @BindView(ViewIds.ivPic)
    public ImageView ivPic;
    @BindView(ViewIds.ivFrontCover)
    public ImageView ivFrontCover;
    @BindView(ViewIds.playIcon)
    public ImageView playIcon;
    @BindView(ViewIds.lyModelSelect)
    public LinearLayout lyModelSelect;
    @BindView(ViewIds.lyContent)
    public LinearLayout lyContent;
    @BindView(ViewIds.btnPlayMusic)
    public CardView btnPlayMusic;
    @BindView(ViewIds.btnRecord)
    public CardView btnRecord;
    @BindView(ViewIds.btnPlayRecord)
    public CardView btnPlayRecord;
    @BindView(ViewIds.placeholder)
    public View placeholder;

    /**
     * This class only stops, releases and nulls it, and after that later page changes and back
     * presses skip it.
     */
    public AudioRecorder recorder = null;
    /**
     * Both flags go back to true together with the red record-card colours; this class never reads
     * them.
     */
    public boolean recordReset = true;
    public boolean playbackReset = true;
    /**
     * Zero-based; nextPage and previousPage keep it within 0 and dataList.size() - 1, and tvPage
     * shows it plus one.
     */
    public int pageIndex = 0;
    public MediaPlayer player;
    /**
     * Set only by showPage when pageIndex is in range; nextPage and previousPage call size() on
     * it, so they need bindData to have received a non-empty list first.
     */
    public List<BookType10.DataBean> dataList = null;
    public int mode = 1;//1.点读，2.跟读
    /**
     * Picks the card colour on the next follow-mode play: red while true, a yellow shade once
     * false. Each navigation or mode click sets it true, and playCurrentMusic in mode 2 clears it.
     */
    public boolean isFirstPlay = true;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_type_10;
    }

    @Override
    public void initEvents() {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == ViewIds.ivBack) {
                    // A GONE mode picker means the content area is showing, so back returns to the
                    // picker instead of finishing.
                    if (lyModelSelect.getVisibility() == View.GONE) {
                        lyContent.setVisibility(View.GONE);
                        lyModelSelect.setVisibility(View.VISIBLE);
                        if (player != null && player.isPlaying()) {
                            player.stop();
                        }
                        if (recorder != null) {
                            recorder.stopRecording();
                            recorder.releasePlayer();
                            recorder = null;
                        }
                        btnRecord.setCardBackgroundColor(Color.parseColor("#FF6353"));
                        recordReset = true;
                        btnPlayRecord.setCardBackgroundColor(Color.parseColor("#FF6353"));
                        playbackReset = true;
                        // The picker has no pages, so the arrows and the page counter are hidden.
                        ivPrevious.setVisibility(View.INVISIBLE);
                        ivNext.setVisibility(View.INVISIBLE);
                        tvPage.setVisibility(View.INVISIBLE);
                    } else {
                        getActivity().finish();
                    }
                } else if (v.getId() == ViewIds.ivPrevious) {
                    isFirstPlay = true;
                    previousPage();
                } else if (v.getId() == ViewIds.ivNext) {
                    isFirstPlay = true;
                    nextPage();
                } else if (v.getId() == ViewIds.btnPlayMode) {
                    isFirstPlay = true;
                    startPlayMode();
                } else if (v.getId() == ViewIds.btnFollowMode) {
                    isFirstPlay = true;
                    startFollowMode();
                } else if (v.getId() == ViewIds.btnPlayMusic) {
                    // Toggles the page audio. When starting, the card is set yellow, but
                    // playCurrentMusic in mode 2 then repaints it: after the first play
                    // isFirstPlay is false, so it ends as #EDC44C.
                    if (player != null && player.isPlaying()) {
                        btnPlayMusic.setCardBackgroundColor(Color.parseColor("#FF6353"));
                        player.stop();
                    } else {
                        btnPlayMusic.setCardBackgroundColor(Color.parseColor("#FFBA00"));
                        playCurrentMusic();
                    }
                }
            }
        }, ViewIds.ivBack, ViewIds.ivNext, ViewIds.ivPrevious, ViewIds.btnPlayMusic, ViewIds.btnPlayMode, ViewIds.btnFollowMode);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
    }

    /**
     * At the last page the index stays put, but showPage still runs and replays the audio if the
     * content area is visible; with 3 pages at index 2, the index stays 2.
     */
    public final void nextPage() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        if (pageIndex < dataList.size() - 1) {
            pageIndex++;
        }
        showPage(dataList);
    }

    public final void previousPage() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        if (pageIndex > 0) {
            pageIndex--;
        }
        showPage(dataList);
    }

    /**
     * Play mode hides the play-music and record cards and starts with the pause icon, since the
     * audio starts right away.
     */
    public final void startPlayMode() {
        mode = 1;
        lyContent.setVisibility(View.VISIBLE);
        lyModelSelect.setVisibility(View.GONE);
        btnPlayMusic.setVisibility(View.GONE);
        btnRecord.setVisibility(View.GONE);
        btnPlayRecord.setVisibility(View.VISIBLE);
        ivPrevious.setVisibility(View.VISIBLE);
        ivNext.setVisibility(View.VISIBLE);
        tvPage.setVisibility(View.VISIBLE);
        playIcon.setImageResource(DrawableIds.icon_pause);
        playCurrentMusic();
    }

    /**
     * Follow mode shows all three cards, clears the record state and starts the page audio with
     * the play icon.
     */
    public final void startFollowMode() {
        mode = 2;
        lyContent.setVisibility(View.VISIBLE);
        lyModelSelect.setVisibility(View.GONE);
        btnPlayMusic.setVisibility(View.VISIBLE);
        btnRecord.setVisibility(View.VISIBLE);
        btnPlayRecord.setVisibility(View.VISIBLE);
        ivPrevious.setVisibility(View.VISIBLE);
        ivNext.setVisibility(View.VISIBLE);
        tvPage.setVisibility(View.VISIBLE);
        btnPlayMusic.setCardBackgroundColor(Color.parseColor("#FFBA00"));
        playIcon.setImageResource(DrawableIds.icon_play);
        recordReset = true;
        playbackReset = true;
        playCurrentMusic();
    }

    /**
     * Always builds a fresh player: the old one is stopped if playing, then released and replaced.
     * The new one is prepared synchronously, so this blocks until the source is ready, and is then
     * started. Any IOException or runtime exception is printed, and the method returns without
     * starting playback or attaching the completion listener.
     */
    public void playCurrentMusic() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        if (mode == 2) {
            if (!isFirstPlay) {
                btnPlayMusic.setCardBackgroundColor(Color.parseColor("#EDC44C"));
            } else {
                btnPlayMusic.setCardBackgroundColor(Color.parseColor("#FF6353"));
            }
            isFirstPlay = false;
        }
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try {
            // A null dataList throws a NullPointerException here, which the RuntimeException catch
            // also handles.
            player.setDataSource(dataList.get(pageIndex).getMusic());
            player.prepare();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return;
        }
        if (!player.isPlaying()) {
            player.start();
        }
        // When a page's audio ends, mode 1 shows the play icon again and mode 2 turns the card
        // back to red.
        player.setOnCompletionListener(mp -> {
            if (mode == 1) {
                playIcon.setImageResource(DrawableIds.icon_play);
            } else if (mode == 2) {
                btnPlayMusic.setCardBackgroundColor(Color.parseColor("#FF6353"));
            }
        });
    }

    /**
     * The cover uses the first page's picture. Passing the whole list to showPage stores it as
     * dataList, and audio plays only if the content area is already visible.
     */
    public void bindData(BookType10 bean) {
        tvTitle.setText(bean.getTitle());
        if (bean.getData() != null && bean.getData().size() > 0) {
            GlideImageLoader.loadImage(getActivity(), bean.getData().get(0).getPic(), 0, ivFrontCover);
            showPage(bean.getData());
        }
        // Tips are shown even when the page list is empty or missing.
        AnswerFeedback.showTips(getActivity(), placeholder, bean.getTips());
    }

    /**
     * Does nothing unless the list has an entry at pageIndex: an empty list at index 0 leaves
     * dataList and every view unchanged.
     */
    public final void showPage(List<BookType10.DataBean> dataBeans) {
        if (dataBeans.size() > pageIndex) {
            dataList = dataBeans;
            GlideImageLoader.loadImage(getActivity(), dataBeans.get(pageIndex).getPic(), 0, ivPic);

            // Card colours and audio are reset only while the content area is visible, so binding
            // data behind the mode picker stays silent.
            if (lyContent.getVisibility() == View.VISIBLE) {
                if (mode == 1) {
                    playIcon.setImageResource(DrawableIds.icon_pause);
                    btnPlayMusic.setCardBackgroundColor(Color.parseColor("#FF6353"));
                } else if (mode == 2) {
                    btnPlayMusic.setCardBackgroundColor(Color.parseColor("#FFBA00"));
                    playIcon.setImageResource(DrawableIds.icon_play);
                    if (recorder != null) {
                        recorder.stopRecording();
                        recorder.releasePlayer();
                        recorder = null;
                    }
                    btnRecord.setCardBackgroundColor(Color.parseColor("#FF6353"));
                    recordReset = true;
                    btnPlayRecord.setCardBackgroundColor(Color.parseColor("#FF6353"));
                    playbackReset = true;
                }
                // Runs after the colours are reset; in mode 2 it then repaints the play-music card
                // from isFirstPlay.
                playCurrentMusic();
            }

            // On the last page next is hidden and, unless it is also the first, previous is shown.
            // On the first page, if it is not also the last, previous is hidden and next shown.
            // Any other page shows both.
            if (pageIndex == dataBeans.size() - 1) {
                // With a single page, index 0 is also the last, so next is hidden and previous
                // keeps whatever visibility it had before.
                ivNext.setVisibility(View.INVISIBLE);
                if (pageIndex > 0) ivPrevious.setVisibility(View.VISIBLE);
            } else {
                if (pageIndex == 0) {
                    ivPrevious.setVisibility(View.INVISIBLE);
                    ivNext.setVisibility(View.VISIBLE);
                } else {
                    ivPrevious.setVisibility(View.VISIBLE);
                    ivNext.setVisibility(View.VISIBLE);
                }
            }
            // For example, index 1 of 3 pages shows "2/3".
            tvPage.setText((pageIndex + 1) + "/" + dataBeans.size());
        }
    }
}

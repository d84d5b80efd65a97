/*
 * Drives a listen-and-repeat page that steps through a list of cards, each with a picture, an
 * English title, a hidden Chinese line and an audio clip. bindBook sets the title and hands the
 * cards to loadItems. loadItems shows the card at index, plays its audio through playPronunciation
 * and resets the recorder state. next and previous move index within bounds and call loadItems
 * again. The shared index, items and pronounceReset fields link the click handlers to the loading
 * code, and reaching the last card posts a ModularCompleteEvent on the default EventBus.
 */
package com.study.asset.ui;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.study.base.model.BookType9;
import com.study.base.model.CheckAudio;
import com.study.base.themvp.view.AppDelegate;

import app.res.DrawableIds;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.feedback.AnswerFeedback;
import app.study.common.event.ModularCompleteEvent;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.calendar.GlideImageLoader;
import app.calendar.AudioRecorder;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ListenAndRepeatView extends AppDelegate {

    @BindView(ViewIds.ivBack)
    public ImageView ivBack;
    @BindView(ViewIds.tvTitle)
    public TextView tvTitle;
    @BindView(ViewIds.ivPic)
    public QMUIRadiusImageView ivPic;
    @BindView(ViewIds.tvEnTitle)
    public TextView tvEnTitle;
    @BindView(ViewIds.tvCnTitle)
    public TextView tvCnTitle;
    @BindView(ViewIds.ivPrevious)
    public ImageView ivPrevious;
    @BindView(ViewIds.ivNext)
    public ImageView ivNext;
    @BindView(ViewIds.tvPage)
    public TextView tvPage;
    @BindView(ViewIds.btnPronunciation)
    public CardView btnPronunciation;
    @BindView(ViewIds.btnRecord)
    public CardView btnRecord;

    @BindView(ViewIds.ivRecordingGif)
    public ImageView ivRecordingGif;
    @BindView(ViewIds.placeholder)
    public View placeholder;
    @BindView(ViewIds.icon)
    public ImageView icon;
    /**
     * Sent as the second argument of the ModularCompleteEvent posted when the last card is shown;
     * nothing in this class writes it.
     */
    public int pageIndex;

    public boolean recording = false;
    public String currentTitle;
    public String currentPic;
    public String currentMusic;
    public AudioRecorder recorder = null;
    public List<BookType9.DataBean.KaBean> items = null;
    public int index = 0;
    /**
     * True until the first playback after a load or a navigation click. playPronunciation uses it
     * to pick the button colour and then clears it.
     */
    public boolean pronounceReset = true;
    public CheckAudio checkAudio = null;
    /**
     * Created on the first playback and reused, after reset, for every later clip.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Moves forward but never past the last item. On the last item it still reloads, which replays
     * the audio and resets the recorder. Does nothing while items is unset.
     */
    public final void next() {
        if (items == null) return;
        if (index < items.size() - 1) {
            index += 1;
        }
        loadItems(items);
    }

    /**
     * Mirrors next: on the first card index stays at 0, but the card is still reloaded and its
     * audio replayed.
     */
    public final void previous() {
        if (items == null) return;
        if (index > 0) {
            index -= 1;
        }
        loadItems(items);
    }

    public final void playPronunciation() {
        if (items != null) {
            // Cards with an empty or null audio URL leave the button colour and the player
            // untouched.
            if (!TextUtils.isEmpty(items.get(index).getMusic())) {
                // The first play after a reset (the initial load, or a previous/next click)
                // colours the button #FF6353. Later taps on the same card use #EDC44C, and the
                // completion listener sets it back to #FF6353.
                if (!pronounceReset) {
                    btnPronunciation.setCardBackgroundColor(Color.parseColor("#EDC44C"));
                } else {
                    btnPronunciation.setCardBackgroundColor(Color.parseColor("#FF6353"));
                }
                pronounceReset = false;
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }
                // reset stops any current clip and returns a reused player to the idle state, so
                // setDataSource is accepted.
                mediaPlayer.reset();
                try {
                    mediaPlayer.setDataSource(items.get(index).getMusic());
                    // Preparation is asynchronous, so the clip starts in the prepared listener
                    // rather than here.
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        if (!mp.isPlaying()) mp.start();
                    }
                });
                mediaPlayer.setOnCompletionListener(mp -> {
                    // The view field may already have been cleared by unbind when playback ends.
                    if (btnPronunciation != null) {
                        btnPronunciation.setCardBackgroundColor(Color.parseColor("#FF6353"));
                    }
                });
            }
        }
    }

    public void updateRecordButton() {
        // While recording, Glide loads an animated GIF into the indicator; otherwise a static icon
        // replaces it.
        if (recording) {
            btnRecord.setCardBackgroundColor(Color.parseColor("#F1C33A"));
            GlideImageLoader.loadGifImage(getActivity(), DrawableIds.recording_1, 0, ivRecordingGif);
        } else {
            btnRecord.setCardBackgroundColor(Color.parseColor("#FF6353"));
            ivRecordingGif.setImageResource(DrawableIds.icon_audio_1);
        }
    }

    public final void toggleTranslation() {
        if (items == null) return;
        // "?" is the hidden state, and loadItems writes it on every card change. The translation
        // therefore starts hidden, and each tap flips between "?" and the card's Chinese text.
        if (TextUtils.equals(tvCnTitle.getText().toString(), "?")) {
            tvCnTitle.setText(items.get(index).getChinese());
        } else {
            tvCnTitle.setText("?");
        }
    }

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_type_9;
    }

    @Override
    public void initEvents() {
        // One listener serves all five ids and branches on the id of the clicked view.
        setOnClickListener(v -> {
            if (v.getId() == ViewIds.ivBack) {
                getActivity().finish();
            } else if (v.getId() == ViewIds.ivPrevious) {
                // Marks the coming autoplay as a fresh start, so the pronunciation button gets its
                // first-play colour.
                pronounceReset = true;
                previous();
            } else if (v.getId() == ViewIds.ivNext) {
                pronounceReset = true;
                next();
            } else if (v.getId() == ViewIds.btnTranslation) {
                toggleTranslation();
            } else if (v.getId() == ViewIds.btnPronunciation) {
                playPronunciation();
            }
        }, ViewIds.ivBack, ViewIds.ivNext, ViewIds.ivPrevious, ViewIds.btnTranslation, ViewIds.btnPronunciation);
    }


    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
    }

    public void bindBook(BookType9 type9) {
        tvTitle.setText(type9.getTitle());
        // Cards load only when the list is non-empty; the title and the tips with their replay
        // audio are set either way.
        if (type9.getData() != null && type9.getData().getKa() != null && type9.getData().getKa().size() > 0) {
            loadItems(type9.getData().getKa());
        }
        AnswerFeedback.showTipsWithReplay(getActivity(), placeholder, icon, type9.getTips(), type9.getMusic());
    }

    public final void loadItems(List<BookType9.DataBean.KaBean> items) {
        // If index is beyond the new list, fields and views stay as they were and only checkAudio
        // is cleared. Example: index 4 with 3 cards shows nothing new.
        if (items.size() > index) {
            // items must be stored before playPronunciation runs, because it reads this.items at
            // index.
            this.items = items;
            tvCnTitle.setText("?");
            this.items.get(index).getId();
            currentTitle = this.items.get(index).getTitle();
            currentPic = this.items.get(index).getPic();
            currentMusic = this.items.get(index).getMusic();
            GlideImageLoader.loadImage(getActivity(), items.get(index).getPic(), 0, ivPic);
            tvEnTitle.setText(items.get(index).getTitle());
            // Autoplay runs before the recorder reset, with the colour chosen by pronounceReset.
            playPronunciation();
            resetRecorder();

            // With one item, index 0 is also the last, so next hides and previous keeps its earlier
            // state. Example with 3 items: index 2 hides next and posts a ProgressEvent with
            // pageIndex. It posts again each time the last item is reloaded.
            if (index == items.size() - 1) {
                ivNext.setVisibility(View.INVISIBLE);
                if (index > 0) ivPrevious.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new ModularCompleteEvent(true, pageIndex));
            } else if (index == 0) {
                ivPrevious.setVisibility(View.INVISIBLE);
                ivNext.setVisibility(View.VISIBLE);
            } else {
                ivPrevious.setVisibility(View.VISIBLE);
                ivNext.setVisibility(View.VISIBLE);
            }
            // The page label is 1-based: index 0 of 3 cards reads 1/3.
            tvPage.setText((index + 1) + "/" + items.size());
        }
        checkAudio = null;
    }

    public final void resetRecorder() {
        // Releases the recorder's player and stops recording before dropping the recorder, so the
        // next card starts without one.
        if (recorder != null) {
            recorder.releasePlayer();
            recorder.stopRecording();
            recorder = null;
        }
        recording = false;
        updateRecordButton();
        recording = true;
    }
}

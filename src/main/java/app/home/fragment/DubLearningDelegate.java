/*
 * Drives a paged dub-learning screen. showDub stores the lesson, renders the page at pageIndex
 * (title, text, an "n/total" label and a picture), then starts that page's music. The previous and
 * next buttons move pageIndex within bounds and call showDub again, so showDub must have supplied
 * the lesson first. One lazily created MediaPlayer plays the music, and an AudioRecorder plays
 * back the recording; the play button pauses the music during the recording and passes a
 * DubCompletionListener that resumes it.
 */
package app.home.fragment;

import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.model.DubLearning;
import com.study.base.themvp.view.AppDelegate;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.calendar.AudioRecorder;
import app.calendar.GlideImageLoader;
import app.calendar.ToastUtils;

import java.io.IOException;

public class DubLearningDelegate extends AppDelegate {
    public ImageView picImage;
    public TextView titleText, contentText;
    public QMUIRoundButton pageNumButton;

    public int pageIndex = 0;

    public DubLearning dubLearning;
    public String currentTitle;

    public MediaPlayer mediaPlayer;
    public AudioRecorder audioPlayer;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_dub_learning;
    }

    @Override
    public void initEvents() {
        setOnClickListener(v -> {
            if (v.getId() == ViewIds.btnBack) {
                getActivity().finish();
            } else if (v.getId() == ViewIds.ivPlay) {
                // When the recorder has no file path, nothing has been recorded yet, so the click
                // is ignored.
                if (audioPlayer.getFilePath() == null) return;
                // Music is paused so it does not overlap the recording. Only music paused here is
                // started again by DubCompletionListener when the recording ends.
                boolean musicPlaying = mediaPlayer != null && mediaPlayer.isPlaying();
                if (musicPlaying) {
                    mediaPlayer.pause();
                }
                audioPlayer.playRecording(musicPlaying ? new DubCompletionListener(this) : null);
            } else if (v.getId() == ViewIds.ivPlayMusic) {
                togglePlay();
            } else if (v.getId() == ViewIds.btnPreviousPage) {
                previousPage();
            } else if (v.getId() == ViewIds.btnNextPage) {
                nextPage();
            }
        }, ViewIds.btnBack, ViewIds.ivPlay, ViewIds.ivPlayMusic, ViewIds.btnPreviousPage, ViewIds.btnNextPage);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());

        picImage = get(ViewIds.ivPic);
        titleText = get(ViewIds.tvTitle);
        contentText = get(ViewIds.tvContent);
        pageNumButton = get(ViewIds.tvPageNum);

        audioPlayer = new AudioRecorder(1);
    }

    public final void nextPage() {
        // With 3 pages the last index is 2, so at pageIndex 2 a toast is shown and the page does
        // not move.
        if (pageIndex < dubLearning.getData().size() - 1) {
            pageIndex++;
            showDub(dubLearning);
        } else {
            ToastUtils.showToast("已是最后一页");
        }
    }

    public final void previousPage() {
        if (pageIndex > 0) {
            pageIndex--;
            showDub(dubLearning);
        } else {
            ToastUtils.showToast("已是第一页");
        }
    }

    /**
     * Pauses the music if it is playing. Otherwise it resets the player, loads the current page's
     * music and starts it once asynchronous preparation ends. Because of the reset, a paused track
     * starts over from the beginning instead of resuming.
     */
    public final void togglePlay() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource(dubLearning.getData().get(pageIndex).getMusic());
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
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
        }
    }

    public void showDub(DubLearning dubLearning) {
        this.dubLearning = dubLearning;
        // The lesson is stored even when it is null or has no pages, but in that case nothing is
        // drawn or played.
        if (dubLearning == null || dubLearning.getData() == null || dubLearning.getData().size() == 0)
            return;
        titleText.setText(dubLearning.getTitle());
        currentTitle = dubLearning.getData().get(pageIndex).getTitle();
        contentText.setText(currentTitle);
        // The label is 1-based: pageIndex 0 of 5 pages shows "1/5".
        pageNumButton.setText((pageIndex + 1) + "/" + dubLearning.getData().size());
        GlideImageLoader.loadImage(getActivity(), dubLearning.getData().get(pageIndex).getPic(), 0, picImage);
        // Resetting first makes isPlaying false. The following togglePlay therefore always loads
        // and starts the new page's music instead of pausing the old track.
        if (mediaPlayer != null) mediaPlayer.reset();
        togglePlay();
    }
}

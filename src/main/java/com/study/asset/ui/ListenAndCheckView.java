/*
 * A listen-and-choose screen: BookType18 data holds a ka list, one entry per question with an id
 * and an audio path, and an imgurls list of choice pictures with ids. showPage rebuilds one
 * tappable picture per image, and a tap is correct when that image's id equals the id of the ka
 * entry at currentIndex. The previous and next buttons move currentIndex within ka and call
 * showPage again, and the play button plays the current entry's audio. currentData is set by
 * showPage and guards all three actions.
 */
package com.study.asset.ui;

import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.study.base.model.BookType18;
import com.study.base.themvp.view.AppDelegate;

import com.study.asset.R;
import app.resource.ViewIds;
import app.resource.ResourceIds;
import app.feedback.AnswerFeedback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.calendar.GlideImageLoader;

import java.io.IOException;

public class ListenAndCheckView extends AppDelegate {


    @BindView(ViewIds.ivPrevious)
    public ImageView ivPrevious;
    @BindView(ViewIds.ivNext)
    public ImageView ivNext;
    @BindView(ViewIds.tvPage)
    public TextView tvPage;
    @BindView(ViewIds.placeholder)
    public View placeholder;
    @BindView(ViewIds.icon)
    public ImageView icon;
    @BindView(ViewIds.lyOption)
    public LinearLayout lyOption;
    @BindView(ViewIds.tvTitle)
    public TextView tvTitle;


    /**
     * Index into the ka list; playPrevious and playNext keep it between 0 and size minus 1.
     */
    public int currentIndex = 0;
    /**
     * Stays null until showPage gets past its guard. playAudio, playPrevious and playNext return
     * while it is null.
     */
    public BookType18.DataBean currentData = null;
    public MediaPlayer musicPlayer; //播放器
    /**
     * Passed to the result dialog; nothing in this class assigns it.
     */
    public int starCount;


    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_type_18;
    }

    @Override
    public void initEvents() {
        setOnClickListener(view -> {
            if (view.getId() == ViewIds.ivBack) {
                getActivity().finish();
            } else if (view.getId() == ViewIds.ivPrevious) {
                playPrevious();
            } else if (view.getId() == ViewIds.ivNext) {
                playNext();
            } else if (view.getId() == ViewIds.btnPlay) {
                playAudio();
            }
        }, ViewIds.ivBack, ViewIds.ivNext, ViewIds.ivPrevious, ViewIds.btnPlay);


    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());


    }


    public void bindData(BookType18 data) {
        tvTitle.setText(data.getTitle());

        // The page is built only when there is at least one choice image. Otherwise currentData
        // stays null and navigation and playback do nothing.
        if (data.getData() != null && data.getData().getImgurls().size() > 0) {
            showPage(data.getData());
        }

        AnswerFeedback.showTipsWithReplay(getActivity(), placeholder, icon, data.getTips(),data.getMusic());


    }

    public final void showPage(BookType18.DataBean detal) {

        // If currentIndex is past the end of ka, for example when ka is empty, it returns without
        // setting currentData or drawing any options.
        if (detal.getKa().size() <= currentIndex) {
            return;
        }
        currentData = detal;
        // Old options are removed first so that moving between questions does not stack picture
        // rows.
        lyOption.removeAllViews();
        for (int j = 0; j < detal.getImgurls().size(); j++) {

            View view = LayoutInflater.from(getActivity()).inflate(ResourceIds.item_type_18, null);
            ImageView ivPic = view.findViewById(ViewIds.ivPic);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight = 1.0f;
            // Only options after the first get these weighted params with a dp_10 left margin. The
            // first option keeps the params it gets when added to the row.
            if (j > 0) {
                params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_10);
                view.setLayoutParams(params);
            }

            GlideImageLoader.loadImage(getActivity(), detal.getImgurls().get(j).getPic(), 0, ivPic);

            lyOption.addView(view);

            // Copies j into a final local so the click lambda can capture the option's index.
            final int index = j;
            view.setOnClickListener(view1 -> {
                // currentIndex is read when the tap happens. For example, if question 2 has ka id
                // 7, only the image with id 7 is correct.
                if (detal.getKa().get(currentIndex).getId() == detal.getImgurls().get(index).getId()) {

                    // A correct answer on the last question opens the result dialog instead of the
                    // positive feedback. Correct answers on earlier questions do not advance; the
                    // user presses next.
                    if (currentIndex == detal.getKa().size() - 1) {
                        AnswerFeedback.showResultDialog(getActivity(), 1, true, starCount);
                        return;
                    }

                    AnswerFeedback.showFeedbackDialog(getActivity(), 1);

                } else {
                    AnswerFeedback.showFeedbackDialog(getActivity(), 2);
                }
            });
        }

        // The arrows are hidden at each end. For example, with 3 questions, index 0 hides previous
        // and index 2 hides next.
        ivPrevious.setVisibility(currentIndex == 0 ? View.INVISIBLE : View.VISIBLE);
        ivNext.setVisibility(currentIndex == detal.getKa().size() - 1 ? View.INVISIBLE : View.VISIBLE);

        // Java evaluates left to right, so currentIndex + 1 is added as a number before the text
        // is joined. Index 0 of 3 shows "1/3".
        tvPage.setText(currentIndex + 1 + "/" + detal.getKa().size());
    }

    public final void playPrevious() {
        if (currentData == null) {
            return;
        }
        // Audio for the question being left is stopped before the page changes.
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.stop();
        }

        // At the first question the index stays at 0 and the page is just redrawn.
        if (currentIndex > 0) {
            currentIndex -= 1;
        }
        showPage(currentData);
    }

    public final void playNext() {
        if (currentData == null) {
            return;
        }
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.stop();
        }
        if (currentIndex < currentData.getKa().size() - 1) {
            currentIndex += 1;
        }
        showPage(currentData);
    }

    public final void playAudio() {
        if (currentData == null) {
            return;
        }

        if (musicPlayer == null) {
            musicPlayer = new MediaPlayer();
        }
        if (musicPlayer.isPlaying()) {
            musicPlayer.stop();
        }
        musicPlayer.reset();
        try {
            // Plays the audio path of the ka entry at currentIndex. RuntimeException is caught as
            // well as IOException, so a failed load is logged instead of propagating.
            musicPlayer.setDataSource(currentData.getKa().get(currentIndex).getMusic());
            musicPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }

        musicPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (!mp.isPlaying()) {
                    mp.start();
                }
            }
        });

    }


}

/*
 * Runs an ordering exercise: a row of numbered slots sits above a row of pictures, and the audio
 * for the current step, the timu entry at index, tells which picture belongs next. bindData passes
 * the data to showQuestion, which builds one slot and one picture for each tupian entry and starts
 * the audio. A tap on the picture whose id matches the current step moves that picture into slot
 * index, hides it in the picture row, shows feedback and calls next. next advances index and plays
 * the next clip without rebuilding the rows, while prev rebuilds both rows.
 */
package com.study.asset.ui;

import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.model.BookType23;
import com.study.base.themvp.view.AppDelegate;

import app.resource.ViewIds;
import app.resource.ResourceIds;
import app.feedback.AnswerFeedback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.calendar.GlideImageLoader;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.io.IOException;

public class PutItInOrderView extends AppDelegate {
    @BindView(ViewIds.tvTitle)
    public TextView tvTitle;
    @BindView(ViewIds.lyIndex)
    public LinearLayout lyIndex;
    @BindView(ViewIds.lyOption)
    public LinearLayout lyOption;
    @BindView(ViewIds.ivPrevious)
    public ImageView ivPrevious;
    @BindView(ViewIds.ivNext)
    public ImageView ivNext;
    @BindView(ViewIds.tvPage)
    public TextView tvPage;
    public int index = 0;
    public MediaPlayer mediaPlayer;
    /**
     * Passed to the result dialog; nothing in this class changes it.
     */
    public int correctCount;

    /**
     * Set by showQuestion. While it is null, playMusic returns early and prev skips the rebuild.
     */
    public BookType23.DataBean currentData = null;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_type_23;
    }

    @Override
    public void initEvents() {
        setOnClickListener(v -> {
            if (v.getId() == ViewIds.ivBack) {
                getActivity().finish();
            } else if (v.getId() == ViewIds.ivPrevious) {
                prev();
            } else if (v.getId() == ViewIds.ivNext) {
                next();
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

    public final void next() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // The upper bound is the timu count, not the picture count. Unlike prev, the rows are not
        // rebuilt, so pictures already placed stay in their slots.
        if (currentData != null && index < currentData.getTimu().size() - 1) {
            index += 1;
        }
        playMusic();
    }

    public final void prev() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (index > 0) {
            index -= 1;
        }
        // Rebuilding resets every slot to its number and shows every picture again, which undoes
        // earlier placements.
        if (currentData != null) showQuestion(currentData);
    }

    public void bindData(BookType23 bookType23) {
        tvTitle.setText(bookType23.getTitle());
        if (bookType23.getData() != null) {
            showQuestion(bookType23.getData());
        }
    }

    public final void showQuestion(BookType23.DataBean data) {
        // The guard compares index with the picture count. When index is out of range, the old
        // rows and currentData stay.
        if (data.getTupian().size() > index) {
            currentData = data;
            lyIndex.removeAllViews();
            lyOption.removeAllViews();

            // The weight sum equals the picture count and each picture gets weight 1, so the
            // pictures share the row's spare width evenly.
            lyOption.setWeightSum(data.getTupian().size());
            for (int i = 0; i < data.getTupian().size(); i++) {
                View tagView = LayoutInflater.from(getActivity()).inflate(ResourceIds.item_type_37_index, null);
                QMUIRoundButton btnIndex = (QMUIRoundButton) tagView.findViewById(ViewIds.btnIndex);
                // Slots are numbered from 1: with 3 pictures the row reads 1, 2, 3.
                btnIndex.setText(String.valueOf((i + 1)));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                params.weight = 1;
                tagView.setLayoutParams(params);
                lyIndex.addView(tagView);
                View optionView = LayoutInflater.from(getActivity()).inflate(ResourceIds.item_type_23_option, null);
                LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                tagParams.weight = 1;
                // A 20dp left margin goes between pictures, never before the first one.
                if (i > 0) {
                    tagParams.leftMargin = QMUIDisplayHelper.dp2px(getActivity(), 20);
                }
                optionView.setLayoutParams(tagParams);
                ImageView ivPic =  (ImageView) optionView.findViewById(ViewIds.ivPic);
                GlideImageLoader.loadImage(getActivity(), data.getTupian().get(i).getPic(), 0, ivPic);
                lyOption.addView(optionView);
                // position copies i so the lambda can capture it; index, by contrast, is read when
                // the tap happens.
                int position = i;
                optionView.setOnClickListener(v -> {
                    // A tapped picture is right when its id equals the id of the timu entry at the
                    // current index.
                    if (data.getTupian().get(position).getId() == data.getTimu().get(index).getId()) {
                        View tagView2 = LayoutInflater.from(getActivity()).inflate(ResourceIds.item_type_23_option, null);
                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        params1.weight = 1;
                        // The placed picture follows the same 20dp gap rule as the picture row,
                        // keyed on its slot index.
                        if (index > 0) {
                            params1.leftMargin = QMUIDisplayHelper.dp2px(getActivity(), 20);
                        }
                        tagView2.setLayoutParams(params1);
                        ImageView ivPic1 =  (ImageView) tagView2.findViewById(ViewIds.ivPic);
                        GlideImageLoader.loadImage(getActivity(), data.getTupian().get(position).getPic(), 0, ivPic1);
                        // Replacing the view at index keeps the slot order. Example: with 3 slots
                        // and index 1, the number 2 is swapped for the picture.
                        lyIndex.removeViewAt(index);
                        lyIndex.addView(tagView2, index);
                        if (lyOption.getChildCount() > 0) {
                            // position indexes the picture row directly, because showQuestion
                            // added one child per picture in order. Only the image is hidden, so
                            // the cell keeps its width.
                            View view = lyOption.getChildAt(position);
                            ImageView ivPic2 =  (ImageView) view.findViewById(ViewIds.ivPic);
                            ivPic2.setVisibility(View.INVISIBLE);
                        }
                        // On the last step the result dialog appears; next then leaves index there
                        // and replays the last clip.
                        if (index == data.getTimu().size() - 1) {
                            AnswerFeedback.showResultDialog(getActivity(), 1, true, correctCount);
                        } else {
                            AnswerFeedback.showFeedbackDialog(getActivity(), 1);
                        }
                        next();
                    } else {
                        AnswerFeedback.showFeedbackDialog(getActivity(), 2);
                    }
                });
            }
            // Audio starts only after both rows are built and currentData is set, because
            // playMusic reads currentData.
            playMusic();
        }
    }

    public final void playMusic() {
        if (currentData == null) return;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // reset returns the player to idle so a new source can be set. Any error from setting or
        // preparing the source is printed rather than thrown.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(currentData.getTimu().get(index).getMusic());
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (!mp.isPlaying()) mp.start();
            }
        });
    }
}

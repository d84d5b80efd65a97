/*
 * Shows a picture quiz one question at a time; each question has a title text, an audio prompt and
 * option images in a two-column grid. bindData hands the questions to showItems, which fills the
 * grid for the question at index and starts its audio. prev and next stop any playing audio, move
 * index within bounds and call showItems again. Tapping an option opens a feedback dialog, or the
 * result dialog when the right answer is picked on the last question.
 */
package com.study.asset.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.study.base.model.BookType24;
import com.study.base.themvp.view.AppDelegate;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.adapter.OptionImageAdapter;
import app.feedback.AnswerFeedback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.IOException;
import java.util.List;

public class LittleQuizView extends AppDelegate {

    @BindView(ViewIds.tvTitle)
    public TextView tvTitle;
    @BindView(ViewIds.tvTopicTitle)
    public TextView tvTopicTitle;
    @BindView(ViewIds.mRecyclerView)
    public RecyclerView mRecyclerView;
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
    public OptionImageAdapter adapter;
    public int index = 0;
    public MediaPlayer mediaPlayer;
    /**
     * Set by showItems. It stays null until a list with a valid index has been shown, and until
     * then next, prev and playMusic do nothing.
     */
    public List<BookType24.DataBean> dataList = null;
    /**
     * Passed to the result dialog; nothing in this class changes it.
     */
    public int correctCount;


    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_type_24;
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

        // This uses the adapter created in initWidget, so initWidget must run before initEvents.
        this.adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            // An is_right of 1 marks a correct option; any other value counts as wrong.
            int isRight = ((BookType24.DataBean.OptionBean) baseAdapter.getData().get(position)).getIs_right();
            if (isRight == 1) {
                // Example with 4 questions: a right answer at index 3 opens the result dialog, and
                // at index 0 to 2 it opens the feedback dialog with type 1. index does not change,
                // so moving on still needs a next tap.
                if (index == dataList.size() - 1) {
                    AnswerFeedback.showResultDialog(getActivity(), 1, true, correctCount);
                } else {
                    AnswerFeedback.showFeedbackDialog(getActivity(), 1);
                }
            } else {
                AnswerFeedback.showFeedbackDialog(getActivity(), 2);
            }
        });
    }


    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        // Two columns, so the options fill the grid row by row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new OptionImageAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    public final void next() {
        if (dataList == null) return;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // On the last question index stays where it is, yet showItems still reloads the options
        // and replays the prompt.
        if (index < dataList.size() - 1) {
            index += 1;
        }
        showItems(dataList);
    }

    public final void prev() {
        if (dataList == null) return;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (index > 0) {
            index -= 1;
        }
        showItems(dataList);
    }

    public void bindData(BookType24 bookType24) {
        tvTitle.setText(bookType24.getTitle());
        if (bookType24.getData() != null) {
            showItems(bookType24.getData());
        }
        AnswerFeedback.showTipsWithReplay(getActivity(), placeholder, icon, bookType24.getTips(), bookType24.getMusic());
    }

    public final void playMusic() {
        if (dataList == null) return;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // Stopping and then resetting returns the player to idle, so a new data source can be set.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(dataList.get(index).getMusic());
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        // Playback starts from this listener once preparation finishes.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (!mp.isPlaying()) mp.start();
            }
        });
    }

    /**
     * Does nothing when index is outside data. Otherwise it replaces dataList, swaps the options
     * and plays the audio. With one question next hides and previous keeps its earlier state.
     */
    public final void showItems(List<BookType24.DataBean> data) {
        if (data.size() > index) {
            dataList = data;
            tvTopicTitle.setText(dataList.get(index).getTimu());
            // setNewData swaps the grid to this question's options, which the click listener then
            // reads by position.
            adapter.setNewData(dataList.get(index).getOption());
            playMusic();
            if (index == dataList.size() - 1) {
                ivNext.setVisibility(View.INVISIBLE);
                if (index > 0) ivPrevious.setVisibility(View.VISIBLE);
            } else if (index == 0) {
                ivPrevious.setVisibility(View.INVISIBLE);
                ivNext.setVisibility(View.VISIBLE);
            } else {
                ivPrevious.setVisibility(View.VISIBLE);
                ivNext.setVisibility(View.VISIBLE);
            }
            // Example: index 1 of 3 questions reads 2/3 and shows both arrows.
            tvPage.setText((index + 1) + "/" + data.size());
        }
    }
}

/*
 * Runs a vocabulary exercise in which the learner taps words from a shuffled grid in a set order,
 * one item at a time. showBook hands the item list to loadData, which fills the grid with the
 * options of all items and plays the current item's audio. The click listener checks each tap
 * against the current item's option list at optionPosition. Finishing an item adds its title below
 * and moves on with that item's audio; finishing the last item shows the result dialog. The
 * previous and next buttons move between items and rebuild the grid.
 */
package com.study.asset.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.study.base.model.BookType34;
import com.study.base.themvp.view.AppDelegate;

import com.study.asset.R;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.adapter.OptionTextAdapter;
import app.feedback.AnswerFeedback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VocabularyBuildingView extends AppDelegate {

    @BindView(ViewIds.tvTitle)
    public TextView tvTitle;
    @BindView(ViewIds.tvPage)
    public TextView tvPage;
    @BindView(ViewIds.lyOption)
    public LinearLayout lyOption;
    @BindView(ViewIds.ivPrevious)
    public ImageView ivPrevious;
    @BindView(ViewIds.ivNext)
    public ImageView ivNext;
    @BindView(ViewIds.placeholder)
    public View placeholder;
    @BindView(ViewIds.icon)
    public ImageView icon;
    @BindView(ViewIds.mRecyclerView)
    public RecyclerView mRecyclerView;
    public OptionTextAdapter optionAdapter;

    /**
     * Passed unchanged to the result dialog when the last item is finished.
     */
    public int unitIndex;
    /**
     * Set only by loadData; methods that read it return early while it is null.
     */
    public List<BookType34.DataBean> dataList = null;
    public int index = 0;
    public MediaPlayer mediaPlayer = null;

    /**
     * Index, within the current item's options, of the option the learner must tap next.
     * lastPosition and lastOption hold the most recent correct tap so that a wrong tap can undo
     * it.
     */
    public int optionPosition = 0;
    public int lastPosition = 0;
    public String lastOption;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_type_34;
    }

    @Override
    public void initEvents() {
        setOnClickListener(view -> {
            if (view.getId() == ViewIds.ivBack) {
                getActivity().finish();
            } else if (view.getId() == ViewIds.ivPrevious) {
                goPrevious();
            } else if (view.getId() == ViewIds.ivNext) {
                goNext();
            } else if (view.getId() == ViewIds.btnPlay) {
                playMusic();
            }
        }, ViewIds.ivBack, ViewIds.ivNext, ViewIds.ivPrevious, ViewIds.btnPlay);

        // Options must be picked in the order of the current item's option list
        optionAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Example: the item's options are [a, b, c]. Tapping a and then b moves optionPosition
            // to 2, and tapping c completes the item and resets both counters. A wrong tap resets
            // to 0 and unmarks only the last correct tap.
            String name = (String) adapter.getData().get(position);
            if (name.equals(dataList.get(index).getOption().get(optionPosition))) {
                optionAdapter.markSelected(position);
                if (optionPosition == dataList.get(index).getOption().size() - 1) {
                    addOptionTitle(dataList.get(index).getTitle());
                    optionPosition = 0;
                    lastPosition = 0;
                    // Only the last item shows the result dialog; earlier items show correct
                    // feedback and advance.
                    if (index < dataList.size() - 1) {
                        AnswerFeedback.showFeedbackDialog(getActivity(), 1);
                        index++;
                        playMusic();
                    } else {
                        AnswerFeedback.showResultDialog(getActivity(), 1, true, unitIndex);
                    }
                } else {
                    optionPosition++;
                    lastPosition = position;
                    lastOption = name;
                }
            } else {
                AnswerFeedback.showFeedbackDialog(getActivity(), 2);
                if (optionPosition > 0) {
                    optionAdapter.resetSelection(lastPosition, lastOption);
                }
                optionPosition = 0;
                lastPosition = 0;
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        // optionAdapter is created here and used by initEvents, so this must run first.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        optionAdapter = new OptionTextAdapter();
        mRecyclerView.setAdapter(optionAdapter);
    }

    /**
     * Appends one bold line to lyOption for each finished item, so the titles stack up.
     */
    public final void addOptionTitle(String title) {
        TextView cbxAnswer = new TextView(getActivity());
        cbxAnswer.setText(title);
        cbxAnswer.setTypeface(Typeface.DEFAULT_BOLD);
        cbxAnswer.setPadding(0, (int) getActivity().getResources().getDimension(R.dimen.dp_5), 0, (int) getActivity().getResources().getDimension(R.dimen.dp_5));
        cbxAnswer.setTextColor(Color.parseColor("#333333"));
        cbxAnswer.setTextSize(getActivity().getResources().getDimension(R.dimen.sp_6));
        lyOption.addView(cbxAnswer);
    }

    public final void goNext() {
        if (dataList == null) {
            return;
        }
        // index is clamped at the last item, yet the grid is still reshuffled and the audio
        // replayed when it does not move; goPrevious does the same at 0.
        if (index < dataList.size() - 1) {
            index++;
        }
        loadData(dataList);
    }

    public final void goPrevious() {
        if (dataList == null) {
            return;
        }
        if (index > 0) {
            index--;
        }
        loadData(dataList);
    }

    public void showBook(BookType34 bookType) {
        tvTitle.setText(bookType.getTitle());
        if (bookType.getData() != null) {
            loadData(bookType.getData());
        }
        AnswerFeedback.showTipsWithReplay(getActivity(), placeholder, icon, bookType.getTips(), bookType.getMusic());
    }

    public final void playMusic() {
        if (dataList == null) {
            return;
        }
        // An item without a music URL returns here, before any earlier sound is stopped.
        if (TextUtils.isEmpty(dataList.get(index).getMusic())) {
            return;
        }
        // One player is reused: it is stopped if playing and reset before each new source.
        // Playback starts in the prepared callback because prepareAsync returns before the audio
        // is ready.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(dataList.get(index).getMusic());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
            }
        });
    }


    public final void loadData(List<BookType34.DataBean> data) {
        // An index past the list changes nothing, dataList included. Options come from every item,
        // not only the current one: two items of three words each give six shuffled words in the
        // four-column grid.
        if (data.size() > index) {
            dataList = data;
            List<String> options = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                for (int j = 0; j < data.get(i).getOption().size(); j++) {
                    options.add(data.get(i).getOption().get(j));
                }
            }
            Collections.shuffle(options);
            optionAdapter.setNewData(options);
            playMusic();
        }
    }
}

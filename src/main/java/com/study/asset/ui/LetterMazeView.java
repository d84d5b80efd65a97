/*
 * A letter-finding screen: bindData shows the title, intro text and two pictures, loads the
 * letters into a six-column grid and counts how many letters have is_true set to 1. Tapping a
 * correct letter marks it found and raises foundCount, and a wrong letter opens the negative
 * feedback dialog. When foundCount reaches correctCount, the result dialog opens. The first letter
 * gets an animation flag on bind, which any tap clears. The intro audio loops on musicPlayer after
 * it first finishes. adapter is created in initWidget, so initWidget has to run before initEvents
 * and bindData.
 */
package com.study.asset.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.model.BookType6;
import com.study.base.themvp.view.AppDelegate;

import app.resource.ViewIds;
import app.resource.ResourceIds;
import app.adapter.LetterAdapter;
import app.feedback.AnswerFeedback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.calendar.GlideImageLoader;

import java.io.IOException;

/**
 * 字母迷宫（6）
 */
public class LetterMazeView extends AppDelegate {
    /**
     * Recomputed from the letter list on each bindData call.
     */
    public int correctCount = 0;//正确个数
    /**
     * Counts distinct correct letters, because a letter is counted only when its show_bg is still
     * 0.
     */
    public int foundCount = 0;//找到的正确个数
    public int starCount;
    @BindView(ViewIds.ivBack)
    public ImageView ivBack;
    @BindView(ViewIds.tvTitle)
    public QMUIRoundButton tvTitle;
    @BindView(ViewIds.tvIntro)
    public QMUIRoundButton tvIntro;
    @BindView(ViewIds.imageL)
    public QMUIRadiusImageView imageL;
    @BindView(ViewIds.imageR)
    public QMUIRadiusImageView imageR;
    @BindView(ViewIds.placeholder)
    public View placeholder;
    @BindView(ViewIds.icon)
    public ImageView icon;
    @BindView(ViewIds.mRecyclerView)
    public RecyclerView mRecyclerView;


    public LetterAdapter adapter; //字母Adapter
    public MediaPlayer musicPlayer; //播放器

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_type_6;
    }

    @Override
    public void initEvents() {
        setOnClickListener(view -> {
            if (view.getId() == ViewIds.ivBack)
                getActivity().finish();
        }, ViewIds.ivBack);


        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // The first letter stops animating on the first tap anywhere in the grid, whichever
            // letter is tapped.
            BookType6.DataBean.ZimuBean fristData = (BookType6.DataBean.ZimuBean) adapter1.getData().get(0);
            if (fristData.isAnim()) {
                fristData.setAnim(false);
                adapter.notifyItemChanged(0);
            }

            BookType6.DataBean.ZimuBean data = (BookType6.DataBean.ZimuBean) adapter1.getData().get(position);
            if (data.getIs_true() == 1) {
                // A correct letter that has already been found keeps show_bg at 1, so tapping it
                // again does not add to foundCount.
                if (data.getShow_bg() == 0){
                    foundCount += 1;
                }
                data.setShow_bg(1);
                adapter.notifyItemChanged(position);

                // Once every correct letter is found, any further tap on a correct letter opens
                // the result dialog again.
                if (foundCount == correctCount) {
                    AnswerFeedback.showResultDialog(getActivity(), 1, true, starCount);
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
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        adapter = new LetterAdapter();
        mRecyclerView.setAdapter(adapter);
    }


    public void bindData(BookType6 data) {
        playMusic(data.getMusic());
        tvTitle.setText(data.getTitle());
        tvIntro.setText(data.getIntro());
        // Reads image indices 0 and 1 and letter index 0 directly, so the data needs at least two
        // image URLs and one letter.
        GlideImageLoader.loadImage(getActivity(), data.getData().getImgurls().get(0), 0, imageL);
        GlideImageLoader.loadImage(getActivity(), data.getData().getImgurls().get(1), 0, imageR);
        data.getData().getZimu().get(0).setAnim(true);
        adapter.setNewData(data.getData().getZimu());

        // Reset before counting so a second bind does not add to the previous total. For example,
        // letters with is_true values 1, 0 and 1 give 2.
        correctCount = 0;
        for (int i = 0; i < data.getData().getZimu().size(); i++) {
            if (data.getData().getZimu().get(i).getIs_true() == 1) {
                correctCount += 1;
            }
        }

        AnswerFeedback.showTipsWithReplay(getActivity(), placeholder, icon, data.getTips(),data.getMusic());

    }


    /**
     * Resets the shared player, loads the path and starts playback once asynchronous preparation
     * completes. The completion listener then makes the track repeat.
     */
    public final void playMusic(String path) {
        if (musicPlayer == null) {
            musicPlayer = new MediaPlayer();
        }
        musicPlayer.reset();
        try {
            musicPlayer.setDataSource(path);
            musicPlayer.prepareAsync();
        } catch (IOException e) {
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

        // After the first play-through, the track is started again with looping on. Later plays
        // then repeat without calling this listener again.
        musicPlayer.setOnCompletionListener(mediaPlayer -> {
            musicPlayer.start();
            musicPlayer.setLooping(true);
        });
    }

}

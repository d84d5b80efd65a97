/*
 * Runs a fill-in-the-blank spelling screen. For the page at pageIndex, showPage shows the picture
 * and plays the audio. It renders question fragments, where "_" marks a blank, and a row of option
 * tiles. Tapping a tile fills the first remaining blank, appends the tile's text to userAnswer,
 * and removes the tile. Submit compares userAnswer with correctAnswer once their lengths match. A
 * correct answer gives feedback or, on the last page, the result dialog; a wrong one rebuilds the
 * page with retrying set. pageIndex, dataList and both answers are shared across these methods.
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

import com.study.base.model.BookType25;
import com.study.base.themvp.view.AppDelegate;

import app.study.asset.R;
import app.feedback.AnswerFeedback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.calendar.GlideImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WordSpellingView extends AppDelegate {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.ivPic)
    public ImageView ivPic;
    @BindView(R.id.lyQuestion)
    public LinearLayout lyQuestion;
    @BindView(R.id.ivPrevious)
    public ImageView ivPrevious;
    @BindView(R.id.ivNext)
    public ImageView ivNext;
    @BindView(R.id.tvPage)
    public TextView tvPage;
    @BindView(R.id.placeholder)
    public View placeholder;
    @BindView(R.id.icon)
    public ImageView icon;
    @BindView(R.id.lyOption)
    public LinearLayout lyOption;

    public MediaPlayer mediaPlayer;
    public int pageIndex = 0;
    public List<BookType25.DataBean> dataList = null;
    /**
     * Option texts in the order they were tapped; showPage recreates it empty.
     */
    public StringBuffer userAnswer = null;
    /**
     * All answer pieces of the current page joined together.
     */
    public StringBuffer correctAnswer = null;
    /**
     * One-shot flag: when set, the next showPage skips audio and then clears the flag.
     */
    public boolean retrying = false;
    public int completeCode;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_type_25;
    }

    @Override
    public void initEvents() {
        setOnClickListener(v -> {
            if (v.getId() == R.id.ivBack) {
                getActivity().finish();
            } else if (v.getId() == R.id.ivPrevious) {
                goPrevious();
            } else if (v.getId() == R.id.ivNext) {
                goNext();
            } else if (v.getId() == R.id.btnPlay) {
                // The play button replays the current page's audio.
                playMusic();
            } else if (v.getId() == R.id.btnSubmit) {
                if (dataList == null) {
                    return;
                }
                //答案未填完则不提交
                if (userAnswer.toString().length() != correctAnswer.toString().length()) {
                    return;
                }
                if (userAnswer.toString().equals(correctAnswer.toString())) {
                    if (pageIndex == dataList.size() - 1) {
                        AnswerFeedback.showResultDialog(getActivity(), 1, true, completeCode);
                    } else {
                        AnswerFeedback.showFeedbackDialog(getActivity(), 1);
                    }
                } else {
                    // After a wrong answer, the same page is rebuilt with fresh blanks and tiles,
                    // but its audio is not replayed.
                    AnswerFeedback.showFeedbackDialog(getActivity(), 2);
                    retrying = true;
                    showPage(dataList);
                }
            }
        }, R.id.ivBack, R.id.ivNext, R.id.ivPrevious, R.id.btnPlay, R.id.btnSubmit);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
    }

    public void showBook(BookType25 book) {
        tvTitle.setText(book.getTitle());
        // An empty or null data list leaves the page unrendered, but the tips are still shown.
        if (book.getData() != null && book.getData().size() > 0) {
            showPage(book.getData());
        }

        AnswerFeedback.showTipsWithReplay(getActivity(), placeholder, icon, book.getTips(), book.getMusic());
    }

    /**
     * 下一页
     */
    public final void goNext() {
        if (dataList == null) {
            return;
        }

        //停止正在播放的音频
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

        // On the last page the index stays put and the page re-renders, which resets the blanks
        // and replays audio.
        if (pageIndex < (dataList.size() - 1)) {
            pageIndex++;
        }
        showPage(dataList);
    }

    /**
     * 上一页
     */
    public final void goPrevious() {
        if (dataList == null) {
            return;
        }

        //停止正在播放的音频
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

        if (pageIndex > 0) {
            pageIndex--;
        }
        showPage(dataList);
    }

    /**
     * 播放音乐
     */
    public final void playMusic() {
        if (dataList == null) {
            return;
        }

        //播放单词音乐
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // reset lets setDataSource be called again. Playback starts in the prepared listener, and
        // failures are printed and swallowed.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(dataList.get(pageIndex).getMusic());
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }

        mediaPlayer.setOnPreparedListener(mediaPlayer -> {
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        });
    }

    /**
     * 显示页
     *
     * @param list 总数据
     */
    public final void showPage(List<BookType25.DataBean> list) {
        // If pageIndex is out of range nothing changes, including dataList.
        if (list.size() > pageIndex) {
            dataList = list;

            //显示图片
            GlideImageLoader.loadImage(getActivity(), list.get(pageIndex).getPic(), 0, ivPic);

            //播放音乐
            if (!retrying) {
                playMusic();
            }
            retrying = false;

            //正确答案
            correctAnswer = new StringBuffer();
            for (int i = 0; i < list.get(pageIndex).getAnswer().size(); i++) {
                correctAnswer.append(list.get(pageIndex).getAnswer().get(i));
            }

            // The nested question lists are flattened in row order. Entry k of contentList
            // therefore matches child view k of lyQuestion, which the tile handler depends on.
            List<String> contentList = new ArrayList<>();
            for (int i = 0; i < list.get(pageIndex).getQuestion().size(); i++) {
                for (int j = 0; j < list.get(pageIndex).getQuestion().get(i).size(); j++) {
                    contentList.add(list.get(pageIndex).getQuestion().get(i).get(j));
                }
            }

            lyQuestion.removeAllViews();
            for (int i = 0; i < contentList.size(); i++) {
                View questionItemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_type_25_question, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Weight 1 on each item shares the row's spare width evenly among the fragments.
                params.weight = 1;
                questionItemView.setLayoutParams(params);

                TextView tvQuestion = questionItemView.findViewById(R.id.tvQuestion);
                tvQuestion.setText(contentList.get(i));
                lyQuestion.addView(questionItemView);
            }

            lyOption.removeAllViews();
            // The answer is reset here, so a rebuild after a wrong submit starts empty.
            userAnswer = new StringBuffer();
            for (int i = 0; i < list.get(pageIndex).getOption().size(); i++) {
                View optionItemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_type_25_option, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.weight = 1;
                optionItemView.setLayoutParams(params);

                TextView tvOption = optionItemView.findViewById(R.id.tvOption);
                tvOption.setText(list.get(pageIndex).getOption().get(i));
                lyOption.addView(optionItemView);

                // i is copied into an effectively final local so the click lambda can capture it.
                int j = i;
                optionItemView.setOnClickListener(v -> {
                    //填入第一个空位
                    for (int k = 0; k < contentList.size(); k++) {
                        if (!contentList.get(k).equals("_")) {
                            continue;
                        }
                        TextView tvQuestion = lyQuestion.getChildAt(k).findViewById(R.id.tvQuestion);
                        tvQuestion.setText(list.get(pageIndex).getOption().get(j));
                        contentList.set(k, list.get(pageIndex).getOption().get(j));

                        //用户答案
                        userAnswer.append(list.get(pageIndex).getOption().get(j));

                        //更新选项容器
                        lyOption.removeView(v);
                        break;
                    }
                });
            }
            ivPrevious.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.VISIBLE);
            // With a single page, only the next arrow is hidden, because the last-page check is
            // made first.
            if (pageIndex == list.size() - 1) {
                ivNext.setVisibility(View.INVISIBLE);
            } else if (pageIndex == 0) {
                ivPrevious.setVisibility(View.INVISIBLE);
            } else {
                ivPrevious.setVisibility(View.VISIBLE);
                ivNext.setVisibility(View.VISIBLE);
            }
            tvPage.setText((pageIndex + 1) + "/" + list.size());
        }
    }
}

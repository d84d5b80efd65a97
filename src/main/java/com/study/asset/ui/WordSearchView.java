/*
 * Runs a word-search exercise screen. showBook sets the title, renders the first word page through
 * showWordPage, and shows the tips. showWordPage lays out the book's shared pool of letter options
 * in a six-column grid and plays the current word's audio. Taps must hit that word's option
 * letters in order, with progress counted in matchedCount. Arrow clicks move wordIndex within
 * bounds and re-render the page, stopping any playing audio first. The adapter created in
 * initWidget must exist before initEvents attaches its item listener.
 */
package com.study.asset.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.study.base.model.BookType16;
import com.study.base.model.BookType16Option;
import com.study.base.themvp.view.AppDelegate;

import app.study.asset.R;
import app.adapter.OptionAdapter;
import app.feedback.AnswerFeedback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WordSearchView extends AppDelegate {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvTopicTitle)
    public TextView tvTopicTitle;
    @BindView(R.id.ivPrevious)
    public ImageView ivPrevious;
    @BindView(R.id.ivNext)
    public ImageView ivNext;
    @BindView(R.id.tvPage)
    public TextView tvPage;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.placeholder)
    public View placeholder;
    @BindView(R.id.icon)
    public ImageView icon;

    /**
     * Created on the first playMusic call and then reused for every page, with reset before each
     * new source.
     */
    public MediaPlayer mediaPlayer;
    public OptionAdapter optionAdapter;
    /**
     * Zero-based index into currentData's words; goNext and goPrevious keep it between 0 and size
     * - 1.
     */
    public int wordIndex = 0;
    /**
     * Set only when showWordPage renders a page in range; navigation and playback return early
     * while it is still null.
     */
    public BookType16.DataBean currentData = null;
    /**
     * Number of letters of the current word matched so far, and also the index of the next letter
     * expected; showWordPage resets it to 0.
     */
    public int matchedCount = 0;
    /**
     * Passed unchanged to the result dialog when the last word is finished.
     */
    public int completeCode;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_type_16;
    }

    @Override
    public void initEvents() {
        // A single listener handles back (which finishes the activity), previous and next,
        // dispatched by the clicked view's id.
        setOnClickListener(v -> {
            if (v.getId() == R.id.ivBack) {
                getActivity().finish();
            } else if (v.getId() == R.id.ivPrevious) {
                goPrevious();
            } else if (v.getId() == R.id.ivNext) {
                goNext();
            }
        }, R.id.ivBack, R.id.ivNext, R.id.ivPrevious);

        optionAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            BookType16Option data = (BookType16Option) baseQuickAdapter.getData().get(position);

            // Once every letter of the current word has been matched, further taps are ignored.
            if (currentData.getWords().get(wordIndex).getOption().size() > matchedCount) {
                // Only the letter at position matchedCount is accepted, so letters must be tapped
                // in word order; for options [c, a, t] with matchedCount 1, only "a" counts.
                if (data.getOption().equals(currentData.getWords().get(wordIndex).getOption().get(matchedCount))) {
                    // Only the first correct tap on a tile is counted; a tile that is already
                    // highlighted still redraws but never advances matchedCount again.
                    if (data.getShow_bg() == 0) {
                        matchedCount++;
                    }
                    data.setShow_bg(1);
                    optionAdapter.notifyItemChanged(position);
                    // A finished word opens the result dialog if it is the last word, and feedback
                    // code 1 otherwise; a wrong tap gives feedback code 2.
                    if (matchedCount == currentData.getWords().get(wordIndex).getOption().size()) {
                        if (wordIndex == currentData.getWords().size() - 1) {
                            AnswerFeedback.showResultDialog(getActivity(), 1, true, completeCode);
                        } else {
                            AnswerFeedback.showFeedbackDialog(getActivity(), 1);
                        }
                    }
                } else {
                    AnswerFeedback.showFeedbackDialog(getActivity(), 2);
                }
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());

        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        optionAdapter = new OptionAdapter();
        mRecyclerView.setAdapter(optionAdapter);
    }

    public void showBook(BookType16 book) {
        tvTitle.setText(book.getTitle());
        if (book.getData() != null) {
            showWordPage(book.getData());
        }

        AnswerFeedback.showTipsWithReplay(getActivity(), placeholder, icon, book.getTips(), book.getMusic());
    }

    /**
     * 显示单词页
     *
     * @param list 总数据
     */
    public final void showWordPage(BookType16.DataBean list) {
        // Progress is cleared before the range check, so even an out-of-range call resets
        // matchedCount.
        matchedCount = 0;
        if (list.getWords().size() > wordIndex) {
            currentData = list;

            //播放音乐
            playMusic();

            tvTopicTitle.setText(list.getWords().get(wordIndex).getTitle());

            // Fresh option objects with show_bg 0 are built on every render, so highlights never
            // carry over between pages; every word uses the same list-level options.
            List<BookType16Option> data = new ArrayList<>();
            for (int i = 0; i < list.getOption().size(); i++) {
                BookType16Option bean = new BookType16Option();
                bean.setOption(list.getOption().get(i));
                bean.setShow_bg(0);
                data.add(bean);
            }
            optionAdapter.setNewData(data);

            // The last-page check comes first, so with a single word only the next arrow is
            // hidden.
            ivPrevious.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.VISIBLE);
            //判断是否是最后一页
            if (wordIndex == list.getWords().size() - 1) {
                ivNext.setVisibility(View.INVISIBLE);
            } else if (wordIndex == 0) {
                ivPrevious.setVisibility(View.INVISIBLE);
            } else {
                ivPrevious.setVisibility(View.VISIBLE);
                ivNext.setVisibility(View.VISIBLE);
            }
            // For example, wordIndex 2 of 5 words shows "3/5".
            tvPage.setText((wordIndex + 1) + "/" + list.getWords().size());
        }
    }

    /**
     * 下一页
     */
    public final void goNext() {
        if (currentData == null) {
            return;
        }

        //停止正在播放的音频
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

        // On the last word the index stays put and the same page re-renders, which clears matches
        // and replays audio.
        if (wordIndex < (currentData.getWords().size() - 1)) {
            wordIndex++;
        }
        showWordPage(currentData);
    }

    /**
     * 上一页
     */
    public final void goPrevious() {
        if (currentData == null) {
            return;
        }

        //停止正在播放的音频
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

        if (wordIndex > 0) {
            wordIndex--;
        }
        showWordPage(currentData);
    }

    /**
     * 播放音乐
     */
    public final void playMusic() {
        if (currentData == null) {
            return;
        }

        //播放单词音乐
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // reset returns the player to its idle state so that a new data source can be set.
        // prepareAsync returns at once, and the prepared listener then starts playback. Errors
        // from either call are printed and swallowed.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(currentData.getWords().get(wordIndex).getMusic());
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
}

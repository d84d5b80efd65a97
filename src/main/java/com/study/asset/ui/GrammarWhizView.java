/*
 * Shows a paged multiple-choice grammar quiz built from BookType36 data. bindData sets the title,
 * renders the first question, shows tips through AnswerFeedback, plays the hint audio, and opens a
 * hint panel with intro and hint text; closing the panel plays that audio again. showPage renders
 * the question as HTML through RichText, inflates one tappable row per option, and judges a tap by
 * comparing the option text with the answer string. Previous and next move currentIndex within the
 * list; one lazily created MediaPlayer is reused for every clip.
 */
package com.study.asset.ui;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.study.base.model.BookType36;
import com.study.base.themvp.view.AppDelegate;

import com.study.asset.R;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.feedback.AnswerFeedback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zzhoujay.richtext.RichText;

import java.io.IOException;
import java.util.List;
import com.zzhoujay.richtext.RichTextConfig;

public class GrammarWhizView extends AppDelegate {

    @BindView(ViewIds.ivBack)
    public ImageView ivBack;

    @BindView(ViewIds.tvTitle)
    public TextView tvTitle;

    @BindView(ViewIds.tvIndex)
    public TextView tvIndex;

    @BindView(ViewIds.tvTopicTitle)
    public TextView tvTopicTitle;

    @BindView(ViewIds.tvPage)
    public TextView tvPage;

    @BindView(ViewIds.lyOption)
    public LinearLayout lyOption;

    @BindView(ViewIds.ivPrevious)
    public ImageView ivPrevious;

    @BindView(ViewIds.ivNext)
    public ImageView ivNext;

    @BindView(ViewIds.rlTs)
    public RelativeLayout rlTs;

    @BindView(ViewIds.tvTs)
    public TextView tvTs;

    @BindView(ViewIds.tvTs1)
    public TextView tvTs1;

    @BindView(ViewIds.tvTiShi)
    public TextView tvTiShi;

    @BindView(ViewIds.ivClose)
    public ImageView ivClose;

    @BindView(ViewIds.placeholder)
    public View placeholder;

    @BindView(ViewIds.icon)
    public ImageView icon;

    /**
     * Null until showPage stores a list; showPrevious and showNext return early while it is null.
     */
    public List<BookType36.DataBean> items = null;
    public int currentIndex = 0;
    public MediaPlayer mediaPlayer;
    /**
     * Hint audio path saved by bindData and played again when the hint panel is closed.
     */
    public String tishiMusic;
    /**
     * Passed as the score to the final result dialog; it stays 0 unless it is assigned from
     * outside.
     */
    public int answerCount;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_type_36;
    }

    @Override
    public void initEvents() {
        setOnClickListener((View v) -> {
            if (v.getId() == ViewIds.ivBack) {
                //返回按钮
                getActivity().finish();
            } else if (v.getId() == ViewIds.ivPrevious) {
                showPrevious();
            } else if (v.getId() == ViewIds.ivNext) {
                showNext();

            } else if (v.getId() == ViewIds.ivClose) {
                //关闭弹窗
                rlTs.setVisibility(View.GONE);
                // playAudio ignores a null or empty path, so closing the panel is silent when no
                // hint audio was given.
                playAudio(tishiMusic);
            }
        }, ViewIds.ivBack, ViewIds.ivNext, ViewIds.ivPrevious, ViewIds.ivClose);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        tvTs.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * No playback is stopped here, and showPage starts no audio, so a playing hint clip continues
     * across page changes.
     */
    public final void showNext() {
        if (items == null) {
            return;
        }
        if (currentIndex < items.size() - 1) {
            currentIndex++;
        }
        showPage(items);
    }

    public final void showPrevious() {
        if (items == null) {
            return;
        }
        if (currentIndex > 0) {
            currentIndex--;
        }
        showPage(items);
    }

    /**
     * A null or empty path returns before the player is touched. Otherwise the shared player is
     * stopped if needed, reset to idle so a new data source is allowed, and prepared
     * asynchronously; onPrepared starts it. Only IOException is caught here.
     */
    public final void playAudio(String path) {
        // 检查资源是否存在
        if (TextUtils.isEmpty(path)) {
            return;
        }
        //播放声音
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.reset();

        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync(); // 异步准备（防ANR）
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

    public void bindData(BookType36 bookType36) {
        tvTitle.setText(bookType36.getTitle());
        // Null data skips rendering. An empty list also renders nothing, because showPage needs
        // size greater than currentIndex.
        if (bookType36.getData()!=null) {
            showPage(bookType36.getData());
        }
        AnswerFeedback.showTipsWithReplay(
                    getActivity(),
                    placeholder, icon,
                    bookType36.getTips(),
                    bookType36.getMusic()
            );

        playAudio(bookType36.getTishi_music());

        // The panel opens on every bind; tvTs can scroll because initWidget gave it a scrolling
        // movement method.
        rlTs.setVisibility(View.VISIBLE);
        tvTs.setText(bookType36.getIntro());
        tvTs1.setText(bookType36.getTishi());
        tvTiShi.setText(bookType36.getTishi());
        this.tishiMusic = bookType36.getTishi_music();
    }

    /**
     * Guards against an index past the end; with an empty list, this.items is never set and
     * navigation stays inert.
     */
    public final void showPage(List<BookType36.DataBean> items) {
        if (items.size() > currentIndex) {
            this.items = items;
            // Old option rows are removed so rows from the previous question do not pile up.
            lyOption.removeAllViews();
            tvIndex.setText(String.valueOf(currentIndex + 1));
            //展示字幕
            RichTextConfig.RichTextConfigBuild builder = RichText.fromHtml(items.get(currentIndex).getTimu());
            builder.bind(this);
            builder.autoFix(false);
            builder.size(Integer.MAX_VALUE, Integer.MIN_VALUE);
            builder.into(tvTopicTitle);
            for (int i = 0; i < items.get(currentIndex).getOption().size(); i++) {
                // Inflated with a null parent, so the row's root layout params are not applied;
                // only rows with i > 0 get explicit params, whose left margin spaces them from the
                // row before.
                View view = LayoutInflater.from(getActivity()).inflate(ResourceIds.item_type_36, null);
                if (i > 0) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    layoutParams.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_10);
                    view.setLayoutParams(layoutParams);
                }
                TextView tvOption = view.findViewById(ViewIds.tvOption);
                tvOption.setText(items.get(currentIndex).getOption().get(i));
                lyOption.addView(view);
                // finalI copies the loop counter because the lambda needs an effectively final
                // variable.
                int finalI = i;
                view.setOnClickListener((View v) -> {
                    // currentIndex is read at tap time, but rows are rebuilt on every showPage, so
                    // it still matches this row's question. The match is exact string equality: a
                    // correct tap on the last page opens the result dialog, elsewhere it shows
                    // feedback type 1, and a wrong tap shows feedback type 2.
                    if (items.get(currentIndex).getOption().get(finalI).equals(items.get(currentIndex).getAnswer())) {

                        if(currentIndex == items.size()-1){
                            AnswerFeedback.showResultDialog(getActivity(), 1, true, answerCount);

                        }else{
                            AnswerFeedback.showFeedbackDialog(getActivity(), 1);
                        }
                    } else {
                        AnswerFeedback.showFeedbackDialog(getActivity(), 2);
                    }
                });
            }

            // The first-page check runs first here, so a one-item list hides previous and shows
            // next.
            if (currentIndex == 0) {
                ivPrevious.setVisibility(View.INVISIBLE);
                ivNext.setVisibility(View.VISIBLE);
            } else if (currentIndex == items.size() - 1) {
                ivNext.setVisibility(View.INVISIBLE);
                ivPrevious.setVisibility(View.VISIBLE);
            } else {
                ivPrevious.setVisibility(View.VISIBLE);
                ivNext.setVisibility(View.VISIBLE);
            }
            // One-based position; index 0 of 5 items gives 1/5.
            tvPage.setText((currentIndex + 1) + "/" + items.size());
        }




    }
}

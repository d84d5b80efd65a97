/*
 * Runs a paged picture quiz built from BookType11 data: each page shows a picture, a question,
 * numbered option cards, and plays the page's audio. bindData renders the first entry of data.ka
 * when that list is non-empty and shows tips; previous and next stop playback, clamp currentIndex
 * and re-render. Tapping an option whose is_true is 1 replaces the question with the item's HTML
 * title, highlights that card and marks it; any other option puts the plain question back and
 * shows wrong-answer feedback. musicReady and one lazily created MediaPlayer are shared by
 * navigation and playMusic.
 */
package com.study.asset.ui;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.model.BookType11;
import com.study.base.themvp.view.AppDelegate;

import com.study.base.R;
import app.res.DrawableIds;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.feedback.AnswerFeedback;
import app.calendar.GlideImageLoader;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;

import java.io.IOException;
import java.util.List;

public class ICanChooseView extends AppDelegate {

    @BindView(ViewIds.tvTitle)
    public TextView tvTitle;

    @BindView(ViewIds.ivPic)
    public QMUIRadiusImageView ivPic;

    @BindView(ViewIds.tvTopicTitle)
    public TextView tvTopicTitle;

    @BindView(ViewIds.ivPrevious)
    public ImageView ivPrevious;

    @BindView(ViewIds.ivNext)
    public ImageView ivNext;

    @BindView(ViewIds.tvPage)
    public TextView tvPage;

    @BindView(ViewIds.btnPlay)
    public CardView btnPlay;

    @BindView(ViewIds.lyOption)
    public LinearLayout lyOption;

    @BindView(ViewIds.placeholder)
    public View placeholder;

    @BindView(ViewIds.icon)
    public ImageView icon;

    /**
     * Read only in the last-page check of the option handler; it stays 0 unless it is assigned
     * from outside.
     */
    public int correctCount = 0;
    public int currentIndex = 0;
    public List<BookType11.DataBean.KaBean> items = null;
    public MediaPlayer mediaPlayer;
    /**
     * Starts true and is set true again by each previous or next tap; playMusic picks btnPlay's
     * color from it and then clears it.
     */
    public boolean musicReady = true;
    /**
     * Passed as the score to the final result dialog.
     */
    public int score;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_type_11;
    }

    @Override
    public void initEvents() {
        setOnClickListener((View v) -> {
            if (v.getId() == ViewIds.ivBack) {
                //返回按钮
                getActivity().finish();
            } else if (v.getId() == ViewIds.ivPrevious) {
                // Set before navigating so that the playMusic triggered by showPage paints btnPlay
                // with the ready-state color.
                musicReady = true;
                showPrevious();
            } else if (v.getId() == ViewIds.ivNext) {
                musicReady = true;
                showNext();

            } else if (v.getId() == ViewIds.btnPlay) {
                playMusic();
            }
        }, ViewIds.ivBack, ViewIds.ivNext, ViewIds.ivPrevious, ViewIds.btnPlay);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarDarkMode(this.getActivity());
    }

    public final void showPrevious() {
        // Audio stops before the empty check, so tapping with no data still silences the player.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (items == null || items.size() == 0) {
            return;
        }
        if (currentIndex > 0) {
            currentIndex--;
        }
        showPage(items);
    }

    public final void showNext() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (items == null || items.size() == 0) {
            return;
        }
        if (currentIndex < items.size() - 1) {
            currentIndex++;
        }
        showPage(items);
    }

    public void bindData(BookType11 bookType11) {
        tvTitle.setText(bookType11.getTitle());
        // Each level is null-checked; missing data or an empty ka list leaves items null, so
        // navigation and play do nothing.
        if (bookType11.getData() != null && bookType11.getData().getKa() != null && bookType11.getData().getKa().size() > 0) {
            showPage(bookType11.getData().getKa());
        }
        AnswerFeedback.showTipsWithReplay(
                    getActivity(),
                    placeholder, icon,
                    bookType11.getTips(),
                    bookType11.getMusic()
            );
    }

    public final void showPage(List<BookType11.DataBean.KaBean> items) {
        // Guards against an index past the end; a rejected list is not stored.
        if (items.size() > currentIndex) {
            this.items = items;
            GlideImageLoader.loadImage(this.getActivity(), items.get(currentIndex).getPic(), 0, ivPic);
            tvTopicTitle.setText(items.get(currentIndex).getTimu());
            // playMusic reads this.items, so it must run after the assignment above.
            playMusic();
            // Removes the previous page's option rows before rebuilding them.
            lyOption.removeAllViews();
            for (int i = 0; i < items.get(currentIndex).getOption().size(); i++) {
                View view = LayoutInflater.from(getActivity()).inflate(ResourceIds.item_type_11, null);
                CardView cardView = view.findViewById(ViewIds.rootView);
                // Every row's card gets the same top and bottom margin, taken from R.dimen.dp_4.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_4);
                layoutParams.bottomMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_4);
                cardView.setLayoutParams(layoutParams);
                QMUIRoundButton tvIndex = view.findViewById(ViewIds.tvIndex);
                TextView tvOption = view.findViewById(ViewIds.tvOption);
                ImageView ivResult = view.findViewById(ViewIds.ivResult);

                // Options are numbered from 1, so the third option shows 3.
                tvIndex.setText((i + 1) + "");
                tvOption.setText(items.get(currentIndex).getOption().get(i).getTimu());
                lyOption.addView(view);
                int finalI = i;
                // currentIndex is read at tap time; rows are rebuilt on every showPage, so it
                // matches the page the row was built for.
                view.setOnClickListener((View v) -> {
                    // An option counts as correct only when getIs_true() returns exactly 1.
                    if (items.get(currentIndex).getOption().get(finalI).getIs_true() == 1) {

                        //展示字幕
                        RichTextConfig.RichTextConfigBuild builder = RichText.fromHtml(items.get(currentIndex).getTitle());
                        builder.bind(this);
                        builder.autoFix(false);
                        builder.size(Integer.MAX_VALUE, Integer.MIN_VALUE);
                        builder.into(tvTopicTitle);
                        // Only the tapped card is recolored and marked; the other cards keep their
                        // state until the page is rebuilt.
                        cardView.setCardBackgroundColor(Color.parseColor("#FFF2BC"));
                        ivResult.setImageResource(DrawableIds.icon_d);
                        ivResult.setVisibility(View.VISIBLE);
                        // The result dialog needs both the last page and correctCount equal to 0;
                        // any other correct tap shows feedback type 1.
                        if (currentIndex == items.size() - 1 && correctCount == 0) {
                            AnswerFeedback.showResultDialog(getActivity(), 1, true, score);

                        } else {
                            AnswerFeedback.showFeedbackDialog(getActivity(), 1);
                        }
                    } else {
                        // Puts back the plain question text, replacing an HTML title left by an
                        // earlier correct tap on this page.
                        tvTopicTitle.setText(items.get(currentIndex).getTimu());
                        AnswerFeedback.showFeedbackDialog(getActivity(), 2);
                    }
                });
            }

            // The last-page check runs first, so a one-item list hides next and leaves previous as
            // it was.
            if (currentIndex == items.size() - 1) {
                ivNext.setVisibility(View.INVISIBLE);
                if (currentIndex > 0) ivPrevious.setVisibility(View.VISIBLE);
            } else if (currentIndex == 0) {
                ivPrevious.setVisibility(View.INVISIBLE);
                ivNext.setVisibility(View.VISIBLE);
            } else {
                ivPrevious.setVisibility(View.VISIBLE);
                ivNext.setVisibility(View.VISIBLE);
            }
            // One-based position; index 2 of 3 items gives 3/3.
            tvPage.setText((currentIndex + 1) + "/" + items.size());
        }
    }

    /**
     * Returns without touching the button or the player when items is null or the current item has
     * no audio path, so musicReady is not cleared in that case.
     */
    public final void playMusic() {
        // 检查资源是否存在
        if (items == null || TextUtils.isEmpty(items.get(currentIndex).getMusic())) {
            return;
        }
        //播放声音
        if (!musicReady) {
            btnPlay.setCardBackgroundColor(Color.parseColor("#EDC44C"));
        } else {
            btnPlay.setCardBackgroundColor(Color.parseColor("#FF6353"));
        }
        musicReady = false;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // reset returns the player to idle so that setDataSource may be called again for the new
        // clip.
        mediaPlayer.reset();

        try {
            mediaPlayer.setDataSource(items.get(currentIndex).getMusic());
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
        // On completion btnPlay returns to the same color used when musicReady is true.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                btnPlay.setCardBackgroundColor(Color.parseColor("#FF6353"));
            }
        });
    }

}

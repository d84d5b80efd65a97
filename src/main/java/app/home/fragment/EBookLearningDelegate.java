/*
 * Presents an e-book chapter by chapter. setEBook hands the chapter list to the FlipView adapter
 * and shows the current chapter, and each later flip updates chapterIndex and calls showChapter
 * again. showChapter fills a ViewFlipper with one TextView per page, cycles them on a timer, and
 * starts the page audio through playCurrentPage. A single lazily created MediaPlayer plays a
 * chapter's pages in order, and with autoTurn on it flips to the next chapter when the last page
 * ends.
 */
package app.home.fragment;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.model.EBook;
import com.study.base.themvp.view.AppDelegate;

import app.resource.DrawableRes;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.home.adapter.FlipEbookAdapter;

import java.io.IOException;
import java.util.List;

import se.emilsjolander.flipview.FlipView;
import se.emilsjolander.flipview.OverFlipMode;

public class EBookLearningDelegate extends AppDelegate {
    public TextView titleText;
    public ViewFlipper contentFlipper;
    public QMUIRoundButton pageNumButton;
    public FlipView flipView;
    public ImageView collectIcon, turnPageIcon;

    public EBook ebook;
    public int collectState;
    public FlipEbookAdapter chapterAdapter;
    public List<EBook.DataBeanX.EbookBean.ChapterBean> chapters;
    public int chapterIndex = 0;
    public List<EBook.DataBeanX.EbookBean.ChapterBean.DataBean> currentPages;

    public MediaPlayer mediaPlayer;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_e_book_learning;
    }

    public boolean autoTurn = false;
    public int pageInChapter = 0;  //当前访问到的章节页

    /**
     * Stops any running audio, loads the page at pageInChapter and starts it once preparation
     * finishes. The completion listener chains the pages: with 3 pages the audio goes 0, 1, 2.
     * After page 2 ends, it flips to chapterIndex + 1 only if autoTurn is set and a later chapter
     * exists. The flip listener in initWidget then resets pageInChapter to 0 and plays the new
     * chapter.
     */
    public final void playCurrentPage() {
        if (currentPages == null || currentPages.size() == 0) return;

        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(this.currentPages.get(pageInChapter).getMusic());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // Returning here skips installing the listeners, so a player in the wrong state
            // neither starts nor chains to the next page.
            return;
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (!mp.isPlaying()) {
                    mp.start();
                }
            }
        });
        mediaPlayer.setOnCompletionListener((mp)->{
            if (currentPages == null || currentPages.size() == 0) return;
            if (pageInChapter < currentPages.size() - 1) {
                pageInChapter++;
                playCurrentPage();
            } else {
                if (autoTurn) {
                    if (chapterIndex < (chapters.size() - 1)) {
                        flipView.smoothFlipTo(chapterIndex + 1);
                    }
                }
            }
        });
    }

    public void updateCollectIcon() {
        // Only 0 counts as not collected. Any other value shows the collected icon and stores 1 in
        // the book, so ebook must be set before this runs.
        if (collectState == 0) {
            collectIcon.setImageResource(DrawableRes.button_book_6);
            ebook.setIs_collect(0);
        } else {
            collectIcon.setImageResource(DrawableRes.icon_ebook_collected);
            ebook.setIs_collect(1);
        }
    }

    @Override
    public void initEvents() {
        setOnClickListener(v -> {
            if (v.getId() == ViewIds.btnBack) {
                getActivity().finish();
            } else if (v.getId() == ViewIds.ivTurnPage) {
                // The icon is chosen from the value before the toggle: button_book_1 marks
                // auto-turn off, and icon_fy_1 marks it on.
                if (autoTurn) {
                    turnPageIcon.setImageResource(DrawableRes.button_book_1);
                } else {
                    turnPageIcon.setImageResource(DrawableRes.icon_fy_1);
                }
                autoTurn = !autoTurn;
            } else if (v.getId() == ViewIds.ivPlay) {
                // Replays the current page from its start, because playCurrentPage stops and
                // resets the player first.
                playCurrentPage();
            } else if (v.getId() == ViewIds.btnPreviousPage) {

            } else if (v.getId() == ViewIds.btnNextPage) {

            }
        }, ViewIds.btnBack
                , ViewIds.ivTurnPage, ViewIds.ivPlay
                , ViewIds.btnPreviousPage, ViewIds.btnNextPage);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());

        LinearLayout picLayout = get(ViewIds.lyPic);
        titleText = get(ViewIds.tvTitle);
        TextView contentText = get(ViewIds.tvContent);
        contentFlipper = get(ViewIds.viewFlipper);
        pageNumButton = get(ViewIds.tvPageNum);
        collectIcon = get(ViewIds.ivCollect);
        flipView = get(ViewIds.flip_view);
        turnPageIcon = get(ViewIds.ivTurnPage);

        chapterAdapter = new FlipEbookAdapter(getActivity());
        flipView.setAdapter(chapterAdapter);
        // chapterIndex follows the position the flip view reports, and each flip restarts at the
        // chapter's first page.
        flipView.setOnFlipListener((view, position, id) -> {
            chapterIndex = position;
            pageInChapter = 0;
            showChapter();
        });
        flipView.peakNext(false);
        flipView.setOverFlipMode(OverFlipMode.GLOW);
    }

    public final void showChapter() {
        titleText.setText(chapters.get(chapterIndex).getTitle());
        // The label counts chapters and is 1-based: chapterIndex 1 of 4 chapters shows "2/4".
        pageNumButton.setText((chapterIndex + 1) + "/" + chapters.size());
        currentPages = chapters.get(chapterIndex).getData();
        if (currentPages != null && currentPages.size() > 0) {
            contentFlipper.setVisibility(View.VISIBLE);
            // The old page views are cleared before the new chapter's views are added, so no pages
            // from the previous chapter stay in the flipper.
            contentFlipper.stopFlipping();
            contentFlipper.removeAllViews();
            for (int i = 0; i < currentPages.size(); i++) {
                TextView textView = new TextView(getActivity());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setText(currentPages.get(i).getText());
                textView.setGravity(Gravity.CENTER_VERTICAL);
                contentFlipper.addView(textView);
            }
            // The text advances every 3000 ms on its own timer, independent of which page's audio
            // is playing.
            contentFlipper.setFlipInterval(1000 * 3);
            contentFlipper.startFlipping();
            //播放
            playCurrentPage();
        } else {
            // A chapter without pages stops the previous chapter's audio and hides the flipper
            // instead of showing stale text.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            contentFlipper.setVisibility(View.INVISIBLE);
        }
    }

    public void setEBook(EBook ebook) {
        this.ebook = ebook;
        // The book is stored before the checks. A book without chapters leaves the icon, the
        // adapter and the page views unchanged.
        if (ebook == null || ebook.getData() == null || ebook.getData().getEbook() == null || ebook.getData().getEbook().getChapter() == null || ebook.getData().getEbook().getChapter().size() == 0)
            return;
        collectState = ebook.getIs_collect();
        updateCollectIcon();
        chapters = ebook.getData().getEbook().getChapter();
        chapterAdapter.setChapters(chapters);
        showChapter();
    }
}

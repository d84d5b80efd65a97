/*
 * Drives a flip-book reader. setBookData loads the pages into the flip view's adapter and shows
 * the current one. Each flip updates pageIndex and calls refreshPage, which clears the recorder's
 * file, updates the page label, posts a one-time completion event and plays the page audio. The
 * turned flag is an auto-advance mode: switching it on flips one page at once, each page's audio
 * completion then flips to the next, and any touch on the flip view switches it off. helper and
 * bookId must be set before pages are shown.
 */
package app.tutorial;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.model.BookType10;
import com.study.base.themvp.view.AppDelegate;

import app.res.DrawableIds;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.adapter.EbookPageAdapter;
import app.study.common.event.ModularCompleteEvent;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.calendar.AudioRecorder;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import se.emilsjolander.flipview.FlipView;
import se.emilsjolander.flipview.OverFlipMode;

public class EbookDelegate extends AppDelegate {

    public ImageView turnIcon;
    public QMUIRoundButton pageNumButton;
    public FlipView flipView;
    public ImageView recordingIcon;
    public ImageView playRecordIcon;

    public AudioRecorder helper;

    public EbookPageAdapter bookAdapter;
    public BookType10 bookData;

    public int bookId;
    public String pageTitle;
    public String pagePic;
    public String pageMusic;

    public MediaPlayer player;
    public boolean turned = false;
    public int pageIndex = 0;
    public boolean firstLoad = true;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_type_10_e_book;
    }

    @Override
    public void initEvents() {
        setOnClickListener(v -> {

            if (v.getId() == ViewIds.btnBack) {
                getActivity().finish();
            }
            else if (v.getId() == ViewIds.ivTurnPage) {
                // Switching the mode on advances one page right away unless the current page is
                // the last. Switching it off only changes the icon.
                if (turned) {
                    turnIcon.setImageResource(DrawableIds.button_book_1);
                } else {
                    turnIcon.setImageResource(DrawableIds.icon_fy_1);
                    if (bookData != null && bookData.getData() != null
                            && pageIndex < bookData.getData().size() - 1) {
                        flipView.smoothFlipTo(pageIndex + 1);
                    }
                }
                turned = !turned;
            }
            else if (v.getId() == ViewIds.ivPlay) {
                playPageMusic();
            }
            else if (v.getId() == ViewIds.btnPreviousPage) {
            } else if (v.getId() == ViewIds.btnNextPage) {
            }

        }, ViewIds.btnBack, ViewIds.ivTurnPage, ViewIds.ivPlay, ViewIds.btnPreviousPage, ViewIds.btnNextPage);
    }

    @Override
    public void initWidget() {
        super.initWidget();

        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());

        ViewFlipper viewFlipper = (ViewFlipper) get(ViewIds.viewFlipper);
        turnIcon = (ImageView) get(ViewIds.ivTurnPage);
        pageNumButton = (QMUIRoundButton) get(ViewIds.tvPageNum);
        flipView = (FlipView) get(ViewIds.flip_view);
        recordingIcon = (ImageView) get(ViewIds.ivRecording);
        playRecordIcon = (ImageView) get(ViewIds.ivPlayRecord);

        bookAdapter = new EbookPageAdapter(getActivity());
        flipView.setAdapter(bookAdapter);

        flipView.setOnFlipListener((flipView, position, view1) -> {

            // pageIndex follows the position the flip view reports.
            pageIndex = position;

            refreshPage();

        });

        flipView.peakNext(false);
        flipView.setOverFlipMode(OverFlipMode.GLOW);
        // Returning false leaves the touch to the flip view, so a swipe still turns pages while
        // also ending auto-advance.
        flipView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isTurned(EbookDelegate.this)) {
                    setTurned(EbookDelegate.this, false);
                    getTurnIcon(EbookDelegate.this).setImageResource(DrawableIds.button_book_1);
                }
                return false;
            }
        });
    }

    /**
     * Needs bookData with pages, pageIndex within them, and a non-null helper, which is called
     * first.
     */
    public final void refreshPage() {

        helper.deleteFile();

        bookData.getData().get(pageIndex).getId();
        pageTitle = bookData.getData().get(pageIndex).getTitle();
        pagePic = bookData.getData().get(pageIndex).getPic();
        pageMusic = bookData.getData().get(pageIndex).getMusic();

        // For example, pageIndex 0 in a 12-page book shows 1/12.
        pageNumButton.setText("" + (pageIndex + 1) + "/" + bookData.getData().size());

        // 第一次翻到最后一页时发送完成事件
        if (firstLoad) {
            // A one-page book posts the event on the first refresh from setBookData.
            if (pageIndex == bookData.getData().size() - 1) {
                firstLoad = false;
                EventBus.getDefault().post(new ModularCompleteEvent(true, bookId));
            }
        }

        // Audio for the new page is started on the calling thread; preparation is asynchronous.
        playPageMusic();

    }

    public final void playPageMusic() {
        // Guards a missing or empty book: no book or a null or empty page list means there is nothing to play.
        if (bookData == null || bookData.getData() == null || bookData.getData().size() == 0) {
            return;
        }
        if (player == null) {
            player = new MediaPlayer();
        }

        if (player.isPlaying()) {
            player.stop();
        }
        player.reset();

        // An IOException is only logged, and the listeners below are still attached. An
        // IllegalStateException returns before them.
        try {
            player.setDataSource(bookData.getData().get(pageIndex).getMusic());
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return;
        }

        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (!mp.isPlaying()) {
                    mp.start();
                }
            }
        });

        // Works with the flip listener: the flip refreshes and plays the next page, and that
        // page's completion flips again. For example, in a 5-page book with the mode on at index
        // 2, it flips to 3, then to 4, then stops because 4 is not below 4.
        player.setOnCompletionListener(mp -> {
            if (turned) {
                if (pageIndex < bookData.getData().size() - 1) {
                    flipView.smoothFlipTo(pageIndex + 1);
                }
            }
        });
    }

    /**
     * The reference is stored before the check, so a null or empty book still replaces the old one
     * while the adapter keeps its previous pages. pageIndex is not reset, so refreshPage reads the
     * new book at the current index.
     */
    public void setBookData(BookType10 bookData) {
        this.bookData = bookData;

        if (bookData == null || bookData.getData() == null || bookData.getData().size() == 0) {
            return;
        }

        bookAdapter.setData(bookData.getData());

        refreshPage();
    }


    public static boolean isTurned(EbookDelegate context) {
        return context.turned;
    }

    public static ImageView getTurnIcon(EbookDelegate context) {
        return context.turnIcon;
    }

    /**
     * Returns the value it stored.
     */
    public static boolean setTurned(EbookDelegate context, boolean value) {
        context.turned = value;
        return value;
    }


}

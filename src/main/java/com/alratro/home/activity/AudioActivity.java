/*
 * Plays the audio items of one series in landscape, one item at a time. fetchData reads the series
 * id and restores the saved index, then loadBookList fetches the list and bindBookList selects an
 * item. loadDetails fetches that item and handleDetails hands it to showDetails, which feeds
 * preparePlayer. All playback state lives on the view delegate (MediaPlayer, progress timer,
 * animators, collect state), and this class starts and releases it. currentIndex is shared by the
 * list click, previous/next and completion paths, and each of them ends in updateSelection to load
 * the new item.
 */
package com.alratro.home.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alratro.home.ui.AudioPlayView;
import com.study.base.model.BookDetails;
import com.study.base.model.BookList;
import com.study.base.net.HttpManager;
import com.study.base.net.response.BaseResponse;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.store.TokenStore;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import app.resource.DrawableRes;
import app.resource.ViewIds;
import app.calendar.GlideImageLoader;
import app.calendar.ToastUtils;

import java.io.IOException;
import java.util.List;

@ViewBinderRouter(
        dataBinder = {},
        viewDelegate = AudioPlayView.class
)
@Route(
        path = "",
        name = "音频学习"
)
public class AudioActivity extends ActivityPresenter<AudioPlayView> {
    // seriesId comes from the launching intent; bookId is the id of the item whose details are
    // loaded next.
    public String seriesId, bookId;
    // Index into the adapter's list for the selected item; it is persisted per series in
    // showDetails and read back in fetchData.
    public int currentIndex = 0;

    public static void launch(Context context, String seriesId) {
        Intent mainActivity = new Intent(context, AudioActivity.class);
        mainActivity.putExtra("series_id", seriesId);
        context.startActivity(mainActivity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLandscape(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void fetchData() {
        // Must be read before TokenStore.getIndex and loadBookList, since both are keyed by the
        // series id.
        seriesId = getIntent().getStringExtra("series_id");
        // Restore the last played position of this series
        currentIndex = TokenStore.getIndex(seriesId);
        loadBookList();
        // A tap makes the tapped row current and reloads through the same path as previous/next.
        viewDelegate.adapter.setOnItemClickListener((adapter, view, position) -> {
            currentIndex = position;
            updateSelection(adapter.getData());
        });
        viewDelegate.setOnClickListener(view -> {
            if (view.getId() == ViewIds.ivCollect) {
                toggleCollect();
            } else if (view.getId() == ViewIds.btnPrevious) {
                playPrevious(viewDelegate.adapter.getData());
            } else if (view.getId() == ViewIds.btnNext) {
                playNext(viewDelegate.adapter.getData(), true);
            }
        }, ViewIds.ivCollect, ViewIds.btnPrevious, ViewIds.btnNext);
    }

    @Override
    public void onDestroy() {
        // Cancel the progress timer before releasing the player so no tick reads a released
        // MediaPlayer.
        if (viewDelegate.progressTimer != null) {
            viewDelegate.progressTimer.cancel();
            viewDelegate.progressTimer = null;
        }
        if (viewDelegate.mediaPlayer != null) {
            if (viewDelegate.mediaPlayer.isPlaying()) {
                viewDelegate.mediaPlayer.stop();
            }
            viewDelegate.mediaPlayer.release();
            viewDelegate.mediaPlayer = null;
        }
        if (viewDelegate.rippleImageView != null) {
            viewDelegate.rippleImageView.stopRipple();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewDelegate.pauseAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewDelegate.resumeAnimation();
    }

    // Marks only currentIndex as selected and scrolls to it. At the first or last position it
    // jumps with scrollToPosition; elsewhere it scrolls smoothly. It then records the item's id as
    // bookId and starts a details load, which replaces the audio.
    public final void updateSelection(List<BookList.ListBean> datas) {
        for (int i = 0; i < datas.size(); i++) {
            if (currentIndex == i) {
                datas.get(i).setIs_select(1);
            } else {
                datas.get(i).setIs_select(0);
            }
        }
        if (currentIndex == datas.size() - 1 || currentIndex == 0) {
            viewDelegate.mRecyclerView.scrollToPosition(currentIndex);
        } else {
            viewDelegate.mRecyclerView.smoothScrollToPosition(currentIndex);
        }
        viewDelegate.adapter.notifyDataSetChanged();
        if (datas != null && datas.size() > 0) {
            bookId = datas.get(currentIndex).getId();
            showLoading();
            loadDetails();
        }
    }

    // In modes 0 and 1 it steps back and wraps from the first item to the last, so with 5 items
    // index 0 becomes 4. Mode 2 reloads the current item. Any other mode value does nothing.
    public final void playPrevious(List<BookList.ListBean> datas) {
        if (viewDelegate.modeIndex == 1 || viewDelegate.modeIndex == 0) {
            if (currentIndex > 0) {
                currentIndex -= 1;
            } else {
                currentIndex = datas.size() - 1;
            }
            updateSelection(datas);
        } else if (viewDelegate.modeIndex == 2) {
            updateSelection(datas);
        }
    }

    // isClick: true when triggered by the "next" button, false when playback completed
    public final void playNext(List<BookList.ListBean> datas, boolean isClick) {
        // Mode 1 advances but does not wrap on completion. With 5 items at index 4, completion
        // leaves playback stopped, while a click goes to index 0. Mode 0 always wraps, and mode 2
        // replays the current item.
        if (viewDelegate.modeIndex == 1) {
            if (currentIndex < datas.size() - 1) {
                currentIndex += 1;
                updateSelection(datas);
            } else if (isClick) {
                currentIndex = 0;
                updateSelection(datas);
            }
        } else if (viewDelegate.modeIndex == 0) {
            if (currentIndex < datas.size() - 1) {
                currentIndex += 1;
            } else {
                currentIndex = 0;
            }
            updateSelection(datas);
        } else if (viewDelegate.modeIndex == 2) {
            updateSelection(datas);
        }
    }

    public void showDetails(BookDetails bookDetails) {
        // Stored before the check so preparePlayer and the view always see the latest response.
        viewDelegate.bookDetails = bookDetails;
        if (bookDetails == null || bookDetails.getQuestion() == null || bookDetails.getQuestion().size() == 0) {
            return;
        }
        // The index is saved only once an item with a question has loaded, so the next launch of
        // this series resumes here.
        TokenStore.save(seriesId, currentIndex);
        viewDelegate.questionId = bookDetails.getQuestion().get(0).getId();
        viewDelegate.collectState = bookDetails.getQuestion().get(0).getIs_collect();
        viewDelegate.updateCollectIcon();
        if (!TextUtils.isEmpty(bookDetails.getInfo().getPic()))
            GlideImageLoader.loadImage(viewDelegate.getActivity(),
                    bookDetails.getInfo().getPic(), DrawableRes.icon_audio_2, viewDelegate.ivCover);
        preparePlayer();
    }

    // Reuses one MediaPlayer. It stops it and calls reset to return it to the idle state that
    // setDataSource requires. It also clears the old prepared listener and progress timer so a
    // previous item cannot start or tick. Without an audio URL it returns with the player idle and
    // silent. Otherwise prepareAsync leads to the prepared listener, which starts playback.
    public final void preparePlayer() {
        if (viewDelegate.mediaPlayer == null) {
            viewDelegate.mediaPlayer = new MediaPlayer();
        }
        if (viewDelegate.mediaPlayer.isPlaying()) {
            viewDelegate.mediaPlayer.stop();
        }
        viewDelegate.mediaPlayer.reset();
        viewDelegate.mediaPlayer.setOnPreparedListener(null);
        if (viewDelegate.progressTimer != null) {
            viewDelegate.progressTimer.cancel();
            viewDelegate.progressTimer = null;
        }
        if (viewDelegate.bookDetails.getQuestion() == null || viewDelegate.bookDetails.getQuestion().size() == 0 ||
                viewDelegate.bookDetails.getQuestion().get(0).getAudio() == null || TextUtils.isEmpty(viewDelegate.bookDetails.getQuestion().get(0).getAudio().getMusic()))
            return;
        try {
            viewDelegate.mediaPlayer.setDataSource(viewDelegate.bookDetails.getQuestion().get(0).getAudio().getMusic());
            viewDelegate.mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        viewDelegate.mediaPlayer.setOnPreparedListener(mediaPlayer -> {
            int duration = mediaPlayer.getDuration();
            if (duration > 0) {
                viewDelegate.seekBar.setMax(duration);
                // Duration is in milliseconds and is shown as mm:ss. For example, 125000 ms gives
                // 125 s, which is 2 min 5 s and shows as "02:05".
                int totalSeconds = duration / 1000;
                int minutes = totalSeconds / 60;
                int seconds = totalSeconds % 60;
                String formattedTime = (minutes > 9 ? minutes : "0" + minutes) + ":" + (seconds > 9 ? seconds : "0" + seconds);

                viewDelegate.tvDuration.setText(formattedTime);
                if (!viewDelegate.mediaPlayer.isPlaying()) {
                    if (viewDelegate.rotateAnimator != null) {
                        viewDelegate.rotateAnimator.start();
                    }
                    if (viewDelegate.rippleImageView != null) {
                        viewDelegate.rippleImageView.startRipple();
                    }
                    viewDelegate.startProgressUpdates(duration);
                    // The play checkbox is unchecked while audio is playing and checked again on
                    // completion.
                    viewDelegate.cbPlay.setChecked(false);
                    viewDelegate.mediaPlayer.start();
                }
            }
        });
        viewDelegate.mediaPlayer.setOnCompletionListener(mediaPlayer -> {
            viewDelegate.cbPlay.setChecked(true);
            // Passing false means that, in mode 1, reaching the last item stops instead of
            // wrapping.
            playNext(viewDelegate.adapter.getData(), false);
        });
    }

    public final void loadDetails() {
        // The view is reset before the request so fields from the previous item do not remain
        // while the new one loads.
        viewDelegate.reset();
        HttpManager.getInstance().getMainRequest().getBookDetails(bookId, "1")
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response -> {
                    handleDetails(response);
                    // This dismisses the loading shown by updateSelection, or by loadBookList on
                    // first load.
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    public final void handleDetails(BookDetails bookDetails) {
        // The view's play listener is registered before showDetails, which may start the player.
        viewDelegate.registerPlayListener();
        showDetails(bookDetails);
    }

    public final void loadBookList() {
        showLoading();
        HttpManager.getInstance().getMainRequest().getBookList(seriesId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response -> {
                    // On success the loading indicator stays visible; bindBookList dismisses it
                    // only on an empty list, otherwise loadDetails does.
                    bindBookList(response);
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    public final void bindBookList(BookList response) {
        if (response == null || response.getList() == null || response.getList().size() == 0) {
            dismissLoading();
            return;
        }
        // A saved index beyond a shorter list falls back to the first item; for example, a saved 7
        // with 5 items gives 0.
        if (currentIndex >= response.getList().size()) {
            currentIndex = 0;
        }
        response.getList().get(currentIndex).setIs_select(1);
        viewDelegate.setBookList(response);
        bookId = response.getList().get(currentIndex).getId();
        // Index 0 is already in view, so scrolling is needed only for a restored later position.
        if (currentIndex > 0) {
            viewDelegate.mRecyclerView.scrollToPosition(currentIndex);
        }
        loadDetails();
    }

    public final void toggleCollect() {
        showLoading();
        // Uses the questionId set in showDetails and skips ResponseTransformer, so the raw status
        // is checked in handleCollectResponse.
        HttpManager.getInstance().getMainRequest().collect(viewDelegate.questionId, 1)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response -> {
                    handleCollectResponse(response);
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    public final void handleCollectResponse(BaseResponse response) {
        ToastUtils.showToast(response.getMsg());
        // The server message is always shown, but the local collect state flips between 0 and 1
        // only on status 1.
        if (response.getStatus() == 1) {
            if (viewDelegate.collectState == 0)
                viewDelegate.collectState = 1;
            else
                viewDelegate.collectState = 0;
            viewDelegate.updateCollectIcon();
        }
    }
}

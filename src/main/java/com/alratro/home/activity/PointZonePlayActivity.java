/*
 * Plays the videos of one point zone in landscape, with a selectable list of its books. fetchData
 * stores the zone id on the view delegate, loads the zone details and wires the seek bar, play
 * button, previous, next and anthology popup. showPointZoneDetails then builds the list adapter
 * and binds the saved or first book. Picking a book plays it when the zone is bought or the book
 * is free, and otherwise opens that book's VideoDetailsActivity. The chosen index is saved per
 * zone through TokenStore so a later visit resumes it, and a purchase event reloads everything.
 */
package com.alratro.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alratro.home.dialog.AnthologyPopupView;
import com.alratro.home.ui.PointZonePlayView;
import com.study.base.model.PointZoneDetails;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import app.resource.DrawableRes;
import app.player.ui.PointZonePopupListener;
import app.home.adapter.PointZonePlayAdapter;
import com.lxj.xpopup.XPopup;
import app.base.core.event.PurchaseStatusEvent;
import com.study.base.store.TokenStore;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 点视专区视频播放界面
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = PointZonePlayView.class)
@Route(name = "点视专区视频播放界面", path = "")
public class PointZonePlayActivity extends ActivityPresenter<PointZonePlayView> {
	public static void start(Context context, String id) {
		Intent intent = new Intent(context, PointZonePlayActivity.class);
		intent.putExtra("id", id);
		context.startActivity(intent);
	}
	
	@Override
	public void fetchData() {
		EventBus.getDefault().register(this);
		// The zone id is kept on the delegate because purchase events reload the details with it
		// later.
		viewDelegate.bookId = getIntent().getStringExtra("id");
		showLoading();
		loadPointZoneDetails(viewDelegate.bookId);
		emptyHook();
		viewDelegate.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Both labels are read from the player rather than from progress, and each value
				// is divided by 1000 before formatTime; a duration of 125000 passes 125.
				int second = (int) viewDelegate.player.getDuration() / 1000;
				int current = (int) viewDelegate.player.getCurrentPosition();
				viewDelegate.startTimeView.setText(viewDelegate.formatTime(current / 1000));
				viewDelegate.endTimeView.setText(viewDelegate.formatTime(second));
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// isPrepared is true only while the user drags the thumb, and it is set back to
				// false on release.
				viewDelegate.isPrepared = true;
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				viewDelegate.isPrepared = false;
				// The player moves only when the drag ends, to the bar's progress value, and the
				// start label is refreshed from the new position.
				viewDelegate.player.seekTo(seekBar.getProgress());
				viewDelegate.startTimeView.setText(viewDelegate.formatTime((int) viewDelegate.player.getCurrentPosition() / 1000));
			}
		});
		viewDelegate.playView.setOnClickListener(v ->{
			// This check uses the delegate's isFree flag, while the other pickers read is_free
			// from the chosen book; nothing happens if neither allows play or the player is null.
			if (viewDelegate.pointZoneDetails.isIs_buy() || viewDelegate.isFree == 1) {
				if (viewDelegate.player != null) {
					if (viewDelegate.player.isPlaying()) {
						viewDelegate.player.pause();
						viewDelegate.playView.setImageResource(DrawableRes.icon_point_play);
						// Pausing also drops every pending message and callback on the delegate's
						// handler.
						viewDelegate.handler.removeCallbacksAndMessages(null);
					} else {
						// When playState is 5, the player goes through preparePlayer again instead
						// of being started directly.
						if (viewDelegate.playState == 5) {
							viewDelegate.preparePlayer();
						} else {
							viewDelegate.player.start();
							viewDelegate.playView.setImageResource(DrawableRes.icon_point_pause);
						}
					}
				}
			}
		});
		viewDelegate.btnLast.setOnClickListener(v ->{
			viewDelegate.handler.removeCallbacksAndMessages(null);
			// The handler is cleared even when the first book is showing and the click does
			// nothing else.
			if (viewDelegate.currentIndex == 0) {
				return;
			}
			// The current player is released before the access check runs.
			releasePlayer();
			PointZoneDetails.BookBean bookBean = viewDelegate.bookAdapter.getData().get(viewDelegate.currentIndex - 1);
			if ((viewDelegate.pointZoneDetails != null && viewDelegate.pointZoneDetails.isIs_buy())
					|| bookBean.getIs_free() == 1) {
				viewDelegate.currentIndex--;
				// The new index is saved under the zone id, and playPosition is reset before
				// bindBook so the new book starts from 0.
				TokenStore.save(viewDelegate.pointZoneDetails.getId(), viewDelegate.currentIndex);
				viewDelegate.bookAdapter.setSelectedPosition(viewDelegate.currentIndex);
				viewDelegate.bookAdapter.notifyDataSetChanged();
				viewDelegate.playPosition = 0;
				viewDelegate.bindBook(bookBean);
			} else {
				VideoDetailsActivity.start(viewDelegate.getActivity(), bookBean.getBook_id());
			}
		});
		
		viewDelegate.btnNext.setOnClickListener(v ->{
			// At the last index the click does nothing; unlike the previous button, it leaves
			// pending handler messages as they are.
			if (viewDelegate.currentIndex == viewDelegate.bookAdapter.getData().size() - 1) {
				return;
			}
			releasePlayer();
			PointZoneDetails.BookBean bookBean = viewDelegate.bookAdapter.getData().get(viewDelegate.currentIndex + 1);
			if ((viewDelegate.pointZoneDetails != null && viewDelegate.pointZoneDetails.isIs_buy())
					|| bookBean.getIs_free() == 1) {
				viewDelegate.currentIndex++;
				TokenStore.save(viewDelegate.pointZoneDetails.getId(), viewDelegate.currentIndex);
				viewDelegate.bookAdapter.setSelectedPosition(viewDelegate.currentIndex);
				viewDelegate.bookAdapter.notifyDataSetChanged();
				viewDelegate.playPosition = 0;
				viewDelegate.bindBook(bookBean);
			} else {
				VideoDetailsActivity.start(viewDelegate.getActivity(), bookBean.getBook_id());
			}
		});
		viewDelegate.btnAnthology.setOnClickListener(view -> {
			// The anthology button is hidden when the popup opens, and the popup callback is given
			// this activity.
			viewDelegate.btnAnthology.setVisibility(View.GONE);
			viewDelegate.handler.removeCallbacksAndMessages(null);
			AppCompatActivity activity = viewDelegate.getActivity();
			XPopup.Builder builder = new XPopup.Builder(activity)
					.d(true)
					.c(false)
					.c(Boolean.valueOf(false))
					.b(false)
					.atView(view)
					.setPopupCallback(new PointZonePopupListener(this));
			// The popup gets the current index and the item count and calls back with a picked
			// position; that position follows the same access rule as the list's item clicks.
			AnthologyPopupView popupView = new AnthologyPopupView(viewDelegate.getActivity(),
					viewDelegate.currentIndex,
					viewDelegate.bookAdapter.getItemCount(),
					position -> {
				PointZoneDetails.BookBean bookBean = viewDelegate.bookAdapter.getData().get(position);
				if (viewDelegate.pointZoneDetails.isIs_buy() || bookBean.getIs_free() == 1) {
					TokenStore.save(viewDelegate.pointZoneDetails.getId(), position);
					viewDelegate.currentIndex = position;
					viewDelegate.bindBook(bookBean);
					viewDelegate.playPosition = 0;
					viewDelegate.bookAdapter.setSelectedPosition(position);
					viewDelegate.bookAdapter.notifyDataSetChanged();
					viewDelegate.handler.removeCallbacksAndMessages(null);
				} else {
					viewDelegate.handler.removeCallbacksAndMessages(null);
					VideoDetailsActivity.start(viewDelegate.getActivity(), bookBean.getBook_id());
				}
			});
			builder.asCustom(popupView);
			popupView.show();
		});
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for request code 10086 is used, and its "cPos" extra,
		// defaulting to 0, is stored as playPosition.
		if (RESULT_OK == resultCode && 10086 == requestCode) {
			viewDelegate.playPosition = data.getLongExtra("cPos", 0);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setLandscape(true);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onDestroy() {
		// Pairs with the registration in fetchData; the player is detached from its display before
		// release, as in releasePlayer.
		EventBus.getDefault().unregister(this);
		if (viewDelegate.progressTimer != null) {
			viewDelegate.progressTimer.cancel();
		}
		if (viewDelegate.player != null) {
			viewDelegate.player.stop();
			viewDelegate.player.setDisplay(null);
			viewDelegate.player.release();
		}
		if (viewDelegate.handler != null) {
			viewDelegate.handler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}
	
	@Subscribe
	public void onEvent(PurchaseStatusEvent event) {
		if (event != null && event.isRefresh()) {
			// A refresh event reloads the same zone, which rebuilds the adapter with the new
			// purchased flag and rebinds the saved book.
			loadPointZoneDetails(viewDelegate.bookId);
		}
	}
	
	@SuppressLint("CheckResult")
	public final void loadPointZoneDetails(String bookId) {
		showLoading();
		HttpManager.getInstance().getMainRequest().getPointZoneDetails(bookId)
				.compose(ResponseTransformer.handleResult())
				.compose(SchedulerProvider.getInstance().applySchedulers())
				.subscribe(pointZoneDetails -> {
					// The indicator is dismissed before the details are bound; a failure only
					// dismisses it and shows the error.
					dismissLoading();
					showPointZoneDetails(pointZoneDetails);
				}, throwable -> {
					dismissLoading();
					ApiExceptionUtils.show(throwable);
				});
	}
	
	public final void showPointZoneDetails(PointZoneDetails pointZoneDetails) {
		viewDelegate.pointZoneDetails = pointZoneDetails;
		// Two item sizes are converted from dp to px, 112x65 for the selected item and 106x59 for
		// the others, and both are handed to the adapter.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(QMUIDisplayHelper.dp2px(viewDelegate.getActivity(), 112), QMUIDisplayHelper.dp2px(viewDelegate.getActivity(), 65));
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(QMUIDisplayHelper.dp2px(viewDelegate.getActivity(), 106), QMUIDisplayHelper.dp2px(viewDelegate.getActivity(), 59));

		// A saved index that no longer fits the list is dropped; a saved 7 with five books becomes
		// 0.
		int currentIndex = TokenStore.getIndex(pointZoneDetails.getId());
		if (currentIndex >= pointZoneDetails.getBook().size()) {
			currentIndex = 0;
		}
		viewDelegate.currentIndex = currentIndex;
		// A new adapter is made on each load, and the selection and purchased flag are set before
		// setNewData supplies the books.
		viewDelegate.bookAdapter = new PointZonePlayAdapter(params1, params);
		viewDelegate.mRecyclerView.setAdapter(viewDelegate.bookAdapter);
		viewDelegate.bookAdapter.setSelectedPosition(viewDelegate.currentIndex);
		viewDelegate.bookAdapter.setPurchased(pointZoneDetails.isIs_buy());
		viewDelegate.bookAdapter.setNewData(pointZoneDetails.getBook());
		// Pending handler messages are cleared before the chosen book is bound.
		viewDelegate.handler.removeCallbacksAndMessages(null);
		viewDelegate.bindBook(pointZoneDetails.getBook().get(currentIndex));
		viewDelegate.bookAdapter.setOnItemClickListener((adapter, view, position) -> {
			PointZoneDetails.BookBean bookBean = (PointZoneDetails.BookBean) adapter.getData().get(position);
			// The pointZoneDetails passed to this call is used here, so each adapter checks the
			// purchase flag of the load that created it.
			if (pointZoneDetails.isIs_buy() || bookBean.getIs_free() == 1) {
				TokenStore.save(pointZoneDetails.getId(), position);
				viewDelegate.currentIndex = position;
				// Position is reset before binding so the clicked book starts at 0; a locked book
				// clears the handler and opens VideoDetailsActivity instead.
				viewDelegate.playPosition = 0;
				viewDelegate.bindBook(bookBean);
				PointZonePlayAdapter playAdapter = (PointZonePlayAdapter)adapter;
				playAdapter.setSelectedPosition(position);
				playAdapter.notifyDataSetChanged();
			} else {
				viewDelegate.handler.removeCallbacksAndMessages(null);
				VideoDetailsActivity.start(viewDelegate.getActivity(), bookBean.getBook_id());
			}
		});
	}
	
	/**
	 * hook
	 */
	public final void emptyHook() {
	
	}
	
	// The previous and next buttons call this before switching books; it clears handler messages,
	// then stops, detaches and releases the player if one exists.
	public final void releasePlayer() {
		viewDelegate.handler.removeCallbacksAndMessages(null);
		if (viewDelegate.player != null) {
			viewDelegate.player.stop();
			viewDelegate.player.setDisplay(null);
			viewDelegate.player.release();
		}
	}
}

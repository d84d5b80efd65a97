/*
 * Plays one video per card in a list, with arrows and a page counter for moving between cards.
 * initWidget looks up the title, surface and play button, then registers a surface callback. Every
 * time the surface is created, the play button is tapped or showQuestion selects a card, play
 * builds a fresh player. When the surface goes away the position is saved in seekPosition and used
 * by the next play, unless the video had finished. Showing the last card posts a
 * ModularCompleteEvent with lessonId on the default EventBus.
 */
package com.study.asset.ui;

import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.model.BookType5;
import com.study.base.themvp.view.AppDelegate;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.feedback.AnswerFeedback;
import app.study.common.event.ModularCompleteEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.exo.IjkExoMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ICanTraceView extends AppDelegate {

	@BindView(ViewIds.ivNext)
	public ImageView ivNext;
	@BindView(ViewIds.ivPrevious)
	public ImageView ivPrevious;
	@BindView(ViewIds.tvPage)
	public TextView tvPage;
	public int currentIndex = 0;
	/**
	 * titleButton, surfaceView and playButton are looked up in initWidget rather than bound, so
	 * they are null until it has run.
	 */
	public QMUIRoundButton titleButton;
	public IjkExoMediaPlayer videoPlayer;
	public SurfaceView surfaceView;
	/**
	 * While this is empty, play creates a player but gives it no source.
	 */
	public String videoUrl = "";
	public SurfaceHolder surfaceHolder;
	/**
	 * Set when the surface is destroyed and applied on the next play. 0 starts the video from the
	 * beginning. showQuestion resets it, so each item's video starts from the beginning.
	 */
	public long seekPosition = 0;
	/**
	 * 0=正在播放，1=播放结束
	 */
	public int playState = 0;
	public ImageView playButton;
	@BindView(ViewIds.placeholder)
	public View placeholder;
	@BindView(ViewIds.icon)
	public ImageView icon;
	/**
	 * Set by showQuestion. toNext and toPrevious read its size.
	 */
	public List<BookType5.DataBean.KaBean> kaList;

	/**
	 * At the last card the index stays, but the card is shown again. That restarts its video and
	 * posts the completion event again.
	 */
	public final void toNext() {
		if (currentIndex < (kaList.size() - 1)) {
			currentIndex = currentIndex + 1;
		}
		showQuestion(kaList);
	}

	public final void toPrevious() {

		if (currentIndex > 0) {
			currentIndex = currentIndex - 1;
		}
		showQuestion(kaList);
	}

	@Override
	public int getRootLayoutId() {
		return ResourceIds.activity_type_5;
	}

	@Override
	public void initEvents() {
		setOnClickListener(v -> {
			if (v.getId() == ViewIds.ivBack) {
				getActivity().finish();
			}
			else if (v.getId() == ViewIds.ivPrevious) {
				toPrevious();
			}
			else if (v.getId() == ViewIds.ivNext) {
				toNext();
			}
		}, ViewIds.ivBack, ViewIds.ivPrevious, ViewIds.ivNext);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
		// These lookups must come before setupPlayer, which uses surfaceView and playButton.
		titleButton = (QMUIRoundButton) get(ViewIds.tvTitle);
		surfaceView = (SurfaceView) get(ViewIds.surfaceView);
		playButton = (ImageView) get(ViewIds.btnPlay);
		setupPlayer();
	}

	public final void setupPlayer() {

		surfaceHolder = surfaceView.getHolder();
		// Because surfaceCreated calls play, returning to the screen builds a new player and
		// resumes at the saved position.
		surfaceHolder.addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				//播放视频  相关操作
				play();
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				if (videoPlayer != null) {
					videoPlayer.pause();
					seekPosition = videoPlayer.getCurrentPosition();
					if (playState == 1) {
						//播放完成 不保存进度
						seekPosition = 0;
					}
				}
			}
		});
		playButton.setOnClickListener(v -> {
			play();
		});
	}

	/**
	 * Any existing player is stopped and released first, so the null check below always creates a
	 * new one.
	 */
	public final void play() {
		if (videoPlayer != null) {
			videoPlayer.stop();
			videoPlayer.setDisplay((SurfaceHolder)null);
			videoPlayer.release();
			videoPlayer = null;
		}
		if (videoPlayer == null) {
			videoPlayer = new IjkExoMediaPlayer(getActivity());
		}

		if (!TextUtils.isEmpty(videoUrl)) {
			videoPlayer.setDataSource(videoUrl);
			videoPlayer.setDisplay(surfaceHolder);
			videoPlayer.prepareAsync();
			// Zero skips the seek, so the video starts from the beginning.
			if (seekPosition > 0) {
				videoPlayer.seekTo(seekPosition);
			}
		}
		videoPlayer.setOnPreparedListener((IMediaPlayer.OnPreparedListener) player -> {
			player.start();
			playState = 0;
			playButton.setVisibility(View.GONE);
		});
		// After completion the button reappears. A tap replays from the start, because a finished
		// video never saves a position.
		videoPlayer.setOnCompletionListener((IMediaPlayer.OnCompletionListener) player -> {
			//播放完成
			playState = 1;
			playButton.setVisibility(View.VISIBLE);
		});
	}

	public void showData(BookType5 data) {

		titleButton.setText(data.getTitle());
		// Only a non-empty card list is shown. Title and tips are set either way.
		if (data.getData().getKa() != null && data.getData().getKa().size() > 0) {
			showQuestion(data.getData().getKa());
		}
		AnswerFeedback.showTipsWithReplay(getActivity(), placeholder, icon, data.getTips(), data.getMusic());
	}

	public final void showQuestion(List<BookType5.DataBean.KaBean> kaList) {
		if (kaList.size() > currentIndex) {
			this.kaList = kaList;
			videoUrl = kaList.get(currentIndex).getVideo();
			seekPosition = 0;
			play();
			ivNext.setVisibility(currentIndex == kaList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
			ivPrevious.setVisibility(currentIndex == 0 ? View.INVISIBLE : View.VISIBLE);
			// The event is posted every time the last card is shown, not only the first time.
			if (currentIndex == kaList.size() - 1) {
				EventBus.getDefault().post(new ModularCompleteEvent(true,lessonId));
			}
			// Shown 1-based: index 1 of 3 displays "2/3".
			tvPage.setText(currentIndex + 1 + "/" + kaList.size());
		}
	}

	/**
	 * Passed into the completion event posted for the last card.
	 */
	public int lessonId;
}

/*
 * Runs a true-or-false quiz in which each page shows a picture, a statement and its audio, and the
 * user answers with the correct or wrong button. bindData sets the title, loads the option list
 * and shows the tips. loadOption renders the page at pageIndex and starts its audio, and the arrow
 * buttons move pageIndex and reload. options, pageIndex and one shared MediaPlayer tie these
 * methods together, and the answer handlers do nothing until a list is loaded.
 */
package com.study.asset.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.study.base.model.BookType20;
import com.study.base.themvp.view.AppDelegate;

import app.resource.ViewIds;
import app.resource.ResourceIds;
import app.feedback.AnswerFeedback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.calendar.GlideImageLoader;

import java.io.IOException;
import java.util.List;

public class TrueOrFalseView extends AppDelegate {
	@BindView(ViewIds.tvTitle) public TextView tvTitle;
	@BindView(ViewIds.tvTopicTitle) public TextView tvTopicTitle;
	@BindView(ViewIds.ivPic) public ImageView ivPic;
	@BindView(ViewIds.ivPrevious) public ImageView ivPrevious;
	@BindView(ViewIds.ivNext) public ImageView ivNext;
	@BindView(ViewIds.tvPage) public TextView tvPage;
	@BindView(ViewIds.placeholder) public View placeholder;
	@BindView(ViewIds.icon) public ImageView icon;

	public MediaPlayer player;
	public int pageIndex = 0;
	/**
	 * Checked together with pageIndex before the result dialog opens; it is not changed in this
	 * class.
	 */
	public int retries = 0;

	public List<BookType20.DataBean.OptionBean> options = null;
	/**
	 * Passed unchanged to the result dialog; it is not assigned in this class.
	 */
	public int resultFlag;

	@Override public int getRootLayoutId() { return ResourceIds.activity_type_20; }

	@Override
	public void initEvents() {
		setOnClickListener(v -> {
			if (v.getId() == ViewIds.ivBack) {
				getActivity().finish();
			} else if (v.getId() == ViewIds.ivPrevious) {
				showPrevious();
			} else if (v.getId() == ViewIds.ivNext) {
				showNext();
			} else if (v.getId() == ViewIds.btnPlay) {
				playMusic();
			} else if (v.getId() == ViewIds.ivCorrect) {
				onCorrectClick();
			} else if (v.getId() == ViewIds.ivError) {
				onErrorClick();
			}
		}, ViewIds.ivBack, ViewIds.ivNext, ViewIds.ivPrevious, ViewIds.btnPlay, ViewIds.ivCorrect, ViewIds.ivError);
	}

	/**
	 * An is_true of 1 counts as right for this button. On the last page with retries at 0 it opens
	 * the result dialog, otherwise it shows feedback code 1. Any other value shows feedback code
	 * 2.
	 */
	public final void onCorrectClick() {
		if (options == null) return;
		if (options.get(pageIndex).getIs_true() == 1) {
			if (pageIndex == options.size() - 1 && retries == 0) {
				AnswerFeedback.showResultDialog(getActivity(), 1, true, resultFlag);
			} else {
				AnswerFeedback.showFeedbackDialog(getActivity(), 1);
			}
		} else {
			AnswerFeedback.showFeedbackDialog(getActivity(), 2);
		}

	}

	/**
	 * Mirrors onCorrectClick, except that an is_true of 0 counts as right for this button.
	 */
	public final void onErrorClick() {
		if (options == null) return;
		if (options.get(pageIndex).getIs_true() == 0) {
			if (pageIndex == options.size() - 1 && retries == 0) {
				AnswerFeedback.showResultDialog(getActivity(), 1, true, resultFlag);
			} else {
				AnswerFeedback.showFeedbackDialog(getActivity(), 1);
			}
		} else {
			AnswerFeedback.showFeedbackDialog(getActivity(), 2);
		}
	}

	@Override
	public void initWidget() {
		super.initWidget();
		QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
	}

	public final void showPrevious() {
		if (options == null) return;
		if (player != null && player.isPlaying()) player.stop();
		if (pageIndex > 0) pageIndex--;
		loadOption(options);
	}

	public final void showNext() {
		if (options == null) return;
		if (player != null && player.isPlaying()) player.stop();
		if (pageIndex < options.size() - 1) pageIndex++;
		loadOption(options);
	}

	public final void playMusic() {
		if (options == null) return;
		if (player == null) player = new MediaPlayer();
		if (player.isPlaying()) player.stop();
		// reset lets the reused player take a new source. Playback begins in the prepared
		// callback, since prepareAsync returns before the audio is ready.
		player.reset();
		try {
			player.setDataSource(options.get(pageIndex).getMusic());
			player.prepareAsync();
		} catch (IOException | RuntimeException e) {
			e.printStackTrace();
		}

		player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override public void onPrepared(MediaPlayer mp) {
				if (!mp.isPlaying()) mp.start();
			}
		});
	}

	public void bindData(BookType20 type) {
		tvTitle.setText(type.getTitle());
		if (type.getData() != null && type.getData().getOption().size() > 0) {
			loadOption(type.getData().getOption());
		}
		AnswerFeedback.showTipsWithReplay(getActivity(), placeholder, icon, type.getTips(), type.getMusic());
	}

	public final void loadOption(List<BookType20.DataBean.OptionBean> opts) {
		// Ignores a list that does not reach pageIndex; for example, pageIndex 3 with a 3-item
		// list returns with nothing changed.
		if (opts.size() <= pageIndex) return;
		// options is stored first because playMusic reads options.get(pageIndex); every page load,
		// including each arrow tap, restarts that page's audio.
		this.options = opts;
		playMusic();
		GlideImageLoader.loadImage(getActivity(), opts.get(pageIndex).getPic(), 0, ivPic);
		tvTopicTitle.setText(opts.get(pageIndex).getTitle());

		// Hides whichever arrow would move past an end; with a single page, next is hidden and
		// previous is left as it was.
		if (pageIndex == opts.size() - 1) {
			ivNext.setVisibility(View.INVISIBLE);
			if (pageIndex > 0) ivPrevious.setVisibility(View.VISIBLE);
		} else if (pageIndex == 0) {
			ivPrevious.setVisibility(View.INVISIBLE);
			ivNext.setVisibility(View.VISIBLE);
		} else {
			ivPrevious.setVisibility(View.VISIBLE);
			ivNext.setVisibility(View.VISIBLE);
		}
		// Shows the page 1-based, for example "1/4" on the first of four pages.
		tvPage.setText((pageIndex + 1) + "/" + opts.size());
	}
}

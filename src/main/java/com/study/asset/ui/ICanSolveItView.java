/*
 * Runs a picture-choice quiz in which each question has a title, an audio clip and up to four
 * picture options labelled A to D. showData hands the question list to showQuestion. showQuestion
 * stores the list, shows the question at currentIndex, plays its audio and rebuilds the option
 * row. toNext and toPrevious stop playback, move currentIndex within bounds and call showQuestion
 * again. An option tap compares its label with the question's answer and reports through
 * AnswerFeedback, with a result dialog on the last question.
 */
package com.study.asset.ui;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.study.base.model.BookType13;
import com.study.base.themvp.view.AppDelegate;

import com.study.base.R;
import app.resource.ViewIds;
import app.resource.ResourceIds;
import app.feedback.AnswerFeedback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.calendar.GlideImageLoader;

import java.io.IOException;
import java.util.List;

public class ICanSolveItView extends AppDelegate {

	@BindView(ViewIds.tvTitle)
	public TextView tvTitle;
	@BindView(ViewIds.tvTopicTitle)
	public TextView tvTopicTitle;
	@BindView(ViewIds.lyOption)
	public LinearLayout lyOption;
	public int currentIndex = 0;
	@BindView(ViewIds.ivPrevious)
	public ImageView ivPrevious;
	@BindView(ViewIds.ivNext)
	public ImageView ivNext;
	/**
	 * Null until showQuestion stores a list. playMusic, toNext and toPrevious return early while
	 * it is null.
	 */
	public List<BookType13.DataBean.TimuBean> timuList = null;
	@BindView(ViewIds.tvPage)
	public TextView tvPage;
	@BindView(ViewIds.btnPlay)
	public CardView btnPlay;
	public int lessonId;
	public MediaPlayer mediaPlayer;
	@BindView(ViewIds.placeholder)
	public View placeholder;
	@BindView(ViewIds.icon)
	public ImageView icon;
	/**
	 * True while the next playMusic call is the automatic play for a newly shown question. For
	 * example, showing a question plays with card color #FF6353 and clears the flag. A later
	 * btnPlay tap plays with #EDC44C, and completion restores #FF6353.
	 */
	public boolean isFirst = true;

	@Override
	public int getRootLayoutId() {
		return ResourceIds.activity_type_13;
	}

	@Override
	public void initWidget() {
		super.initWidget();
		QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
	}

	@Override
	public void initEvents() {
		setOnClickListener(v -> {
			if (v.getId() == ViewIds.ivBack) {
				getActivity().finish();
			}
			else if (v.getId() == ViewIds.ivPrevious) {
				// The flag is reset before navigating, so the new question's automatic play uses
				// the first-play color.
				isFirst = true;
				toPrevious();
			}
			else if (v.getId() == ViewIds.ivNext) {
				isFirst = true;
				toNext();
			}
			else if (v.getId() == ViewIds.btnPlay) {
				playMusic();
			}
		}, ViewIds.ivBack, ViewIds.ivNext, ViewIds.ivPrevious, ViewIds.btnPlay);
	}

	public final void playMusic() {
		if (timuList == null) {
			return;
		}
		if (!isFirst) {
			btnPlay.setCardBackgroundColor(Color.parseColor("#EDC44C"));
		}
		else {
			btnPlay.setCardBackgroundColor(Color.parseColor("#FF6353"));
		}
		isFirst = false;
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
		}
		// A running clip is stopped and the player reset, so setDataSource can take the new clip.
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
		mediaPlayer.reset();
		try {
			mediaPlayer.setDataSource(timuList.get(currentIndex).getMusic());
			mediaPlayer.prepareAsync();
		} catch (IOException | RuntimeException e) {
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
		// When the clip ends the card returns to the first-play color, whichever color the play
		// started with.
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				btnPlay.setCardBackgroundColor(Color.parseColor("#FF6353"));
			}
		});
	}

	public final void toNext() {
		if (timuList == null) {
			return;
		}
		// Playback stops before moving, even when showQuestion ends up not replaying anything.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
		// At the last question the index stays, but the question is shown again and its audio
		// replayed.
		if (currentIndex < (timuList.size() - 1)) {
			currentIndex = currentIndex + 1;
		}
		showQuestion(timuList);
	}

	public final void toPrevious() {
		if (timuList == null) {
			return;
		}
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
		if (currentIndex > 0) {
			currentIndex = currentIndex - 1;
		}
		showQuestion(timuList);
	}

	public void showData(BookType13 data) {
		tvTitle.setText(data.getTitle());
		// Only a non-empty question list is shown. Title and tips are set either way.
		if (data.getData() != null && data.getData().getTimu().size() > 0) {
			showQuestion(data.getData().getTimu());
		}
		AnswerFeedback.showTipsWithReplay(getActivity(), placeholder, icon, data.getTips(), data.getMusic());
	}

	public final void showQuestion(List<BookType13.DataBean.TimuBean> timuList) {
		// Nothing changes when currentIndex is outside the given list.
		if (timuList.size() > currentIndex) {
			this.timuList = timuList;
			tvTopicTitle.setText(timuList.get(currentIndex).getTitle());
			playMusic();
			// The option row is rebuilt for every question shown.
			lyOption.removeAllViews();
			for (int i = 0; i < timuList.get(currentIndex).getOption().size(); i++) {
				View optionView = LayoutInflater.from(getActivity()).inflate(ResourceIds.item_type_13, null);
				ImageView image = (ImageView) optionView.findViewById(ViewIds.ivPic);
				TextView tvIndex = (TextView) optionView.findViewById(ViewIds.tvIndex);
				// Width 0 with weight 1 splits the row equally, so four options each get a quarter
				// of the width that remains after margins.
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
				// The margin goes only between options, never before the first one.
				if (i > 0) {
					layoutParams.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_6);
				}
				layoutParams.weight = 1;
				optionView.setLayoutParams(layoutParams);
				// Options past index 3 get no image and an empty label.
				String optionId = "";
				if (i == 0) {
					// Each option reads the getter for the letter of its position: index 0 uses
					// getA, index 1 uses getB, and so on.
					GlideImageLoader.loadImage(getActivity(), timuList.get(currentIndex).getOption().get(i).getA(), 0, image);
					optionId = "A";
				}
				else if (i == 1) {
					GlideImageLoader.loadImage(getActivity(), timuList.get(currentIndex).getOption().get(i).getB(), 0, image);
					optionId = "B";
				}
				else if (i == 2) {
					GlideImageLoader.loadImage(getActivity(), timuList.get(currentIndex).getOption().get(i).getC(), 0, image);
					optionId = "C";
				}
				else if (i == 3) {
					GlideImageLoader.loadImage(getActivity(), timuList.get(currentIndex).getOption().get(i).getD(), 0, image);
					optionId = "D";
				}
				tvIndex.setText(optionId);
				lyOption.addView(optionView);
				String finalOptionId = optionId;
				optionView.setOnClickListener(v -> {
					// The answer is compared as a string with the option's letter. A correct tap
					// shows feedback but does not advance.
					if (timuList.get(currentIndex).getAnswer().equals(finalOptionId)) {
						if (currentIndex == (timuList.size() - 1)) {
							AnswerFeedback.showResultDialog(getActivity(), 1, true,lessonId);
						}
						else {
							AnswerFeedback.showFeedbackDialog(getActivity(), 1);
						}
					}
					else {
						AnswerFeedback.showFeedbackDialog(getActivity(), 2);
					}
				});
			}
			ivNext.setVisibility(currentIndex == timuList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
			ivPrevious.setVisibility(currentIndex == 0 ? View.INVISIBLE : View.VISIBLE);
			// Shown 1-based: index 0 of 4 displays "1/4".
			tvPage.setText(currentIndex + 1 + "/" + timuList.size());
		}
	}
}

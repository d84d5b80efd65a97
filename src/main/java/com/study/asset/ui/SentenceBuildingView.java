/*
 * Runs a sentence-building exercise in which the user taps word options in the correct order, and
 * each correct tap fills the next numbered slot for the current sentence. bindData sets the title,
 * loads the sentence list and shows the tips. loadSentences rebuilds the slot row and the option
 * row for the sentence at pageIndex, and the previous and next buttons move pageIndex and reload.
 * pageIndex, sentences and correctCount are shared by these methods, and one MediaPlayer is reused
 * for each sentence's audio.
 */
package com.study.asset.ui;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.model.BookType37;
import com.study.base.themvp.view.AppDelegate;

import com.study.asset.R;
import app.resource.ViewIds;
import app.resource.ResourceIds;
import app.feedback.AnswerFeedback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.IOException;
import java.util.List;

public class SentenceBuildingView extends AppDelegate {
	@BindView(ViewIds.tvTitle) public TextView tvTitle;
	@BindView(ViewIds.lyIndex) public LinearLayout lyIndex;
	@BindView(ViewIds.lyOption) public LinearLayout lyOption;
	@BindView(ViewIds.ivPrevious) public ImageView ivPrevious;
	@BindView(ViewIds.ivNext) public ImageView ivNext;
	@BindView(ViewIds.tvPage) public TextView tvPage;
	@BindView(ViewIds.placeholder) public View placeholder;
	@BindView(ViewIds.icon) public ImageView icon;

	/**
	 * Created on the first playMusic call and reused after that; showPrevious and showNext stop it
	 * if it is playing.
	 */
	public MediaPlayer player;
	public int pageIndex = 0;
	/**
	 * Passed unchanged to the result dialog after the last sentence is completed; it is not
	 * assigned in this class.
	 */
	public int resultFlag;

	public List<BookType37.DataBean.JuziBean> sentences = null;
	/**
	 * Number of options placed correctly on the current sentence. It indexes both the next
	 * expected word in the correct order and the next slot in lyIndex, and loadSentences resets it
	 * to 0.
	 */
	public int correctCount = 0;

	@Override public int getRootLayoutId() { return ResourceIds.activity_type_37; }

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
			}
		}, ViewIds.ivBack, ViewIds.ivNext, ViewIds.ivPrevious, ViewIds.btnPlay);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
	}

	/**
	 * Stops any playing audio, steps back one page unless already on the first, and rebuilds the
	 * page; it does nothing until a list has been loaded.
	 */
	public final void showPrevious() {
		if (player != null && player.isPlaying()) player.stop();
		if (sentences == null) return;
		if (pageIndex > 0) pageIndex--;
		loadSentences(sentences);
	}

	public final void showNext() {
		if (player != null && player.isPlaying()) player.stop();
		if (sentences == null) return;
		// On the last sentence the index stays put, so with 3 sentences and pageIndex 2 the same
		// page is only rebuilt, which also clears its progress.
		if (pageIndex < sentences.size() - 1) pageIndex++;
		loadSentences(sentences);
	}

	public final void playMusic() {
		if (sentences == null) return;
		if (player == null) player = new MediaPlayer();
		if (player.isPlaying()) player.stop();
		// reset clears the previous source so setDataSource can be called again. Playback starts
		// in the prepared callback, because prepareAsync returns before the audio is ready.
		player.reset();
		try {
			player.setDataSource(sentences.get(pageIndex).getMusic());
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

	public void bindData(BookType37 type) {
		tvTitle.setText(type.getTitle());
		// Only a non-empty list is loaded, but the tips are shown either way.
		if (type.getData() != null && type.getData().getJuzi().size() > 0) {
			loadSentences(type.getData().getJuzi());
		}
		AnswerFeedback.showTipsWithReplay(getActivity(), placeholder, icon, type.getTips(), type.getMusic());
	}

	public final void loadSentences(List<BookType37.DataBean.JuziBean> sentences) {
		// Returns without changing anything when pageIndex is not inside the given list, for
		// example pageIndex 2 with a 2-item list.
		if (sentences.size() <= pageIndex) return;
		correctCount = 0;
		this.sentences = sentences;
		lyIndex.removeAllViews();
		lyOption.removeAllViews();
		// Builds one numbered slot and one option button for each option. Both get weight 1 so
		// they share their row's width, and every option after the first gets a left margin.
		for (int i = 0; i < sentences.get(pageIndex).getOption().size(); i++) {
			View view = LayoutInflater.from(getActivity()).inflate(ResourceIds.item_type_37_index, null);
			QMUIRoundButton btnIndex = view.findViewById(ViewIds.btnIndex);
			btnIndex.setText(String.valueOf(i + 1));
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							  ViewGroup.LayoutParams.WRAP_CONTENT,
							  ViewGroup.LayoutParams.WRAP_CONTENT);
			params.weight = 1;
			view.setLayoutParams(params);
			lyIndex.addView(view);

			View optionView = LayoutInflater.from(getActivity()).inflate(ResourceIds.item_type_37_option, null);
			params = new LinearLayout.LayoutParams(
							  ViewGroup.LayoutParams.WRAP_CONTENT,
							  ViewGroup.LayoutParams.WRAP_CONTENT);
			params.weight = 1;
			if (i > 0) {
				params.leftMargin = (int)getActivity().getResources().getDimension(R.dimen.dp_20);
			}
			optionView.setLayoutParams(params);
			QMUIRoundButton btnOption = optionView.findViewById(ViewIds.btnOption);
			btnOption.setText(sentences.get(pageIndex).getOption().get(i));
			lyOption.addView(optionView);

			final int index = i;
			// A correct tap restyles slot correctCount with the chosen word and hides the tapped
			// option so it cannot count twice. A wrong tap only shows feedback code 2, and
			// progress is kept.
			optionView.setOnClickListener(v -> {
				// An option only counts when it is the next word of the correct order
				if (correctCount < sentences.get(pageIndex).getOption().size()
								&& sentences.get(pageIndex).getOption().get(index).
								equals(sentences.get(pageIndex).getCorrect_option().get(correctCount))) {
					QMUIRoundButton btnIndexTmp = lyIndex.getChildAt(correctCount).findViewById(ViewIds.btnIndex);
					RelativeLayout.LayoutParams paramstmp = new RelativeLayout.LayoutParams(
							  RelativeLayout.LayoutParams.WRAP_CONTENT,
							  RelativeLayout.LayoutParams.WRAP_CONTENT
					);
					paramstmp.setMargins(15, 0, 15, 0);
					btnIndexTmp.setLayoutParams(paramstmp);
					int padding = (int) getActivity().getResources().getDimension(R.dimen.dp_5);
					btnIndexTmp.setPadding(padding, 0, padding, 0);
					btnIndexTmp.setBackgroundColor(Color.parseColor("#00C1B7"));
					btnIndexTmp.setTextColor(Color.parseColor("#ffffff"));
					btnIndexTmp.setTextSize(getActivity().getResources().getDimension(R.dimen.sp_6));
					btnIndexTmp.setStrokeData(0, null);
					btnIndexTmp.setText(sentences.get(pageIndex).getOption().get(index));

					correctCount++;
					// With 3 options, the third correct tap makes correctCount 3. On the last
					// sentence this opens the result dialog; on any other sentence it shows
					// feedback code 1.
					if (correctCount == sentences.get(pageIndex).getOption().size()) {
						if (pageIndex == sentences.size() - 1) {
							AnswerFeedback.showResultDialog(getActivity(), 1, true, resultFlag);
						} else {
							AnswerFeedback.showFeedbackDialog(getActivity(), 1);
						}
						optionView.setEnabled(false);
					}

					v.setVisibility(View.INVISIBLE);
				} else {
					AnswerFeedback.showFeedbackDialog(getActivity(), 2);
				}
			});
		}
		// Hides whichever arrow would move past an end. With a one-sentence list, next is hidden
		// and previous is left as it was.
		if (pageIndex == sentences.size() - 1) {
			ivNext.setVisibility(View.INVISIBLE);
			if (pageIndex > 0) ivPrevious.setVisibility(View.VISIBLE);
		} else if (pageIndex == 0) {
			ivPrevious.setVisibility(View.INVISIBLE);
			ivNext.setVisibility(View.VISIBLE);
		} else {
			ivPrevious.setVisibility(View.VISIBLE);
			ivNext.setVisibility(View.VISIBLE);
		}

		// Shows the page 1-based, for example "2/5" for pageIndex 1 of five sentences.
		tvPage.setText((pageIndex + 1) + "/" + sentences.size());
	}
}

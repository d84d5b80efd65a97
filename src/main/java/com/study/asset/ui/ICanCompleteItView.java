/*
 * Runs a sentence-completion screen. showData sets the title, builds one tappable option per
 * vocabulary entry, shows the sentence at currentIndex, then shows the tips. showQuestion stores
 * the sentence list, renders the sentence HTML, plays its audio and updates the arrows and the
 * page counter. toNext and toPrevious move currentIndex within bounds and call showQuestion again.
 * An option tap compares the chosen vocabulary id with the current sentence's answer, reports
 * right or wrong through AnswerFeedback, and shows a result dialog on the last sentence.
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

import butterknife.BindView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.model.BookType33;
import com.study.base.themvp.view.AppDelegate;

import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import app.resource.ViewIds;
import app.resource.ResourceIds;
import app.feedback.AnswerFeedback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.IOException;
import java.util.List;

public class ICanCompleteItView extends AppDelegate {
	@BindView(ViewIds.ivBack)
	public ImageView ivBack;
	@BindView(ViewIds.tvTitle)
	public TextView tvTitle;
	@BindView(ViewIds.tvTopicTitle)
	public TextView tvTopicTitle;
	@BindView(ViewIds.tvPage)
	public TextView tvPage;
	/**
	 * Passed to the result dialog when the last sentence is answered correctly.
	 */
	public int lessonId;
	@BindView(ViewIds.lyOption)
	public LinearLayout lyOption;
	/**
	 * Set only by showQuestion. While it is null, playMusic, toNext and toPrevious return at once.
	 */
	public List<BookType33.DataBean.JuziBean> juziList = null;
	@BindView(ViewIds.ivPrevious)
	public ImageView ivPrevious;
	@BindView(ViewIds.ivNext)
	public ImageView ivNext;
	/**
	 * Index of the shown sentence in juziList. toNext and toPrevious keep it between 0 and size
	 * minus 1.
	 */
	public int currentIndex = 0;
	@BindView(ViewIds.placeholder)
	public View placeholder;
	@BindView(ViewIds.icon)
	public ImageView icon;

	/**
	 * Created on the first playMusic call and reused for every later sentence.
	 */
	public MediaPlayer mediaPlayer = null;

	@Override
	public int getRootLayoutId() {
		return ResourceIds.activity_type_33;
	}

	@Override
	public void initEvents() {
		// One listener serves all four ids and dispatches on the tapped view's id.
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
			else if (v.getId() == ViewIds.btnPlay) {
				playMusic();
			}
		}, ViewIds.ivBack, ViewIds.ivNext, ViewIds.ivPrevious, ViewIds.btnPlay);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
		QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
	}

	public final void showOptions(List<BookType33.DataBean.VocsBean> vocs) {
		// Clears the row first, so a repeated showData replaces the options instead of appending
		// to them.
		lyOption.removeAllViews();
		for (int i = 0; i < vocs.size(); i++) {
			View optionView = LayoutInflater.from(getActivity()).inflate(ResourceIds.item_type_33, null);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// With weight 1 on every option, spare width in the row is split equally among them.
			layoutParams.weight = 1;
			optionView.setLayoutParams(layoutParams);
			QMUIRoundButton qmuiRoundButton = (QMUIRoundButton) optionView.findViewById(ViewIds.tvOption);
			qmuiRoundButton.setText(vocs.get(i).getVocs_title());
			lyOption.addView(optionView);
			// Copied into a local variable so the lambda can capture the loop position.
			int index = i;
			optionView.setOnClickListener(v -> {
				// currentIndex is read when the tap happens, not when the option is built. The
				// same option buttons therefore serve every sentence, because navigation does not
				// rebuild them.
				if (vocs.get(index).getVocs_id() == juziList.get(currentIndex).getJuzi_answer()) {
					QMUIRoundButton qmuiRoundButton1 = (QMUIRoundButton) v.findViewById(ViewIds.tvOption);
					qmuiRoundButton1.setBackgroundColor(Color.parseColor("#FF34C4A4"));
					qmuiRoundButton1.setTextColor(Color.parseColor("#FFFFFFFF"));
					qmuiRoundButton1.setEnabled(false);
					// On the last sentence a correct tap opens the result dialog. On any other
					// sentence it only shows feedback code 1.
					if (currentIndex == (juziList.size() - 1)) {
						AnswerFeedback.showResultDialog(getActivity(), 1, true,lessonId);
					}
					else {
						AnswerFeedback.showFeedbackDialog(getActivity(), 1);
					}
					// ivNext is visible only when a later sentence exists, so a correct answer
					// advances automatically except on the last sentence.
					if (ivNext.getVisibility() == View.VISIBLE) {
						toNext();
					}
				}
				else {
					AnswerFeedback.showFeedbackDialog(getActivity(), 2);
				}
			});
		}
	}

	public void showData(BookType33 data) {
		tvTitle.setText(data.getTitle());
		// Without data the options and the sentence are skipped, but the tips are still shown.
		if (data.getData() != null) {
			showOptions(data.getData().getVocs());
			showQuestion(data.getData().getJuzi());
		}
		AnswerFeedback.showTipsWithReplay(getActivity(), placeholder, icon, data.getTips(), data.getMusic());
	}

	public final void playMusic() {
		if (juziList == null) {
			return;
		}
		if (TextUtils.isEmpty(juziList.get(currentIndex).getJuzi_music())) {
			return;
		}
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
		}
		// The player is stopped and reset to the idle state, so setDataSource can accept the new
		// sentence's audio.
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
		mediaPlayer.reset();
		try {
			mediaPlayer.setDataSource(juziList.get(currentIndex).getJuzi_music());
			// prepareAsync returns immediately. Playback begins in the prepared listener set
			// below.
			mediaPlayer.prepareAsync();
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

	public final void toNext() {
		if (juziList == null) {
			return;
		}
		// At the last index currentIndex stays put, but the sentence is still redrawn and its
		// audio replayed.
		if (currentIndex < (juziList.size() - 1)) {
			currentIndex = currentIndex + 1;
		}
		showQuestion(juziList);
	}

	public final void toPrevious() {
		if (juziList == null) {
			return;
		}
		if (currentIndex > 0) {
			currentIndex = currentIndex - 1;
		}
		showQuestion(juziList);
	}

	public final void showQuestion(List<BookType33.DataBean.JuziBean> juziList) {
		// Does nothing, not even storing the list, when currentIndex is outside the list.
		if (juziList.size() > currentIndex) {
			this.juziList = juziList;
			RichTextConfig.RichTextConfigBuild richTextBuilder = RichText.fromHtml(juziList.get(currentIndex).getJuzi_title());
			richTextBuilder.bind(this);
			richTextBuilder.autoFix(false);
			richTextBuilder.size(Integer.MAX_VALUE, Integer.MIN_VALUE);
			richTextBuilder.into(tvTopicTitle);
			playMusic();
			ivPrevious.setVisibility(currentIndex == 0 ? View.INVISIBLE : View.VISIBLE);
			ivNext.setVisibility(currentIndex == (juziList.size() - 1) ? View.INVISIBLE : View.VISIBLE);
			// Addition runs before the string is joined, so index 2 of 5 shows as "3/5".
			tvPage.setText(currentIndex + 1 + "/" + juziList.size());
		}
	}
}

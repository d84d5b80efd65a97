/*
 * Shows a sequencing exercise: the item list goes into a RecyclerView adapter, and a column of
 * numbered, color-coded badges is built beside it. initWidget must run before any load, because it
 * creates the adapter. bindData then sets the title, loads the list and shows the tips. The
 * previous and next buttons move pageIndex within the list and rebuild. The badges and the adapter
 * data both cover the whole list, not only the current page.
 */
package com.study.asset.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.study.base.model.BookType35;
import com.study.base.themvp.view.AppDelegate;

import com.study.asset.R;
import app.res.DrawableIds;
import app.resource.ViewIds;
import app.resource.ResourceIds;
import app.adapter.SentenceAdapter;
import app.feedback.AnswerFeedback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

public class SequenceOfEventsView extends AppDelegate {
	@BindView(ViewIds.tvTitle) public TextView tvTitle;
	@BindView(ViewIds.tvPage) public TextView tvPage;
	@BindView(ViewIds.ivPrevious) public ImageView ivPrevious;
	@BindView(ViewIds.ivNext) public ImageView ivNext;
	@BindView(ViewIds.placeholder) public View placeholder;
	@BindView(ViewIds.icon) public ImageView icon;
	@BindView(ViewIds.lyIndex) public LinearLayout lyIndex;
	@BindView(ViewIds.mRecyclerView) public RecyclerView mRecyclerView;

	/**
	 * Kept within the list by showPrevious and showNext; loadIndexes ignores a list that is no
	 * longer than this index.
	 */
	public int pageIndex = 0;

	public SentenceAdapter adapter;
	public List<BookType35.DataBean> items = null;

	@Override public int getRootLayoutId() { return ResourceIds.activity_type_35; }

	@Override
	public void initEvents() {
		setOnClickListener(v -> {
			if (v.getId() == ViewIds.ivBack) {
				getActivity().finish();
			} else if (v.getId() == ViewIds.ivPrevious) {
				showPrevious();
			} else if (v.getId() == ViewIds.ivNext) {
				showNext();
			}
		}, ViewIds.ivBack, ViewIds.ivNext, ViewIds.ivPrevious);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
		QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());

		// loadIndexes calls adapter.setNewData, so the adapter must exist before any data is loaded.
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		adapter = new SentenceAdapter();
		mRecyclerView.setAdapter(adapter);
	}

	/**
	 * Does nothing before a list is loaded; at index 0 it only rebuilds.
	 */
	public final void showPrevious() {
		if (items == null) return;
		if (pageIndex > 0) pageIndex--;
		loadIndexes(items);
	}

	public final void showNext() {
		if (items == null) return;
		if (pageIndex < items.size() - 1) pageIndex++;
		loadIndexes(items);
	}

	public void bindData(BookType35 type, List<BookType35.DataBean> s) {
		tvTitle.setText(type.getTitle());
		if (type.getData() != null) {
			loadIndexes(type.getData());
		}
		AnswerFeedback.showTipsWithReplay(getActivity(), placeholder, icon, type.getTips(), type.getMusic());
	}

	public final void loadIndexes(List<BookType35.DataBean> s) {
		// Returns early unless pageIndex is below s.size(), so an empty list is never stored or
		// shown.
		if (s.size() <= pageIndex) return;
		this.items = s;
		adapter.setNewData(s);
		lyIndex.removeAllViews();
		// Badges are numbered from 1. The first four each get their own card color and icon, and
		// from the fifth on they reuse the first style, so badge 5 looks like badge 1.
		for (int i = 0; i < s.size(); i++) {
			View view = LayoutInflater.from(getActivity()).inflate(ResourceIds.item_type_35_index, null);
			// Each badge is a dp_47 square with a dp_10 margin below it.
			int wh = (int)getActivity().getResources().getDimension(R.dimen.dp_47);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wh, wh);
			params.bottomMargin = (int)getActivity().getResources().getDimension(R.dimen.dp_10);
			view.setLayoutParams(params);
			TextView textView = view.findViewById(ViewIds.tvOption);
			CardView cardView = view.findViewById(ViewIds.rootView);
			textView.setText(String.valueOf(i + 1));
			if (i == 0) {
				cardView.setCardBackgroundColor(Color.parseColor("#FFFDBCB2"));
				textView.setBackgroundResource(DrawableIds.icon_type_35_index_1);
			} else if (i == 1) {
				cardView.setCardBackgroundColor(Color.parseColor("#FFFCAFD6"));
				textView.setBackgroundResource(DrawableIds.icon_type_35_index_2);
			} else if (i == 2) {
				cardView.setCardBackgroundColor(Color.parseColor("#FFDEC1FF"));
				textView.setBackgroundResource(DrawableIds.icon_type_35_index_3);
			} else if (i == 3) {
				cardView.setCardBackgroundColor(Color.parseColor("#FFBDCEFE"));
				textView.setBackgroundResource(DrawableIds.icon_type_35_index_4);
			} else {
				cardView.setCardBackgroundColor(Color.parseColor("#FFFDBCB2"));
				textView.setBackgroundResource(DrawableIds.icon_type_35_index_1);
			}
			lyIndex.addView(view);
		}
	}
}

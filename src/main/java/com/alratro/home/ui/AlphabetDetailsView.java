/*
 * Drives the detail screen for one letter: it shows that letter's story image and letter layout,
 * and lets the user open one of three videos for it. The public fields position and currentItem
 * must be set from outside. initWidget fills the image table, and loadLetterView then uses
 * position to pick both the image and the layout it inflates. Clicking one of the three video
 * buttons starts the player with the matching value from currentItem and marks that button as the
 * selected one of the group.
 */
package com.alratro.home.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alratro.home.activity.AlphabetVideoPlayActivity;
import com.alratro.home.entity.AlphabetVideoEntity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.study.base.themvp.view.AppDelegate;

import app.resource.DrawableRes;
import app.resource.ResourceIds;
import app.resource.ViewIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * description: 英文字母
 */
public class AlphabetDetailsView extends AppDelegate {
    @BindView(ViewIds.btnBack)
    public ImageView btnBack;

    @BindView(ViewIds.ivImage)
    public ImageView ivImage;

    @BindView(ViewIds.rlBg)
    public RelativeLayout rlBg;

    @BindView(ViewIds.btnWords)
    public TextView btnWords;

    @BindView(ViewIds.btnStorybook)
    public TextView btnStorybook;

    @BindView(ViewIds.btnChant)
    public TextView btnChant;

    /**
     * Zero-based letter index, 0 for A through 25 for Z, used by loadLetterView both to index
     * storyImageIds and to choose the layout.
     */
    public int position;
    /**
     * Entry whose word, story and chant values are passed to the player; it must be non-null
     * before any of the three video buttons is clicked, or the click throws a
     * NullPointerException.
     */
    public AlphabetVideoEntity.ListBean currentItem;

    /**
     * Starts empty and is replaced in initWidget by a fixed-size list of 26 drawable ids, so
     * loadLetterView must not run before initWidget.
     */
    public List<Integer> storyImageIds = new ArrayList<>();

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_alphabet_details;
    }

    @Override
    public void initEvents() {
        // One listener serves all four ids and branches on the clicked view's id. The three video
        // buttons act as a single-choice group: each branch starts the player and then paints its
        // own button selected and the other two unselected, so exactly one looks active after any
        // video click.
        setOnClickListener(v -> {
            int viewId = v.getId();
            if (viewId == ViewIds.btnBack) {
                // Back closes the hosting activity and leaves the button states as they are.
                getActivity().finish();
            } else if (viewId == ViewIds.btnWords) {
                AlphabetVideoPlayActivity.launch(getActivity(), currentItem.getWord());
                btnWords.setBackgroundResource(DrawableRes.btn_alp_selected);
                btnStorybook.setBackgroundResource(DrawableRes.btn_alp_unselect);
                btnChant.setBackgroundResource(DrawableRes.btn_alp_unselect);
            } else if (viewId == ViewIds.btnStorybook) {
                AlphabetVideoPlayActivity.launch(getActivity(), currentItem.getStory());
                btnStorybook.setBackgroundResource(DrawableRes.btn_alp_selected);
                btnWords.setBackgroundResource(DrawableRes.btn_alp_unselect);
                btnChant.setBackgroundResource(DrawableRes.btn_alp_unselect);
            } else if (viewId == ViewIds.btnChant) {
                AlphabetVideoPlayActivity.launch(getActivity(), currentItem.getChant());
                btnChant.setBackgroundResource(DrawableRes.btn_alp_selected);
                btnWords.setBackgroundResource(DrawableRes.btn_alp_unselect);
                btnStorybook.setBackgroundResource(DrawableRes.btn_alp_unselect);
            }
        }, ViewIds.btnBack, ViewIds.btnWords, ViewIds.btnStorybook, ViewIds.btnChant);
    }


    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        // Index i here must pair with letter i of the layouts in loadLetterView; reordering only
        // one of the two breaks that pairing.
        storyImageIds = Arrays.asList(
                DrawableRes.story_a,
                DrawableRes.story_b,
                DrawableRes.story_c,
                DrawableRes.story_d,
                DrawableRes.story_e,
                DrawableRes.story_f,
                DrawableRes.story_g,
                DrawableRes.story_h,
                DrawableRes.story_i,
                DrawableRes.story_j,
                DrawableRes.story_k,
                DrawableRes.story_l,
                DrawableRes.story_m,
                DrawableRes.story_n,
                DrawableRes.story_o,
                DrawableRes.story_p,
                DrawableRes.story_q,
                DrawableRes.story_r,
                DrawableRes.story_s,
                DrawableRes.story_t,
                DrawableRes.story_u,
                DrawableRes.story_v,
                DrawableRes.story_w,
                DrawableRes.story_x,
                DrawableRes.story_y,
                DrawableRes.story_z);
    }

    public void loadLetterView() {
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        // A position outside 0 to 25 throws IndexOutOfBoundsException here, before anything is
        // removed from rlBg.
        ivImage.setImageResource(storyImageIds.get(position));
        // Clearing first keeps only one letter layout inside rlBg; without it, calling this method
        // again would stack layouts on top of each other.
        rlBg.removeAllViews();
        // The A layout is the default, so position 0 keeps it and each branch below replaces it.
        // Example: position 2 sets story_c as the image and inflates view_alphabet_c. With a null
        // root the layout's own root parameters are not applied, and addView gives it
        // RelativeLayout's default wrap-content parameters.
        View view = mInflater.inflate(ResourceIds.view_alphabet_a, null);
        if (position == 1) {
            view = mInflater.inflate(ResourceIds.view_alphabet_b, null);
        } else if (position == 2) {
            view = mInflater.inflate(ResourceIds.view_alphabet_c, null);
        } else if (position == 3) {
            view = mInflater.inflate(ResourceIds.view_alphabet_d, null);
        } else if (position == 4) {
            view = mInflater.inflate(ResourceIds.view_alphabet_e, null);
        } else if (position == 5) {
            view = mInflater.inflate(ResourceIds.view_alphabet_f, null);
        } else if (position == 6) {
            view = mInflater.inflate(ResourceIds.view_alphabet_g, null);
        } else if (position == 7) {
            view = mInflater.inflate(ResourceIds.view_alphabet_h, null);
        } else if (position == 8) {
            view = mInflater.inflate(ResourceIds.view_alphabet_i, null);
        } else if (position == 9) {
            view = mInflater.inflate(ResourceIds.view_alphabet_j, null);
        } else if (position == 10) {
            view = mInflater.inflate(ResourceIds.view_alphabet_k, null);
        } else if (position == 11) {
            view = mInflater.inflate(ResourceIds.view_alphabet_l, null);
        } else if (position == 12) {
            view = mInflater.inflate(ResourceIds.view_alphabet_m, null);
        } else if (position == 13) {
            view = mInflater.inflate(ResourceIds.view_alphabet_n, null);
        } else if (position == 14) {
            view = mInflater.inflate(ResourceIds.view_alphabet_o, null);
        } else if (position == 15) {
            view = mInflater.inflate(ResourceIds.view_alphabet_p, null);
        } else if (position == 16) {
            view = mInflater.inflate(ResourceIds.view_alphabet_q, null);
        } else if (position == 17) {
            view = mInflater.inflate(ResourceIds.view_alphabet_r, null);
        } else if (position == 18) {
            view = mInflater.inflate(ResourceIds.view_alphabet_s, null);
        } else if (position == 19) {
            view = mInflater.inflate(ResourceIds.view_alphabet_t, null);
        } else if (position == 20) {
            view = mInflater.inflate(ResourceIds.view_alphabet_u, null);
        } else if (position == 21) {
            view = mInflater.inflate(ResourceIds.view_alphabet_v, null);
        } else if (position == 22) {
            view = mInflater.inflate(ResourceIds.view_alphabet_w, null);
        } else if (position == 23) {
            view = mInflater.inflate(ResourceIds.view_alphabet_x, null);
        } else if (position == 24) {
            view = mInflater.inflate(ResourceIds.view_alphabet_y, null);
        } else if (position == 25) {
            view = mInflater.inflate(ResourceIds.view_alphabet_z, null);
        }
        rlBg.addView(view);
    }
}

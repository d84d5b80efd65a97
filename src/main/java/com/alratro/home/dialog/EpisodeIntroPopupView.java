/*
 * Picks the intro text before the drawer is built and passes it to the parent, which renders it as
 * HTML.
 */
package com.alratro.home.dialog;

import android.content.Context;

import com.study.base.model.BookDetails;

/**
 * Side drawer with an intro: type 1 the series intro, otherwise the episode intro.
 */
public class EpisodeIntroPopupView extends SeriesIntroPopupView {

    public EpisodeIntroPopupView(Context context, int type, BookDetails.InfoBean info) {
        super(context, intro(type, info));
    }

    /**
     * Returns the series intro for type 1 and the entry's own intro for any other type. Falls back
     * to an empty string when info, the series or the text is null.
     */
    private static String intro(int type, BookDetails.InfoBean info) {
        String intro = null;
        if (info != null) {
            intro = type == 1 ? (info.getSeries() != null ? info.getSeries().getIntro() : null) : info.getIntro();
        }
        return intro == null ? "" : intro;
    }
}

package com.alratro.home.dialog;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.study.base.model.BookDetails;

import app.resource.ResourceIds;
import app.resource.ViewIds;

/**
 * Side drawer with an intro: type 1 the series intro, otherwise the episode intro.
 */
public class EpisodeIntroPopupView extends BasePopupView {
    public int type;
    public BookDetails.InfoBean info;

    public EpisodeIntroPopupView(Context context, int type, BookDetails.InfoBean info) {
        super(context);
        this.type = type;
        this.info = info;
    }

    @Override
    protected int getImplLayoutId() {
        return ResourceIds.drawer_episode_intro;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        String intro = null;
        if (info != null) {
            intro = type == 1 ? (info.getSeries() != null ? info.getSeries().getIntro() : null) : info.getIntro();
        }
        TextView tvIntro = findViewById(ViewIds.tvIntro);
        tvIntro.setText(intro == null ? "" : Html.fromHtml(intro));
    }
}

/*
 * Inflates the intro drawer layout and sets its text view to content parsed as HTML, so tags in
 * the intro become styled text, not literal markup.
 */
package com.alratro.home.dialog;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

import app.resource.ResourceIds;
import app.resource.ViewIds;

/**
 * Side drawer showing an intro text (HTML).
 */
public class SeriesIntroPopupView extends BasePopupView {
    public String content;

    public SeriesIntroPopupView(Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected int getImplLayoutId() {
        return ResourceIds.drawer_episode_intro;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvIntro = findViewById(ViewIds.tvIntro);
        // Parsed once when the drawer is created; EpisodeIntroPopupView always passes a non-null
        // string here.
        tvIntro.setText(Html.fromHtml(content));
    }
}

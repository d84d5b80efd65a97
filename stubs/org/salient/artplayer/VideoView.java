/* Stand-in for ArtPlayer (org.salient.artplayer): the video view; it holds the URL and the control panel and
   plays through MediaPlayerManager. g() is the name the app calls for start(). */
package org.salient.artplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoView extends FrameLayout {

    private String url;
    private AbsControlPanel controlPanel;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setControlPanel(AbsControlPanel panel) {
        if (controlPanel != null) {
            removeView(controlPanel);
        }
        controlPanel = panel;
        panel.target = this;
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** start() */
    public void g() {
        MediaPlayerManager.s().start(this);
    }
}

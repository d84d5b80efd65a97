/* Stand-in for ArtPlayer (org.salient.artplayer): the library's default control panel, reduced to its
   start button (id "start"), which plays or pauses the video. */
package org.salient.artplayer.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import org.salient.artplayer.AbsControlPanel;
import org.salient.artplayer.MediaPlayerManager;

public class ControlPanel extends AbsControlPanel {

    public ControlPanel(Context context) {
        super(context);
        ImageView start = new ImageView(context);
        start.setId(getResources().getIdentifier("start", "id", context.getPackageName()));
        start.setOnClickListener(v -> {
            if (MediaPlayerManager.s().k()) {
                MediaPlayerManager.s().l();
            } else if (target != null) {
                target.g();
            }
        });
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}

package app.task;

import com.study.asset.activity.CommVideoPlayActivity;

import s.a.a.a.b.b;

/**
 * Only stores the activity it was built with and declares no methods here.
 */
public final class VideoPlayListener implements b.a_2 {

    private final CommVideoPlayActivity activity;

    public VideoPlayListener(CommVideoPlayActivity activity) {
        this.activity = activity;
    }

}

package app.task;

import com.study.asset.activity.CommVideoPlayActivity;
import com.study.asset.ui.CommVideoPlayView;

import java.util.TimerTask;

public class VideoProgressTask extends TimerTask {

    public final CommVideoPlayActivity activity;

    public VideoProgressTask(CommVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Ticks are skipped while isSeeking returns true, so the timer does not overwrite the bar
        // then.
        if (!CommVideoPlayActivity.isSeeking(activity)) {
            // Narrowed from long to int, so positions past 2147483647 wrap.
            int position = (int) CommVideoPlayActivity.getPlayer(activity).getCurrentPosition();
            ((CommVideoPlayView) CommVideoPlayActivity.getDelegateForStart(activity)).seekBar.setProgress(position);
        }
    }

}

package app.task;

import com.study.asset.activity.CommVideoPlayActivity;

import java.util.TimerTask;

public class VideoProgressTask extends TimerTask {

    public final CommVideoPlayActivity activity;

    public VideoProgressTask(CommVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Ticks are skipped while seeking is true, so the timer does not overwrite the bar
        // then.
        if (!activity.seeking) {
            // Narrowed from long to int, so positions past 2147483647 wrap.
            int position = (int) activity.mediaPlayer.getCurrentPosition();
            activity.viewDelegate.seekBar.setProgress(position);
        }
    }

}

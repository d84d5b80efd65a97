package app.task;

import com.study.asset.activity.TeacherIsTalkActivity;
import com.study.asset.ui.TeacherIsTalkView;

import java.util.TimerTask;

public class TalkProgressTask extends TimerTask {

    public final TeacherIsTalkActivity activity;

    public TalkProgressTask(TeacherIsTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Ticks are skipped while the activity is seeking, so the timer never overwrites the bar in
        // that state.
        if (!activity.seeking) {
            // Narrowed from long to int, so positions past 2147483647 wrap.
            int position = (int) activity.player.getCurrentPosition();
            TeacherIsTalkView delegate = activity.viewDelegate;
            delegate.seekBar.setProgress(position);
        }
    }

}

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
        // Ticks are skipped while isSeeking returns true, so the timer never overwrites the bar in
        // that state.
        if (!TeacherIsTalkActivity.isSeeking(activity)) {
            // Narrowed from long to int, so positions past 2147483647 wrap.
            int position = (int) TeacherIsTalkActivity.getPlayer(activity).getCurrentPosition();
            TeacherIsTalkView delegate = (TeacherIsTalkView) TeacherIsTalkActivity.getPlayViewDelegate(activity);
            delegate.seekBar.setProgress(position);
        }
    }

}

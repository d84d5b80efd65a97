package app.task;

import com.study.asset.activity.TeacherIsTalkActivity;

import s.a.a.a.b.b;

/**
 * Only stores the activity it was built with and declares no methods here.
 */
public final class TeacherTalkListener implements b.a_2 {

    private final TeacherIsTalkActivity activity;

    public TeacherTalkListener(TeacherIsTalkActivity activity) {
        this.activity = activity;
    }

}

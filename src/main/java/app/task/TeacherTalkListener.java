package app.task;

import com.study.asset.activity.TeacherIsTalkActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Only stores the activity it was built with and ignores buffering updates.
 */
public final class TeacherTalkListener implements IMediaPlayer.OnBufferingUpdateListener {

    private final TeacherIsTalkActivity activity;

    public TeacherTalkListener(TeacherIsTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
    }

}

package app.player.ui;

import com.alratro.home.activity.AlphabetVideoPlayActivity;

import s.a.a.a.b.b;

/**
 * Only holds a reference to the activity and implements nothing of its own here.
 */
public final class ActivityHolder implements b.a_2 {
    private final AlphabetVideoPlayActivity activity;

    public ActivityHolder(AlphabetVideoPlayActivity activity) {
        this.activity = activity;
    }
}

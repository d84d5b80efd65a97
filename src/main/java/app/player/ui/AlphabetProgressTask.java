/*
 * Timer task that moves the alphabet player's seek bar to the current playback position on each
 * run. It skips runs while the user is seeking, so the drag is not overwritten.
 */
package app.player.ui;

import com.alratro.home.activity.AlphabetVideoPlayActivity;
import com.alratro.home.ui.AlphabetVideoPlayView;

import java.util.TimerTask;

public class AlphabetProgressTask extends TimerTask {
    public final AlphabetVideoPlayActivity activity;

    public AlphabetProgressTask(AlphabetVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!AlphabetVideoPlayActivity.isSeeking(this.activity)) {
            AlphabetVideoPlayView playView = (AlphabetVideoPlayView) AlphabetVideoPlayActivity.getDelegate(this.activity);
            // The position is cast to int, so the seek bar must use the same unit as
            // getCurrentPosition.
            playView.seekBar.setProgress((int) AlphabetVideoPlayActivity.getPlayer(this.activity).getCurrentPosition());
        }
    }
}

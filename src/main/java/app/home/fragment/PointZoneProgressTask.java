/*
 * Timer task that copies the player's current position, narrowed to int, into the seek bar on each
 * run, but only while the view's isPrepared flag is false.
 */
package app.home.fragment;

import com.alratro.home.ui.PointZonePlayView;

import java.util.TimerTask;

public class PointZoneProgressTask extends TimerTask {

    public final PointZonePlayView view;

    public PointZoneProgressTask(PointZonePlayView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (!view.isPrepared) {
            view.seekBar.setProgress((int) view.player.getCurrentPosition());
        }
    }
}

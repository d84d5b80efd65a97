package app.player.ui;

import android.view.View;

import com.alratro.home.activity.PointZonePlayActivity;
import com.alratro.home.ui.PointZonePlayView;
import com.lxj.xpopup.core.BasePopupView;

import f.p.b.i.h_2;

/**
 * Popup callbacks for the point zone player. Every callback except d does nothing, and b always
 * returns false.
 */
public class PointZonePopupListener implements h_2 {
    public final PointZonePlayActivity activity;

    public PointZonePopupListener(PointZonePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BasePopupView popupView) {
    }

    @Override
    public boolean b(BasePopupView popupView) {
        return false;
    }

    @Override
    public void c(BasePopupView popupView) {
    }

    @Override
    public void d(BasePopupView popupView) {
        // Makes the anthology view visible again through the activity's view delegate.
        PointZonePlayView playView = (PointZonePlayView) PointZonePlayActivity.getViewDelegate(this.activity);
        playView.anthologyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void e(BasePopupView popupView) {
    }

    @Override
    public void f(BasePopupView popupView) {
    }
}

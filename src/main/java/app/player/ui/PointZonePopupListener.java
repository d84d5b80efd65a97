/*
 * Popup lifecycle callback for the point zone player that shows the anthology button again when a
 * popup closes. It keeps the activity and reaches the view delegate through it.
 */
package app.player.ui;

import android.view.View;

import com.alratro.home.activity.PointZonePlayActivity;
import com.alratro.home.ui.PointZonePlayView;
import com.lxj.xpopup.core.BasePopupView;

import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Popup callbacks for the point zone player. Every callback except onDismiss does nothing, and onBackPressed always
 * returns false.
 */
public class PointZonePopupListener implements XPopupCallback {
    public final PointZonePlayActivity activity;

    public PointZonePopupListener(PointZonePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreated(BasePopupView popupView) {
    }

    @Override
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }

    @Override
    public void beforeShow(BasePopupView popupView) {
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
        // The delegate is read when the popup is dismissed, not when the listener is built, so the
        // button on the activity's current delegate is the one shown.
        PointZonePlayView playView = this.activity.viewDelegate;
        playView.btnAnthology.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShow(BasePopupView popupView) {
    }

    @Override
    public void beforeDismiss(BasePopupView popupView) {
    }
}

/*
 * Inflates its layout and exposes the LinearLayout container in a public field for the owning
 * screen to fill. It also applies the status bar light-mode call and then the dark-mode call.
 */
package app.home.fragment;

import android.widget.LinearLayout;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.study.base.themvp.view.AppDelegate;

import app.resource.ResourceIds;
import app.resource.ViewIds;

public class FrecklesWebDelegate extends AppDelegate {
    public LinearLayout container;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_freckles_webview;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        container = (LinearLayout) get(ViewIds.ly);
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
    }
}

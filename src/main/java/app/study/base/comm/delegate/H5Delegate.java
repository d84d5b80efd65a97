/*
 * Shows a web page in an AgentWeb view under a light top bar. initWidget finds the bar and
 * container, and load then fills the title and attaches the web view, so load must come after
 * initWidget.
 */
package app.study.base.comm.delegate;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.themvp.view.AppDelegate;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import ui.drawables.DrawableIds;

/**
 * Web page under a top bar with the page title and a back button.
 */
public class H5Delegate extends AppDelegate {
    public QMUITopBar topBar;
    public LinearLayout container;
    public AgentWeb agentWeb;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_h5;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Light status bar mode gives dark status bar icons for the light bar below it.
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        topBar = get(ViewIds.topBar);
        container = get(ViewIds.container);
        // generateViewId gives the back button an id that cannot clash with ids in the layout.
        topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> getActivity().finish());
    }

    /**
     * Each call builds a new AgentWeb in the container and replaces the agentWeb field.
     */
    public void load(String title, String url) {
        topBar.setTitle(title);
        // Index -1 appends the web view to the container, and -1 sizes mean MATCH_PARENT both
        // ways.
        agentWeb = AgentWeb.with(getActivity())
                .setAgentWebParent(container, -1, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(Color.WHITE, 3)
                .createAgentWeb()
                .ready()
                .go(url);
    }
}

/*
 * Delegate for the main screen: it inflates the activity_main layout, finds the bottom navigation
 * bar and prepares the tab data for it. The three arrays are parallel, so index 0 is the home tab
 * and index 1 the mine tab. Each array must keep the same length and order, or a tab would get the
 * wrong icon.
 */
package app.main;

import com.next.easynavigation.view.EasyNavigationBar;
import com.study.base.themvp.view.AppDelegate;

import app.resource.ViewIds;
import app.resource.ResourceIds;
import com.study.base.R;

public class MainDelegate extends AppDelegate {

    public EasyNavigationBar navigationBar;
    public String[] titles;
    public int[] uncheckedIcons;
    public int[] checkedIcons;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_main;
    }

    /**
     * Runs after the base delegate's setup, so the root view already exists when the bar is looked
     * up.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        navigationBar = get(ViewIds.navigationBar);
        //底部文字内容
        titles = new String[]{"首页", "我的"};
        //未选中的tab
        uncheckedIcons = new int[]{R.drawable.icon_home_uncheck, R.drawable.icon_mine_uncheck};
        //选中的tab
        checkedIcons = new int[]{R.drawable.icon_home_uncheed, R.drawable.icon_mine_checked};
    }
}

package app.main;

import com.next.easynavigation.view.EasyNavigationBar;
import com.study.base.themvp.view.AppDelegate;

import app.ViewIds;
import app.LayoutIds;
import app.DrawableIds;

public class MainDelegate extends AppDelegate {

    public EasyNavigationBar navigationBar;
    public String[] titles;
    public int[] uncheckedIcons;
    public int[] checkedIcons;

    @Override
    public int getRootLayoutId() {
        return LayoutIds.activity_main;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        navigationBar = get(ViewIds.navigationBar);
        //底部文字内容
        titles = new String[]{"首页", "我的"};
        //未选中的tab
        uncheckedIcons = new int[]{DrawableIds.icon_home_uncheck, DrawableIds.icon_mine_uncheck};
        //选中的tab
        checkedIcons = new int[]{DrawableIds.icon_home_uncheed, DrawableIds.icon_mine_checked};
    }
}

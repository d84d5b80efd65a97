/*
 * Fills the route map it is given with seven activity routes of group "main". Each entry is keyed
 * by its path and holds a RouteMeta that repeats the same path and the group name. The app root
 * maps group "main" to this class, so ARouter calls loadInto when a lookup first needs that group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;

/** Route group "main": one line per @Route path of an activity in the build. */
public class ARouter$$Group$$main implements IRouteGroup {
    /**
     * Map.put replaces an entry with the same key, so a repeated path keeps the class from the
     * later line.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Every entry passes null for the parameter-type map and the same priority and extra
        // values. To add a route, copy a line and change the path in both the key and the build
        // call.
        atlas.put("/main/activity_forget_pwd",
                RouteMeta.build(RouteType.ACTIVITY, com.study.main.activity.ForgetPwdActivity.class, "/main/activity_forget_pwd", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/activity_login",
                RouteMeta.build(RouteType.ACTIVITY, com.study.main.activity.LoginActivity.class, "/main/activity_login", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/activity_login_main",
                RouteMeta.build(RouteType.ACTIVITY, com.study.main.activity.LoginMainActivity.class, "/main/activity_login_main", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/activity_login_other",
                RouteMeta.build(RouteType.ACTIVITY, com.study.main.activity.LoginOtherActivity.class, "/main/activity_login_other", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/activity_main",
                RouteMeta.build(RouteType.ACTIVITY, com.study.main.activity.MainActivity.class, "/main/activity_main", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/activity_perfect_info",
                RouteMeta.build(RouteType.ACTIVITY, com.study.main.activity.PerfectInfoActivity.class, "/main/activity_perfect_info", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/activity_splash",
                RouteMeta.build(RouteType.ACTIVITY, com.study.main.activity.SplashActivity.class, "/main/activity_splash", "main", null, -1, Integer.MIN_VALUE));
    }
}

/*
 * Registers the home group's screens with ARouter, filled on the first navigation to a path in
 * group home. Each entry maps one path to its activity class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.study.mine.activity.CommodityDetailsActivity;
import com.study.mine.activity.MessageActivity;
import com.study.mine.activity.ServiceActivity;
import com.study.mine.activity.ShoppingMallActivity;
import java.util.Map;

/** Route group "home": one line per @Route path of an activity in the build. */
public class ARouter$$Group$$home implements IRouteGroup {
    /**
     * Key and path must match, and the group must be home, for a navigation to reach these routes.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/home/activity_commodity_details",
                RouteMeta.build(RouteType.ACTIVITY, CommodityDetailsActivity.class, "/home/activity_commodity_details", "home", null, -1, Integer.MIN_VALUE));
        atlas.put("/home/activity_message",
                RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/home/activity_message", "home", null, -1, Integer.MIN_VALUE));
        atlas.put("/home/activity_service",
                RouteMeta.build(RouteType.ACTIVITY, ServiceActivity.class, "/home/activity_service", "home", null, -1, Integer.MIN_VALUE));
        atlas.put("/home/activity_shopping_mall",
                RouteMeta.build(RouteType.ACTIVITY, ShoppingMallActivity.class, "/home/activity_shopping_mall", "home", null, -1, Integer.MIN_VALUE));
    }
}

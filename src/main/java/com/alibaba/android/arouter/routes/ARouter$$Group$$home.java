package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.study.mine.activity.ServiceActivity;
import java.util.Map;

/** Route group "home": one line per @Route path of an activity in the build. */
public class ARouter$$Group$$home implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/home/activity_service",
                RouteMeta.build(RouteType.ACTIVITY, ServiceActivity.class, "/home/activity_service", "home", null, -1, Integer.MIN_VALUE));
    }
}

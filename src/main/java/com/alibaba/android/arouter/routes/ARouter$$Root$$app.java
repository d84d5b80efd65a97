/*
 * Maps each group name to the class that loads that group's routes, so ARouter reads this small
 * map first and loads a group's routes only when needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.util.Map;

/** Route root in arouter-compiler's format, written by hand (the compiler rejects the blank paths). */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // Each key must equal the group string in that group class's RouteMeta entries, or its
        // paths cannot be resolved.
        routes.put("asset", ARouter$$Group$$asset.class);
        routes.put("home", ARouter$$Group$$home.class);
        routes.put("main", ARouter$$Group$$main.class);
        routes.put("mine", ARouter$$Group$$mine.class);
    }
}

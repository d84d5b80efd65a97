/*
 * Registers the "coretest" route group for ARouter. It contains a single provider route,
 * "/coretest/recorder", that resolves to NavigationRecorder.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.study.test.NavigationRecorder;

import java.util.Map;

/** Tests only: the navigation recorder as a provider. */
public class ARouter$$Group$$coretest implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The path and group given to RouteMeta must match the map key and the group name that
        // ARouter$$Root$$coretest registers.
        atlas.put("/coretest/recorder",
                RouteMeta.build(RouteType.PROVIDER, NavigationRecorder.class, "/coretest/recorder", "coretest", null, -1, Integer.MIN_VALUE));
    }
}

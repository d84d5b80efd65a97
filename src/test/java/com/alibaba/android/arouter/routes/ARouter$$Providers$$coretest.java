/*
 * Registers NavigationRecorder as the provider for ARouter's PretreatmentService. ARouter looks
 * providers up by interface name, so its pretreatment lookup finds this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.study.test.NavigationRecorder;

import java.util.Map;

/** Tests only: NavigationRecorder is ARouter's PretreatmentService. */
public class ARouter$$Providers$$coretest implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        // The key must be the interface's full name, and the meta points to the same
        // "/coretest/recorder" route as the group.
        providers.put("com.alibaba.android.arouter.facade.service.PretreatmentService",
                RouteMeta.build(RouteType.PROVIDER, NavigationRecorder.class, "/coretest/recorder", "coretest", null, -1, Integer.MIN_VALUE));
    }
}

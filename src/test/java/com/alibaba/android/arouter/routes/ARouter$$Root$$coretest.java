/*
 * Maps the group name "coretest" to its group class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** Tests only, in arouter-compiler's format: group "coretest". */
public class ARouter$$Root$$coretest implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // ARouter loads ARouter$$Group$$coretest only when a path in this group is first needed.
        routes.put("coretest", ARouter$$Group$$coretest.class);
    }
}

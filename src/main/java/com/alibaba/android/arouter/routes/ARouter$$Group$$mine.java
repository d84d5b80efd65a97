/*
 * Registers the only route of group "mine", whose path maps to HongHJActivity, a class imported
 * from the asset package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.study.asset.activity.HongHJActivity;
import java.util.Map;

/** Route group "mine": one line per @Route path of an activity in the build. */
public class ARouter$$Group$$mine implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The group argument "mine" must match the key the root class uses for this group class.
        atlas.put("/mine/activity_honghj",
                RouteMeta.build(RouteType.ACTIVITY, HongHJActivity.class, "/mine/activity_honghj", "mine", null, -1, Integer.MIN_VALUE));
    }
}

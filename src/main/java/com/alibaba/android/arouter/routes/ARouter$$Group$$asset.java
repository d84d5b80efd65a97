/*
 * Registers the asset group's screens with ARouter. When a path in group asset is first opened,
 * ARouter calls loadInto to fill its route table, and each entry maps a path to the activity it
 * starts.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.study.asset.activity.BookInfoListActivity;
import com.study.asset.activity.CommVideoPlayActivity;
import com.study.asset.activity.ICanChooseActivity;
import com.study.asset.activity.TeacherIsTalkActivity;
import com.study.asset.activity.TrueOrFalseActivity;
import com.study.asset.activity.TutorialsInfoActivity;
import java.util.Map;

/** Route group "asset": one line per @Route path of an activity in the build. */
public class ARouter$$Group$$asset implements IRouteGroup {
    /**
     * Every entry passes no parameter types and the same priority and extra values; the key must
     * equal the path inside RouteMeta, and the group must be asset for lookup to land here.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/asset/activity_i_can_choose",
                RouteMeta.build(RouteType.ACTIVITY, ICanChooseActivity.class, "/asset/activity_i_can_choose", "asset", null, -1, Integer.MIN_VALUE));
        // This path opens TeacherIsTalkActivity, while the comm video path below opens
        // CommVideoPlayActivity.
        atlas.put("/asset/activity_video_play",
                RouteMeta.build(RouteType.ACTIVITY, TeacherIsTalkActivity.class, "/asset/activity_video_play", "asset", null, -1, Integer.MIN_VALUE));
        atlas.put("/asset/activity_true_or_false",
                RouteMeta.build(RouteType.ACTIVITY, TrueOrFalseActivity.class, "/asset/activity_true_or_false", "asset", null, -1, Integer.MIN_VALUE));
        atlas.put("/asset/activity_tutorials_details",
                RouteMeta.build(RouteType.ACTIVITY, TutorialsInfoActivity.class, "/asset/activity_tutorials_details", "asset", null, -1, Integer.MIN_VALUE));
        atlas.put("/asset/activity_book_list",
                RouteMeta.build(RouteType.ACTIVITY, BookInfoListActivity.class, "/asset/activity_book_list", "asset", null, -1, Integer.MIN_VALUE));
        atlas.put("/asset/activity_comm_video_play",
                RouteMeta.build(RouteType.ACTIVITY, CommVideoPlayActivity.class, "/asset/activity_comm_video_play", "asset", null, -1, Integer.MIN_VALUE));
    }
}

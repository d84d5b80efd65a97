/*
 * Fragment that shows course details through TutorialInfoDelegate. setCourseInfo stores the info
 * on the delegate and asks it to rebind, and RichText caching lasts from initData to
 * onDestroyView.
 */
package app.course;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.model.CourseInfo;
import com.study.base.themvp.route.ViewBinderRouter;

import com.common.base.mvp.MvpFragment;
import app.tutorial.TutorialInfoDelegate;
import com.zzhoujay.richtext.RichText;

/**
 * 课程信息页，显示课程详情
 */
@ViewBinderRouter(viewDelegate = TutorialInfoDelegate.class, dataBinder = {})
@Route(path = "", name = "课程介绍页")
public class CourseIntroFragment extends MvpFragment<TutorialInfoDelegate> {

    public CourseIntroFragment() {
        // needs a empty constructor
    }

    // Needs viewDelegate to exist already, because both steps go through it.
    public void setCourseInfo(CourseInfo courseInfo) {
        viewDelegate.courseInfo = courseInfo;
        viewDelegate.bindInfo();
    }

    @Override
    public void initData() {
        // Paired with RichText.clear on the same activity in onDestroyView.
        RichText.initCacheDir(viewDelegate.getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears RichText state for the same activity that was used in initData.
        RichText.clear(viewDelegate.getActivity());
    }

}

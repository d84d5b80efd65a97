package app.tutorial;

import android.widget.TextView;

import com.study.base.model.CourseInfo;
import com.study.base.themvp.view.AppDelegate;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import f.b0.b.c_2;
import f.b0.b.d_2;

public class TutorialInfoDelegate extends AppDelegate {

    public CourseInfo courseInfo;
    public TextView infoText;

    /**
     * courseInfo must be set and initWidget must have run before this call, since it reads
     * courseInfo's info text and renders it into infoText.
     */
    public void bindInfo() {

        d_2.b richText = c_2.c(courseInfo.getInfo().getInfo());
        richText.a(this);
        richText.a(false);
        richText.a(Integer.MAX_VALUE, Integer.MIN_VALUE);
        richText.a(infoText);

    }

    @Override
    public int getRootLayoutId() {
        return ResourceIds.fragment_tutorials_info;
    }

    @Override
    public void initWidget() {
        super.initWidget();

        infoText = (TextView) get(ViewIds.tvInfo);
    }
}

/*
 * Renders a course's HTML description into a TextView.
 */
package app.tutorial;

import android.widget.TextView;

import com.study.base.model.CourseInfo;
import com.study.base.themvp.view.AppDelegate;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;

public class TutorialInfoDelegate extends AppDelegate {

    public CourseInfo courseInfo;
    public TextView infoText;

    /**
     * Requires courseInfo to be set and initWidget to have run, since it reads the nested info
     * HTML and writes into infoText.
     */
    public void bindInfo() {

        RichTextConfig.RichTextConfigBuild richText = RichText.fromHtml(courseInfo.getInfo().getInfo());
        richText.bind(this);
        richText.autoFix(false);
        richText.size(Integer.MAX_VALUE, Integer.MIN_VALUE);
        richText.into(infoText);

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

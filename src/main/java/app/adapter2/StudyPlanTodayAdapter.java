/*
 * Binds each row of today's study list without reading the string item: every row reports clicks
 * on its root view and shows the same progress text.
 */
package app.adapter2;

import android.text.Html;
import android.widget.TextView;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class StudyPlanTodayAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public StudyPlanTodayAdapter() {
        super(ResourceIds.item_study_plan_today_study);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        holder.addOnClickListener(new int[]{ViewIds.rootView});

        TextView tvStudyProgress = holder.getView(ViewIds.tvStudyProgress);
        // The font tag colours only the percentage, and Html.fromHtml turns the markup into styled
        // text before it reaches the TextView.
        String string = "已学<font color= #FE872C>50%</font>";
        tvStudyProgress.setText(Html.fromHtml(string));
    }
}

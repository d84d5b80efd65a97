/*
 * Shows the study-plan screen from locally built lists: fetchData fills them once and wires the
 * more and my-match buttons, and the more button switches the view to mode 2 before refilling.
 */
package com.study.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.ui.StudyPlanView;

import app.resource.ViewIds;

import java.util.ArrayList;
import java.util.List;

@ViewBinderRouter(dataBinder = {}, viewDelegate = StudyPlanView.class)
@Route(path = "", name = "学习计划")
public class StudyPlanActivity extends ActivityPresenter<StudyPlanView> {

    @Override
    public void fetchData() {
        loadPlans();
        bindClickListeners();
    }

    public final void bindClickListeners() {
        viewDelegate.setOnClickListener(v -> {
            if (v.getId() == ViewIds.btnMore) {
                // Set before loadPlans so refreshData runs with the new mode already in place.
                viewDelegate.mode = 2;
                loadPlans();
            } else if (v.getId() == ViewIds.myMatch) {
                MyMatchActivity.start(viewDelegate.getActivity());
            }
        }, ViewIds.btnMore, ViewIds.myMatch);
    }

    /**
     * Fills the plan lists with placeholder entries.
     */
    public final void loadPlans() {
        List<String> today = new ArrayList<>();
        // Produces ten entries, numbered 1 to 10; the future list below gets two, "10" and "11".
        for (int i = 1; i < 11; i++) {
            today.add("美味的水果美味的水果美味的水果美味的水果美味的水果" + i);
        }

        List<String> future = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            future.add("1" + i);
        }
        viewDelegate.refreshData(today, future);
    }
}

/*
 * Builds a book shelf screen where the back button finishes the activity. fillBooks lays out a
 * fixed row of six book views in bookContainer, which initWidget must have found first. Each book
 * opens GsJpkChildActivity with an empty id, so every entry leads to the same target.
 */
package app.home.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alratro.home.activity.GsJpkChildActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.study.base.themvp.view.AppDelegate;

import app.resource.ResourceIds;
import app.resource.ViewIds;

public class GsjpkBookListDelegate extends AppDelegate {
    public LinearLayout bookContainer;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_gsjpk;
    }

    @Override
    public void initEvents() {
        setOnClickListener(view -> {
            if (view.getId() == ViewIds.btnBack) {
                getActivity().finish();
            }
        }, ViewIds.btnBack);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());

        bookContainer = (LinearLayout) get(ViewIds.lyBook);
    }

    public void fillBooks() {
        // Clearing first lets fillBooks run again without duplicating the row.
        bookContainer.removeAllViews();
        for (int i = 0; i < 6; i++) {
            // The item is inflated without a parent, so its own root layout params are not
            // applied; that is why explicit wrap-content params are set below.
            View view = LayoutInflater.from(getActivity()).inflate(ResourceIds.item_gsjpk, null);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            p.rightMargin = QMUIDisplayHelper.dp2px(getActivity(), 10);
            // Only the first item gets a 20 dp left margin, and every item has a 10 dp right
            // margin.
            if (i == 0) p.leftMargin = QMUIDisplayHelper.dp2px(getActivity(), 20);
            view.setLayoutParams(p);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GsJpkChildActivity.start(getActivity(), "");
                }
            });

            bookContainer.addView(view);
        }
    }
}

/*
 * Shows a course's catalogue as a three-column grid, with a transparent top bar whose back button
 * finishes the activity. Tapping an item's child view opens BookInfoListActivity with that entry's
 * id and pic. showCourse puts the course title in the top bar, shows an empty-state message when
 * there are no entries, and then hands the entries to the adapter.
 */
package com.study.asset.ui;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.asset.activity.BookInfoListActivity;
import com.study.base.model.CourseInfo;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.StatusBarHeightView;

import module.study.asset.R;
import app.adapter.CatalogueAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;

public class CourseCatalogueView extends AppDelegate {
    @BindView(R.id.statusBarView)
    public StatusBarHeightView statusBarView;
    @BindView(R.id.topBar)
    public QMUITopBar topBar;
    @BindView(R.id.titleView)
    public LinearLayout titleView;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;

    public QMUIEmptyView emptyView;
    public CatalogueAdapter adapter;


    @Override
    public int getRootLayoutId() {
        return R.layout.activity_course_catalogue;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());

        // Alpha is zero in this ARGB value, so the top bar draws no background.
        topBar.setBackgroundColor(Color.parseColor("#00000000"));
        topBar.setTitle("");
        topBar.addLeftImageButton(R.drawable.icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(v -> {
            getActivity().finish();
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new CatalogueAdapter();
        mRecyclerView.setAdapter(adapter);

        emptyView = new QMUIEmptyView(getActivity());
        // The 400 is in pixels, so the gap above the empty message varies with screen density.
        emptyView.setPadding(0,400,0,0);
        adapter.setEmptyView(emptyView);

        // The tapped item is read from the adapter's current data at that position, so it reflects
        // the last list passed to setNewData.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            CourseInfo.MuluBean muluBean = (CourseInfo.MuluBean) adapter1.getData().get(position);
            BookInfoListActivity.launch(getActivity(),muluBean.getId(),muluBean.getPic());
        });
    }

    public void showCourse(CourseInfo course){
        topBar.setTitle(course.getInfo().getTitle());
        // A null or empty list shows the empty message, and that list is still passed to the
        // adapter below.
        if(course.getMulu() == null || course.getMulu().size()==0){
            emptyView.show("", "暂无数据");
        }
        adapter.setNewData(course.getMulu());
    }

}

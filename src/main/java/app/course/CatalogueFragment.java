/*
 * Fragment that hosts the course catalogue through CatalogueDelegate. It sets up RichText caching
 * for its view's lifetime. When it is given the catalogue, it hands the list and exchange flag to
 * the delegate and makes button taps open a book list.
 */
package app.course;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.asset.activity.BookInfoListActivity;
import com.study.base.model.CourseInfo;
import com.study.base.themvp.route.ViewBinderRouter;

import com.common.base.mvp.MvpFragment;
import app.tutorial.CatalogueDelegate;
import com.zzhoujay.richtext.RichText;

import java.util.List;

/**
 * 课程目录，显示课程课程列表
 */
@ViewBinderRouter(viewDelegate = CatalogueDelegate.class, dataBinder = {})
@Route(path = "", name = "课程目录页")
public class CatalogueFragment extends MvpFragment<CatalogueDelegate> {

    public CatalogueFragment() {
        // needs a empty constructor
    }

    @Override
    public void initData() {
        // Paired with RichText.clear on the same activity in onDestroyView.
        RichText.initCacheDir(viewDelegate.getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView(), matching the RichText.initCacheDir call in initData.
        RichText.clear(viewDelegate.getActivity());
    }

    // Each call replaces the adapter's child-click listener. The position indexes the adapter's
    // current data, and the tapped entry's id and picture are passed to BookInfoListActivity.
    public void showCatalogue(List<CourseInfo.MuluBean> list, int is_exchange, CourseInfo.InfoBean tutorialsInfo) {
        viewDelegate.updateExchange(list, is_exchange);
        viewDelegate.adapter.setOnItemChildClickListener((adapter, view, position) -> {
            CourseInfo.MuluBean item = (CourseInfo.MuluBean) adapter.getData().get(position);
            BookInfoListActivity.launch(getActivity(), item.getId(), item.getPic());
        });
    }
}

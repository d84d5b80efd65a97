/*
 * Lists catalogue entries in a vertical RecyclerView whose adapter is created in initWidget and
 * filled by updateExchange.
 */
package app.tutorial;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.study.base.model.CourseInfo;
import com.study.base.themvp.view.AppDelegate;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.adapter.CatalogueItemAdapter;

import java.util.List;

public class CatalogueDelegate extends AppDelegate {

    public RecyclerView recyclerView;
    public CatalogueItemAdapter adapter;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.fragment_tutorials_catalogue;
    }

    @Override
    public void initWidget() {
        super.initWidget();

        recyclerView = (RecyclerView) get(ViewIds.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CatalogueItemAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Writes status into the is_exchange field of every entry in the caller's own list, changing
     * it in place. The same list object then becomes the adapter's new data.
     */
    public void updateExchange(List<CourseInfo.MuluBean> list, int status) {

        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIs_exchange(status);
        }

        adapter.setNewData(list);
    }
}

/*
 * Holds the views of the region picker screen. They are looked up once in initWidget, so the
 * public fields stay null until it has run, and the screen's code wires the list, search box and
 * letter bar from them.
 */
package app.study.base.comm.delegate;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.country.SideBar;
import com.study.base.themvp.view.AppDelegate;

import app.resource.ResourceIds;
import app.resource.ViewIds;

/**
 * 选择地区界面: search box, sectioned list, letter bar and the letter shown while touching it.
 */
public class CountryDelegate extends AppDelegate {

    public QMUITopBar topBar;
    public EditText searchEdit;
    public RecyclerView recyclerView;
    public SideBar sideBar;
    public TextView letterHint;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_country;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        topBar = get(ViewIds.topBar);
        searchEdit = get(ViewIds.et_search);
        recyclerView = get(ViewIds.recyclerView);
        sideBar = get(ViewIds.side);
        letterHint = get(ViewIds.tv_letter);
        // The back button only finishes the hosting activity.
        topBar.addLeftBackImageButton().setOnClickListener(v -> getActivity().finish());
    }
}

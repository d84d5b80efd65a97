/*
 * Shows a contacts list with two alphabet index bars that jump the list to the first contact whose
 * first letter matches the touched letter. initWidget binds the views and creates the adapter, and
 * initEvents registers both index callbacks, so initWidget must run first. showContacts passes a
 * list to the adapter and keeps it in mContacts, which both callbacks search. The second bar also
 * shows the touched letter in a floating label and hides it on reset.
 */
package app.store;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.model.Contacts;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.SideBar;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import app.resource.ViewIds;
import app.resource.ResourceIds;
import ui.drawables.DrawableIds;
import app.adapter2.ContactsAdapter;

import java.util.List;

public class ContactsDelegate extends AppDelegate {
    public RecyclerView recyclerView;
    public ContactsAdapter adapter;
    public QMUITopBar topBar;
    public SideBar sideBar;
    public com.study.base.country.SideBar side;
    public QMUIRoundButton tv_letter;
    /**
     * This is the same list the adapter shows, so an index found here is also the adapter position
     * passed to scrollToPosition.
     */
    public List<Contacts> mContacts = null;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_contacts;
    }


    /**
     * Stores the list before handing it to the adapter, so later index touches search the data now
     * on screen.
     */
    public void showContacts(List<Contacts> list){
        mContacts = list;
        adapter.setNewData(list);
    }


    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
       topBar = get(ViewIds.topBar);
        recyclerView = get(ViewIds.mRecyclerView);
        sideBar = get(ViewIds.sideBar);
        side = get(ViewIds.side);
        tv_letter = get(ViewIds.tv_letter);
        topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(v -> {
            getActivity().finish();
        });
        topBar.setTitle("通讯录");

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter  = new ContactsAdapter();
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initEvents() {

        sideBar.setOnStrSelectCallBack((index, selectStr) -> {
            // Case-insensitive linear scan, so touching "a" matches a contact whose first letter
            // is "A". The first match wins, and with no match the list stays where it is.
            for (int i = 0; i < mContacts.size(); i++) {
                if (selectStr.equalsIgnoreCase(mContacts.get(i).getFirstLetter())) {
                    recyclerView.scrollToPosition(i);
                    return;

                }
            }
        });
        // append "#" after the existing index letters
        side.addLetter("#",side.letters.size());
        side.setOnLetterChangeListener(new com.study.base.country.SideBar.OnLetterChangeListener() {

            @Override
            public void onLetterChange(String letter) {
                tv_letter.setVisibility(View.VISIBLE);
                tv_letter.setText(letter);
                // Same search as the first bar. The label is updated before the scan, so it shows
                // the letter even when no contact starts with it.
                for (int i = 0; i < mContacts.size(); i++) {
                    if (letter.equalsIgnoreCase(mContacts.get(i).getFirstLetter())) {
                        recyclerView.scrollToPosition(i);
                        return;

                    }
                }
            }

            @Override
            public void onReset() {
                tv_letter.setVisibility(View.GONE);
            }
        });
    }
}

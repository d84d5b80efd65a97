/*
 * Contact picker: fetchData loads contacts through ContactsLoader, sorts them and shows them in
 * the delegate's list, then makes a tap on an item return that contact's name and phone to the
 * caller as the extras "name" and "mobile" with RESULT_OK before closing. Callers open it with
 * start, so the result reaches their onActivityResult under the request code they passed.
 */
package com.study.mine.activity;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.model.Contacts;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import app.calendar.ContactsLoader;
import app.store.ContactsDelegate;

import java.util.Collections;
import java.util.List;

@Route(name = "通讯录", path = "")
@ViewBinderRouter(dataBinder = {}, viewDelegate = ContactsDelegate.class)
public class ContactsActivity extends ActivityPresenter<ContactsDelegate> {


    @Override
    public void fetchData() {
        loadContacts();
        viewDelegate.adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            Contacts contacts = (Contacts) baseAdapter.getData().get(position);
            Intent intent = new Intent();
            intent.putExtra("name", contacts.getName());
            intent.putExtra("mobile", contacts.getTelPhone());
            // A result is set only on a tap; leaving with Back gives the caller Android's default
            // RESULT_CANCELED and no extras.
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    public final void loadContacts() {
        ContactsLoader loader = new ContactsLoader(viewDelegate.getActivity());
        List<Contacts> list = loader.getContacts();
        // Sorts the loader's list in place by Contacts' own compareTo, so the displayed order is
        // whatever that class defines.
        Collections.sort(list);
        viewDelegate.showContacts(list);
    }


    public static void start(AppCompatActivity from,int request) {
        from.startActivityForResult(new Intent(from,ContactsActivity.class),request);
        }


}

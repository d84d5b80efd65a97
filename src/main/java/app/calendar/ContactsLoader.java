/*
 * Reads every phone row from the contacts provider and turns each row into a Contacts entry
 * holding the display name and the number.
 */
package app.calendar;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.study.base.model.Contacts;

import java.util.ArrayList;
import java.util.List;

public class ContactsLoader {

    public Context context;
    public Uri phoneUri;

    public ContactsLoader(Context context) {
        this.context = context;
        this.phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
    }

    public List<Contacts> getContacts() {
        List<Contacts> contactsList = new ArrayList<>();
        // Only the number and display name columns are requested, with no selection or sort order.
        // Rows come from the Phone data table, so a contact with two numbers yields two entries.
        // Without contacts read permission the provider throws a SecurityException.
        Cursor cursor = context.getContentResolver().query(phoneUri, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME}, null, null, null);
        while (cursor.moveToNext()) {
            String name=cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            String phoneNum=cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            contactsList.add(new Contacts(name,phoneNum));
        }
        // The cursor is closed once all rows are copied into plain objects, so the returned list
        // does not depend on it.
        cursor.close();
        return contactsList;
    }
}

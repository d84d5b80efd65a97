/*
 * Shows contacts as rows holding a name and a phone number. BaseQuickAdapter inflates
 * item_contacts for each row and calls convert whenever a row is bound to an entry.
 */
package app.adapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.base.model.Contacts;
import com.study.mine.R;

public class ContactsAdapter extends BaseQuickAdapter<Contacts, BaseViewHolder> {

    public ContactsAdapter() {
        super(R.layout.item_contacts);
    }

    @Override
    protected void convert(BaseViewHolder holder, Contacts item) {
        holder.setText(R.id.tvName, item.getName());
        holder.setText(R.id.tvPhone, item.getTelPhone());
    }
}

/*
 * Binds addresses into item_address rows with name and phone, full address and a default tag.
 */
package app.mine.core.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.base.model.AddressList;
import com.study.mine.R;

/**
 * Address row: a tap on the row or on its edit button goes to the child click listener.
 */
public class AddressAdapter extends BaseQuickAdapter<AddressList, BaseViewHolder> {

    public AddressAdapter() {
        super(R.layout.item_address);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressList item) {
        // Name and phone are joined by two tab characters.
        holder.setText(R.id.tvNamePhone, item.getName() + "\t\t" + item.getPhone());
        AddressList.RegionBean region = item.getRegion();
        // Province, city, region and detail are run together with no separator; with no region the
        // line holds only the detail.
        holder.setText(R.id.tvAddress, (region == null ? "" : region.getProvince() + region.getCity() + region.getRegion()) + item.getDetail());
        // The default tag shows only when is_default is exactly 1.
        holder.getView(R.id.tvDefault).setVisibility(item.getIs_default() == 1 ? View.VISIBLE : View.GONE);
        holder.addOnClickListener(R.id.rootView, R.id.btnEditAddress);
    }
}

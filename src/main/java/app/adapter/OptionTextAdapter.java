package app.adapter;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Items are plain strings, each bound to tvOption with no other field.
 */
public class OptionTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public OptionTextAdapter() {
        super(ResourceIds.item_type_34);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(new int[]{ViewIds.rootView});
        helper.setText(ViewIds.tvOption, item);
    }
}

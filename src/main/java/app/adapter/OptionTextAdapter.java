/*
 * Shows plain strings as options in item_type_34 rows, colouring each one from the selected set of
 * positions. markSelected adds a position and redraws that row. resetSelection removes a position
 * only if the given text still matches, and setNewData clears all marks before new data arrives.
 */
package app.adapter;

import android.graphics.Color;
import android.widget.TextView;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OptionTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Holds row positions, not strings, and adding the same position twice has no further effect.
     */
    public final Set<Integer> selected = new HashSet<>();

    public OptionTextAdapter() {
        super(ResourceIds.item_type_34);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(new int[]{ViewIds.rootView});
        helper.setText(ViewIds.tvOption, item);
        TextView tvOption = helper.getView(ViewIds.tvOption);
        boolean marked = selected.contains(helper.getAdapterPosition());
        tvOption.setBackgroundColor(Color.parseColor(marked ? "#6C45FF" : "#ffffff"));
        tvOption.setTextColor(Color.parseColor(marked ? "#ffffff" : "#684328"));
    }

    @Override
    public void setNewData(List<String> data) {
        // Clearing first stops old positions from marking rows of the new list.
        selected.clear();
        super.setNewData(data);
    }

    public void markSelected(int position) {
        selected.add(position);
        notifyItemChanged(position);
    }

    /** Unmarks the pick at position if it still holds option. */
    public void resetSelection(int position, String option) {
        // With data ["a","b"], resetSelection(1,"b") unmarks and redraws row 1 if it was marked,
        // while resetSelection(1,"a") does nothing. A null option returns before getData().get is
        // reached.
        if (option != null && option.equals(getData().get(position)) && selected.remove(position)) {
            notifyItemChanged(position);
        }
    }
}

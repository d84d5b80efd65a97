/*
 * Holds one country row's flag, name and code views, looked up once from the item layout when the
 * holder is built, so binding code can set them without repeated lookups.
 */
package app.country;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resource.ViewIds;

public class CountryViewHolder extends RecyclerView.ViewHolder {

    public ImageView flagView;
    public TextView nameView;

    public TextView codeView;

    public CountryViewHolder(View itemView) {
        super(itemView);
        flagView = itemView.findViewById(ViewIds.iv_flag);
        nameView = itemView.findViewById(ViewIds.tv_name);
        codeView = itemView.findViewById(ViewIds.tv_code);
    }

}

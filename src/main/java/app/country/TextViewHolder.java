/*
 * Holder whose whole item view is itself the text view, so its root view is cast and kept.
 */
package app.country;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The item view passed in must be a TextView, or the cast below throws ClassCastException.
 */
public class TextViewHolder extends RecyclerView.ViewHolder {

    public final TextView textView;

    public TextViewHolder(View itemView) {
        super(itemView);
        this.textView = (TextView) itemView;
    }

}

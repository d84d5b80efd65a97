/*
 * Lists BookType35 sentences as outlined buttons whose stroke colour depends on position.
 * Positions 0 to 3 each get their own colour, and later positions reuse the first one. Touches on
 * each row are passed to an optional TouchListener.
 */
package app.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.model.BookType35;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SentenceAdapter extends BaseQuickAdapter<BookType35.DataBean, BaseViewHolder> {
    /**
     * May be null, in which case touches are ignored. The lambda reads this field when a touch
     * happens, so a listener set after binding still takes effect.
     */
    public TouchListener listener;

    public void setListener(TouchListener listener) {
        this.listener = listener;
    }

    public SentenceAdapter() {
        super(ResourceIds.item_type_35);
    }

    @Override
    public void convert(BaseViewHolder helper, BookType35.DataBean item) {
        View rootView = helper.getView(ViewIds.rootView);
        QMUIRoundButton tvOption = helper.getView(ViewIds.tvOption);
        tvOption.setText(item.getJuzi());
        // Position 4 and beyond fall to the else branch, which reuses position 0's colour;
        // position 5, for example, is outlined like position 0.
        if (helper.getAdapterPosition() == 0) {
            tvOption.setStrokeColors(ColorStateList.valueOf(Color.parseColor("#FFFDBCB2")));
        } else if (helper.getAdapterPosition() == 1) {
            tvOption.setStrokeColors(ColorStateList.valueOf(Color.parseColor("#FFFCAFD6")));
        } else if (helper.getAdapterPosition() == 2) {
            tvOption.setStrokeColors(ColorStateList.valueOf(Color.parseColor("#FFDEC1FF")));
        } else if (helper.getAdapterPosition() == 3) {
            tvOption.setStrokeColors(ColorStateList.valueOf(Color.parseColor("#FFBDCEFE")));
        } else {
            tvOption.setStrokeColors(ColorStateList.valueOf(Color.parseColor("#FFFDBCB2")));
        }

        // A new listener replaces the old one on every bind. Returning false leaves the touch
        // unconsumed, so the view's own handling still runs.
        rootView.setOnTouchListener((v, event) -> {
            if (listener != null) {
                listener.onTouch(v);
            }
            return false;
        });
    }

    /**
     * Receives the row's root view on every touch event, not only on taps.
     */
    public interface TouchListener {
        void onTouch(View v);
    }
}

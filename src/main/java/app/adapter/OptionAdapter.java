/*
 * Lists BookType16Option entries as buttons, reusing LetterAdapter's item_book_type6 layout. Each
 * entry is coloured by its show_bg flag, and taps on tvZm are reported as child clicks.
 */
package app.adapter;

import android.graphics.Color;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.model.BookType16Option;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OptionAdapter extends BaseQuickAdapter<BookType16Option, BaseViewHolder> {

    public OptionAdapter() {
        super(ResourceIds.item_book_type6);
    }

    @Override
    public void convert(BaseViewHolder helper, BookType16Option item) {
        helper.addOnClickListener(new int[]{ViewIds.tvZm});
        QMUIRoundButton tvZm = helper.getView(ViewIds.tvZm);
        tvZm.setText(item.getOption());
        // A value of 1 fills the button with purple and uses white text. Anything else gives white
        // with brown text. Both branches set both colours, so recycled rows stay consistent.
        if (item.getShow_bg() == 1) {
            tvZm.setBackgroundColor(Color.parseColor("#6C45FF"));
            tvZm.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tvZm.setBackgroundColor(Color.parseColor("#ffffff"));
            tvZm.setTextColor(Color.parseColor("#684328"));
        }
    }
}

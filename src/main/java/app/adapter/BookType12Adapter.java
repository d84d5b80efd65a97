/*
 * Binds each BookType12.DataBean into an item_type_12 cell: it sets the title, resizes cells in
 * the first half of the list, hides checked items, tints items flagged as max and flashes the
 * first cell. The flash relies on two public fields that persist across binds, firstId and
 * shouldAnimate, so callers who want it to play again must reset both.
 */
package app.adapter;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.model.BookType12;

import com.study.base.R;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BookType12Adapter extends BaseQuickAdapter<BookType12.DataBean, BaseViewHolder> {
    /**
     * Id of the item bound at position 0 while shouldAnimate was true; it is 0 until that first
     * bind.
     */
    public int firstId;
    public boolean shouldAnimate = true;

    public BookType12Adapter() {
        super(ResourceIds.item_type_12);
    }

    @Override
    public void convert(BaseViewHolder helper, BookType12.DataBean item) {
        // Taps on rootView reach the base adapter's child-click callback rather than the
        // item-click one.
        helper.addOnClickListener(new int[]{ViewIds.rootView});
        View root = helper.getView(ViewIds.root);
        QMUIRoundButton rlBg = helper.getView(ViewIds.rlBg);
        View rootView = helper.getView(ViewIds.rootView);

        TextView tvTitle1 = helper.getView(ViewIds.tvTitle1);
        tvTitle1.setText(item.getTitle());
        // Integer division splits the list: with 6 items, positions 0 to 2 become square dp_60
        // cells with a dp_50 bottom margin; with 5 items, only positions 0 and 1 do.
        if (helper.getAdapterPosition() < getItemCount() / 2) {
            int padding = mContext.getResources().getDimensionPixelSize(R.dimen.dp_60);
            int paddingBottom = mContext.getResources().getDimensionPixelSize(R.dimen.dp_50);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(padding, padding);
            params.setMargins(0, 0, 0, paddingBottom);
            root.setLayoutParams(params);
        }

        if (shouldAnimate) {
            if (helper.getAdapterPosition() == 0) {
                firstId = item.getId();
                YoYo.with(Techniques.Flash).repeat(2).repeatMode(ValueAnimator.REVERSE).duration(1200).playOn(rootView);
            }
            // When another position later binds an item whose id equals firstId, it flashes once
            // more and then turns off flashing for this adapter.
            if (helper.getAdapterPosition() != 0 && firstId == item.getId()) {
                YoYo.with(Techniques.Flash).repeat(2).repeatMode(ValueAnimator.REVERSE).duration(1200).playOn(rootView);
                shouldAnimate = false;
            }
        }
        // INVISIBLE keeps the cell's space, so the grid does not shift when an item is checked.
        if (item.isChecked()) {
            rootView.setVisibility(View.INVISIBLE);
        } else {
            rootView.setVisibility(View.VISIBLE);
        }
        // Both branches set a colour, so a recycled holder never keeps the previous item's tint;
        // the else colour has zero alpha.
        if (item.isMax()) {
            rlBg.setBackgroundColor(Color.parseColor("#FDC2D3"));
        } else {
            rlBg.setBackgroundColor(Color.parseColor("#00000000"));
        }
    }
}

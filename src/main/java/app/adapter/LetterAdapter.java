/*
 * Renders each BookType6 ZimuBean as a round button whose text is the item's zimu value. Items
 * with show_bg set to 1 get a filled style, and the rest get an outlined style. The first row can
 * also show a blinking overlay, tvAnim. Taps on tvZm go to the base adapter's child-click
 * callback.
 */
package app.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.model.BookType6;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LetterAdapter extends BaseQuickAdapter<BookType6.DataBean.ZimuBean, BaseViewHolder> {

    public LetterAdapter() {
        super(ResourceIds.item_book_type6);
    }

    /**
     * Loops the view's alpha between 1 and 0.1 and back, at 600 ms per pass, with no end. Nothing
     * in this class cancels it.
     */
    public final void startBlink(View view) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.1f);
        alpha.setRepeatCount(ValueAnimator.INFINITE);
        alpha.setRepeatMode(ValueAnimator.REVERSE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(alpha);
        animatorSet.setDuration(600);
        animatorSet.start();
    }

    @Override
    public void convert(BaseViewHolder helper, BookType6.DataBean.ZimuBean item) {
        helper.addOnClickListener(new int[]{ViewIds.tvZm});
        QMUIRoundButton tvAnim = helper.getView(ViewIds.tvAnim);
        QMUIRoundButton tvZm = helper.getView(ViewIds.tvZm);
        tvZm.setText(item.getZimu());
        // Hiding the overlay on every bind stops a recycled holder from showing it for a row other
        // than the first.
        tvAnim.setVisibility(View.GONE);
        // The overlay blinks only when the item at position 0 has its anim flag set.
        if (helper.getAdapterPosition() == 0 && item.isAnim()) {
            tvAnim.setVisibility(View.VISIBLE);
            startBlink(tvAnim);
        }

        // A show_bg of 1 gives a filled, borderless button. Any other value gives a white button
        // with a 3-wide outline.
        if (item.getShow_bg() == 1) {
            // Clearing the stroke removes any outline left on a recycled holder by the else
            // branch.
            tvZm.setStrokeData(0, null);
            tvZm.setBackgroundColor(Color.parseColor("#6C45FF"));
            tvZm.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tvZm.setStrokeData(3, ColorStateList.valueOf(Color.parseColor("#57361D")));
            tvZm.setBackgroundColor(Color.parseColor("#ffffff"));
            tvZm.setTextColor(Color.parseColor("#684328"));
        }
    }
}

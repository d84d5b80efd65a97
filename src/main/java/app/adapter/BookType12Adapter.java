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

import app.res.DimenIds;
import app.res.LayoutIds;
import app.res.ViewIds;
import f.g.a.c.a.a_2;
import f.g.a.c.a.b;

public class BookType12Adapter extends a_2<BookType12.DataBean, b> {
    public int firstId;
    public boolean shouldAnimate = true;

    public BookType12Adapter() {
        super(LayoutIds.item_type_12);
    }

    @Override
    public void a(b helper, BookType12.DataBean item) {
        helper.a(new int[]{ViewIds.rootView});
        View root = helper.a(ViewIds.root);
        QMUIRoundButton rlBg = helper.a(ViewIds.rlBg);
        View rootView = helper.a(ViewIds.rootView);

        TextView tvTitle1 = helper.a(ViewIds.tvTitle1);
        tvTitle1.setText(item.getTitle());
        // Integer division decides the first half: with 5 items 5 / 2 = 2, so positions 0 and 1
        // get the dp_60 square with a dp_50 bottom margin.
        if (helper.getAdapterPosition() < getItemCount() / 2) {
            int padding = w.getResources().getDimensionPixelSize(DimenIds.dp_60);
            int paddingBottom = w.getResources().getDimensionPixelSize(DimenIds.dp_50);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(padding, padding);
            params.setMargins(0, 0, 0, paddingBottom);
            root.setLayoutParams(params);
        }

        // Position 0 records its id and flashes. When that id shows up again at another position,
        // it flashes once more and animation stops for good. firstId starts at 0, so an item with
        // id 0 bound off position 0 first also ends it.
        if (shouldAnimate) {
            if (helper.getAdapterPosition() == 0) {
                firstId = item.getId();
                YoYo.with(Techniques.Flash).repeat(2).repeatMode(ValueAnimator.REVERSE).duration(1200).playOn(rootView);
            }
            if (helper.getAdapterPosition() != 0 && firstId == item.getId()) {
                YoYo.with(Techniques.Flash).repeat(2).repeatMode(ValueAnimator.REVERSE).duration(1200).playOn(rootView);
                shouldAnimate = false;
            }
        }
        // INVISIBLE keeps the slot's space, so checked items leave the layout of the others
        // unchanged.
        if (item.isChecked()) {
            rootView.setVisibility(View.INVISIBLE);
        } else {
            rootView.setVisibility(View.VISIBLE);
        }
        if (item.isMax()) {
            // Both branches set a colour, fully transparent when not max, so a recycled view does
            // not keep the highlight.
            rlBg.setBackgroundColor(Color.parseColor("#FDC2D3"));
        } else {
            rlBg.setBackgroundColor(Color.parseColor("#00000000"));
        }
    }
}

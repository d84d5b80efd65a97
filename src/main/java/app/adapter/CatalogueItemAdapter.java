/*
 * Binds one course catalogue entry to a row: title, cover image, HTML intro, a study-progress
 * label, and either a button or a lock overlay, chosen from the entry's exchange and free flags.
 * Taps on the button are reported as child clicks, so whatever listener is set on the adapter
 * decides what a tap does.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.model.CourseInfo;

import app.calendar.GlideImageLoader;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;

public class CatalogueItemAdapter extends BaseQuickAdapter<CourseInfo.MuluBean, BaseViewHolder> {
    public CatalogueItemAdapter() {
        super(ResourceIds.fragment_tutorials_catalogue_item);
    }

    @Override
    public void convert(BaseViewHolder holder, CourseInfo.MuluBean item) {
        // Registers btnFree for child clicks; without it an item-child click listener on the
        // adapter never hears taps on the button.
        holder.addOnClickListener(new int[]{ViewIds.btnFree});

        holder.setText(ViewIds.tvTitle, item.getTitle());
        QMUIRadiusImageView ivPic = (QMUIRadiusImageView) holder.getView(ViewIds.ivPic);
        GlideImageLoader.loadImage(mContext, item.getPic(), 0, ivPic);

        TextView tvIntro = holder.getView(ViewIds.tvIntro);
        TextView tvStudyProgress = holder.getView(ViewIds.tvStudyProgress);
        QMUIRoundButton btnFree = holder.getView(ViewIds.btnFree);
        btnFree.setChangeAlphaWhenPress(true);
        View rlLock = holder.getView(ViewIds.rlLock);

        // The intro is HTML and is rendered into tvIntro by RichText, bound to this adapter.
        RichTextConfig.RichTextConfigBuild richTextBuilder = RichText.fromHtml(item.getIntro());
        richTextBuilder.bind(this);
        richTextBuilder.autoFix(false);
        richTextBuilder.size(Integer.MAX_VALUE, Integer.MIN_VALUE);
        richTextBuilder.into(tvIntro);

        // Equal counts, including both being zero, show the finished label. Otherwise the ratio is
        // printed with no decimals, e.g. 1 of 3 gives 0.333, then 33.3, then "已学33%".
        if (item.getStudy_num() == item.getTotal_num()) {
            tvStudyProgress.setText("已学完");
        } else {
            float progress = (float) item.getStudy_num() / item.getTotal_num();
            tvStudyProgress.setText(String.format("已学%.0f", progress * 100) + "%");
        }

        // An exchanged item always shows the "去学习" button. Otherwise is_free 1 shows a free-trial
        // button, and 0 hides the button and shows the lock. Any other is_free value changes
        // neither view, so a recycled row keeps its earlier state.
        if (item.getIs_exchange() == 1) {
            btnFree.setText("去学习");
            btnFree.setBackgroundColor(Color.parseColor("#FFD325"));
            btnFree.setVisibility(View.VISIBLE);
            rlLock.setVisibility(View.GONE);
        } else {
            if (item.getIs_free() == 1) {
                btnFree.setText("免费体验");
                btnFree.setBackgroundColor(Color.parseColor("#F90909"));
                btnFree.setVisibility(View.VISIBLE);
                rlLock.setVisibility(View.GONE);
            } else if (item.getIs_free() == 0) {
                btnFree.setText("去学习");
                btnFree.setBackgroundColor(Color.parseColor("#FFD325"));
                btnFree.setVisibility(View.GONE);
                rlLock.setVisibility(View.VISIBLE);
            }
        }

        // Both branches set visibility because rows are recycled; only the row at adapter position
        // 0 shows the top view.
        View topView = holder.getView(ViewIds.topView);
        if (holder.getAdapterPosition() == 0) {
            topView.setVisibility(View.VISIBLE);
        } else {
            topView.setVisibility(View.GONE);
        }
    }
}

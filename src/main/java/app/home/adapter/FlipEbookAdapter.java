/*
 * Supplies chapter pages to an AdapterView through the BaseAdapter contract, with each item keyed
 * by its chapter's flip id. setChapters swaps the list and asks the view to redraw. Each page view
 * lays that chapter's pictures side by side in equal widths. A holder cached in the view's tag
 * lets recycled pages skip inflation and the container lookup.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.model.EBook;

import app.calendar.GlideImageLoader;
import app.resource.ResourceIds;
import app.resource.ViewIds;

import java.util.List;

public class FlipEbookAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Null until setChapters is called. While it is null, getCount and getItemId both return 0.
     */
    public List<EBook.DataBeanX.EbookBean.ChapterBean> chapters;
    public Context context;
    public LayoutInflater inflater;

    /**
     * With stable ids, the host identifies each page by its chapter's flip id across data changes,
     * so flip ids need to be unique per chapter.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    public FlipEbookAdapter(Context context2) {
        this.context = context2;
        this.inflater = LayoutInflater.from(context2);
    }

    public void setChapters(List<EBook.DataBeanX.EbookBean.ChapterBean> chapters2) {
        this.chapters = chapters2;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (this.chapters == null) {
            return 0;
        }
        return this.chapters.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the chapter.
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        if (this.chapters == null) {
            return 0;
        }
        return this.chapters.get(position).getFlip_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FlipViewHolder vh;
        if (convertView == null) {
            vh = new FlipViewHolder();
            // Inflated with attachToRoot false, because an AdapterView attaches its child views
            // itself.
            convertView = this.inflater.inflate(ResourceIds.item_flip_ebook, parent, false);
            vh.picContainer = (LinearLayout) convertView.findViewById(ViewIds.lyPic);
            QMUIRoundButton tvPageNum = (QMUIRoundButton) convertView.findViewById(ViewIds.tvPageNum);
            TextView tvTitle = (TextView) convertView.findViewById(ViewIds.tvTitle);
            convertView.setTag(vh);
        } else {
            vh = (FlipViewHolder) convertView.getTag();
        }
        List<String> pics = this.chapters.get(position).getPics();
        // Old pictures are removed first because a recycled page may still hold another chapter's
        // images.
        vh.picContainer.removeAllViews();
        for (int i = 0; i < pics.size(); i++) {
            ImageView iv = new ImageView(this.context);
            // A width of 0 with weight 1 splits the row evenly: three pictures each take a third,
            // two each take half, and every picture fills the full height.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, -1);
            lp.weight = 1.0f;
            iv.setAdjustViewBounds(true);
            GlideImageLoader.loadImage(this.context, pics.get(i), 0, iv);
            iv.setLayoutParams(lp);
            vh.picContainer.addView(iv);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public static class FlipViewHolder {
        public LinearLayout picContainer;

        public FlipViewHolder() {
        }
    }
}

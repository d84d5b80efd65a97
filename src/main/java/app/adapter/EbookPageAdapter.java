/*
 * ListView-style adapter that shows one image per page of a type-10 ebook list. setData swaps in
 * the list and notifies the view, and getCount treats a null list as empty. Item ids come from
 * each page's flip id and are declared stable. getView rebuilds the page image inside the recycled
 * container on every call.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.model.BookType10;

import app.calendar.GlideImageLoader;
import app.resource.ResourceIds;
import app.resource.ViewIds;

import java.util.List;

public class EbookPageAdapter extends BaseAdapter implements View.OnClickListener {
    public LayoutInflater inflater;
    public Context context;

    /**
     * Held by reference as passed to setData; null until the first call.
     */
    public List<BookType10.DataBean> dataList;

    public EbookPageAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<BookType10.DataBean> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the data bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Flip ids serve as item ids, which hasStableIds promises stay the same for the same page.
        return dataList == null ? 0 : dataList.get(position).getFlip_id();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a freshly inflated view gets a new holder; a recycled view brings its holder back
        // through the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(ResourceIds.item_flip_ebook_type10, parent, false);
            //父布局
            holder.imageContainer = (LinearLayout) convertView.findViewById(ViewIds.lyPic);
            QMUIRoundButton tvPageNum = convertView.findViewById(ViewIds.tvPageNum);
            TextView tvTitle = convertView.findViewById(ViewIds.tvTitle);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String pic = dataList.get(position).getPic();
        // The container is cleared first so that a recycled view never keeps an earlier page's
        // image beside the new one.
        holder.imageContainer.removeAllViews();
        ImageView imageView = new ImageView(context);
        // Width 0 with weight 1 lets the single image take the container's whole width, and its
        // height matches the container.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        imageView.setAdjustViewBounds(true);
        GlideImageLoader.loadImage(context, pic, 0, imageView);
        imageView.setLayoutParams(lp);
        holder.imageContainer.addView(imageView);

        return convertView;
    }


    /**
     * Caches only the image container, and it is stored as the view's tag.
     */
    public static class ViewHolder {
        public LinearLayout imageContainer;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}

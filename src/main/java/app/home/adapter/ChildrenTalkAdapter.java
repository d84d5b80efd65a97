/*
 * Renders feed posts with author, time, counters, text, one of several media blocks and an inline
 * list of comments. When convertPayloads gets an empty payload list it does a full bind. Any
 * non-empty payload refreshes only the like count and icon through updateLikes, so a like toggle
 * redraws just that part of the row. Comment lines call back to the registered
 * OnCommentClickListener, while taps on like, delete, recording and comment-count views go through
 * the adapter's child-click mechanism. addImages lays pictures out as one large square or as a
 * grid of square tiles.
 */
package app.home.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.study.base.helper.PicturePreviewHelper;
import com.study.base.model.ChildrenTalkList;
import com.study.base.store.TokenStore;

import app.calendar.GlideImageLoader;
import app.resource.DrawableRes;
import app.resource.ResourceIds;
import app.resource.ViewIds;

import java.util.List;

public class ChildrenTalkAdapter extends BaseQuickAdapter<ChildrenTalkList.ListBean, BaseViewHolder> {
    /**
     * Set through setListener. Comment lines call it directly on tap, so it must be set before any
     * comment line can be tapped.
     */
    public OnCommentClickListener listener;

    public interface OnCommentClickListener {
        /**
         * Receives the post id, the tapped comment, and the adapter position the row had when it
         * was bound.
         */
        void onCommentClick(String id, ChildrenTalkList.ListBean.CommentDataBean comment, int position);
    }

    public ChildrenTalkAdapter() {
        super(ResourceIds.item_children_talk);
    }

    public void setListener(OnCommentClickListener listener2) {
        this.listener = listener2;
    }

    @Override
    public void convertPayloads(BaseViewHolder holder, ChildrenTalkList.ListBean listBean, List<Object> payloads) {
        // Registered on every call, payload-only refreshes included.
        holder.addOnClickListener(ViewIds.tvLike, ViewIds.btnDel, ViewIds.btnRecording, ViewIds.tvComment);
        TextView btnDel = (TextView) holder.getView(ViewIds.btnDel);
        QMUIRadiusImageView imageView = (QMUIRadiusImageView) holder.getView(ViewIds.ivAvatar);
        TextView tvLike = (TextView) holder.getView(ViewIds.tvLike);
        if (payloads.isEmpty()) {
            GlideImageLoader.loadImage(mContext, listBean.getUser().getHead(), 0, (ImageView) imageView);
            holder.setText(ViewIds.tvName, listBean.getUser().getNick_name());
            holder.setText(ViewIds.tvTime, listBean.getAddtime());
            holder.setText(ViewIds.tvComment, listBean.getComments());
            holder.setText(ViewIds.tvShare, listBean.getShares());
            holder.setText(ViewIds.tvContent, listBean.getContent());
            // For other users' posts the delete button becomes INVISIBLE rather than GONE, so the
            // row keeps the same spacing whether or not the post belongs to the logged-in user.
            if (listBean.getUid().equals(TokenStore.getUserInfo().getId())) {
                btnDel.setVisibility(View.VISIBLE);
            } else {
                btnDel.setVisibility(View.INVISIBLE);
            }
            tvLike.setText(listBean.getLikes() + "");
            Drawable unlike = ContextCompat.getDrawable(mContext, DrawableRes.icon_children_talk_unlike);
            if (listBean.getIs_like() == 1) {
                unlike = ContextCompat.getDrawable(mContext, DrawableRes.icon_children_talk_liked);
            }
            unlike.setBounds(0, 0, unlike.getMinimumWidth(), unlike.getMinimumHeight());
            tvLike.setCompoundDrawables(unlike, null, null, null);
            QMUIRoundLinearLayout commentClick = (QMUIRoundLinearLayout) holder.getView(ViewIds.lyComment);
            LinearLayout image = (LinearLayout) holder.getView(ViewIds.lyImage);
            RelativeLayout video = (RelativeLayout) holder.getView(ViewIds.rlVideo);
            LinearLayout record = (LinearLayout) holder.getView(ViewIds.lyRecord);
            // The type value picks the media block: 1 shows the image grid, 2 the video area, 3
            // the voice button, and 4 hides all three. A value outside 1 to 4 leaves these three
            // visibilities as the recycled view last had them.
            if (listBean.getType().getValue() == 1) {
                image.setVisibility(View.VISIBLE);
                video.setVisibility(View.GONE);
                record.setVisibility(View.GONE);
                addImages(image, listBean.getImages());
            } else if (listBean.getType().getValue() == 2) {
                video.setVisibility(View.VISIBLE);
                image.setVisibility(View.GONE);
                record.setVisibility(View.GONE);
            } else if (listBean.getType().getValue() == 3) {
                record.setVisibility(View.VISIBLE);
                video.setVisibility(View.GONE);
                image.setVisibility(View.GONE);
                // The voice length is followed by two apostrophes as a seconds mark, so 12 becomes
                // 12''.
                holder.setText(ViewIds.btnRecording, listBean.getVoice_length() + "''");
            } else if (listBean.getType().getValue() == 4) {
                record.setVisibility(View.GONE);
                video.setVisibility(View.GONE);
                image.setVisibility(View.GONE);
            }
            // A null or empty comment list hides the comment box. Otherwise addComments rebuilds
            // its lines.
            if (listBean.getComment_data() == null || listBean.getComment_data().size() == 0) {
                commentClick.setVisibility(View.GONE);
            } else {
                commentClick.setVisibility(View.VISIBLE);
                addComments(commentClick, listBean, holder.getAdapterPosition());
            }
        }
        // Runs for both full and payload binds, so the like count and the liked or unliked icon
        // always match the current bean.
        updateLikes(listBean, tvLike);
    }

    @Override
    public void convert(BaseViewHolder holder, ChildrenTalkList.ListBean item) {
    }

    /**
     * Shows the like count as text, and picks the liked icon when is_like is 1 and the unliked
     * icon otherwise. Bounds are set to the drawable's minimum size because setCompoundDrawables
     * draws each drawable at its own bounds, and a fresh drawable's bounds are empty.
     */
    public final void updateLikes(ChildrenTalkList.ListBean listBean, TextView tvLike) {
        tvLike.setText(listBean.getLikes() + "");
        Drawable unlike = ContextCompat.getDrawable(mContext, DrawableRes.icon_children_talk_unlike);
        if (listBean.getIs_like() == 1) {
            unlike = ContextCompat.getDrawable(mContext, DrawableRes.icon_children_talk_liked);
        }
        unlike.setBounds(0, 0, unlike.getMinimumWidth(), unlike.getMinimumHeight());
        tvLike.setCompoundDrawables(unlike, null, null, null);
    }

    /**
     * Adds one 15sp TextView per comment, with 5dp of padding above and below. A comment with a
     * parent reads as the bold brown commenter name, a reply marker, the bold parent name, then
     * the content. A comment without a parent reads as name then content. Tapping a line passes
     * the post id, that comment and the bound position to the listener.
     */
    public final void addComments(QMUIRoundLinearLayout clComments, ChildrenTalkList.ListBean listBean, int adapterPosition) {
        List<ChildrenTalkList.ListBean.CommentDataBean> comments = listBean.getComment_data();
        // Clearing first matters because rows are recycled. Without it, lines from an earlier post
        // would stay above the new ones.
        clComments.removeAllViews();
        int size = comments.size();
        for (int i = 0; i < size; i++) {
            TextView tv = new TextView(mContext);
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP.
            tv.setTextSize(2, 15.0f);
            tv.setPadding(0, QMUIDisplayHelper.dp2px(mContext, 5), 0, QMUIDisplayHelper.dp2px(mContext, 5));
            clComments.addView(tv);
            if (comments.get(i).getParent() != null) {
                tv.setText(Html.fromHtml("<strong><font color=#946435>" + comments.get(i).getNick_name() + "</font></strong>" + " 回复 " + "<strong><font color=#946435>" + comments.get(i).getParent().getNick_name() + "</font></strong>" + "：" + comments.get(i).getContent()));
            } else {
                tv.setText(Html.fromHtml("<strong><font color=#946435>" + comments.get(i).getNick_name() + "</font></strong>" + "：" + comments.get(i).getContent()));
            }
            // Copied into a final local so each click handler keeps its own index.
            final int index = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChildrenTalkAdapter.this.listener.onCommentClick(listBean.getId(), comments.get(index), adapterPosition);
                }
            });
        }
    }

    /**
     * One image gives a single 190dp square that opens a preview of that picture. From 2 to 6
     * images gives rows of up to three square tiles. For example, 5 images make ceil(5/3) = 2
     * rows, the first holding indexes 0 to 2 and the second 3 and 4. With 2 or 3 images there is
     * one row and columnCount equals size. An empty list adds nothing. Tapping a grid tile opens
     * the preview on the whole list, starting at that tile's index.
     */
    public final void addImages(LinearLayout ly, List<String> images) {
        ly.removeAllViews();
        int size = images.size();
        if (size == 1) {
            ImageView iv = new ImageView(mContext);
            ly.addView(iv);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setLayoutParams(new LinearLayout.LayoutParams(QMUIDisplayHelper.dp2px(mContext, 190), QMUIDisplayHelper.dp2px(mContext, 190)));
            GlideImageLoader.loadImage(mContext, images.get(0), 0, iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PicturePreviewHelper.show(ChildrenTalkAdapter.this.mContext, images.get(0), iv);
                }
            });
            return;
        }
        if (size < 7) {
            int rowCount = (int) Math.ceil(((double) size) / 3.0d);
            int columnCount = 3;
            if (size < 4) {
                columnCount = size;
            }
            int index = 0;
            for (int i = 0; i < rowCount; i++) {
                LinearLayout subLy = new LinearLayout(mContext);
                LinearLayout.LayoutParams subLyLp = new LinearLayout.LayoutParams(-1, -2);
                // The 3dp gap under a row is added only when there are two rows.
                if (rowCount > 1) {
                    subLyLp.bottomMargin = QMUIDisplayHelper.dp2px(mContext, 3);
                }
                subLy.setLayoutParams(subLyLp);
                // 0 is LinearLayout.HORIZONTAL.
                subLy.setOrientation(0);
                ly.addView(subLy);
                // index carries on from the previous row instead of restarting, so columnCount
                // works as an absolute end index into images, not as a count per row.
                for (; index < columnCount; index++) {
                    ImageView iv2 = new ImageView(mContext);
                    iv2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GlideImageLoader.loadImage(mContext, images.get(index), 0, iv2);
                    // Every tile is square, a third of QMUIDisplayHelper.getScreenWidth(mContext) minus QMUIDisplayHelper.dp2px(mContext, 95), so
                    // row width does not depend on image count.
                    int wh = (QMUIDisplayHelper.getScreenWidth(mContext) - QMUIDisplayHelper.dp2px(mContext, 95)) / 3;
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(wh, wh);
                    // Every tile gets a 3dp right margin, including the last tile in its row.
                    lp.rightMargin = QMUIDisplayHelper.dp2px(mContext, 3);
                    iv2.setLayoutParams(lp);
                    subLy.addView(iv2);
                    final int position = index;
                    iv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PicturePreviewHelper.show(ChildrenTalkAdapter.this.mContext, images, iv2, images.size(), position);
                        }
                    });
                }
                // the second row holds the images from the fourth one to the last
                columnCount = size;
                index = 3;
            }
        }
    }
}

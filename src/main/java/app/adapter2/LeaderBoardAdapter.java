/*
 * Lists leaderboard entries below the top three, showing rank, nickname, minutes and avatar in
 * each row.
 */
package app.adapter2;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.base.model.LeaderBoard;
import com.study.mine.R;

import app.calendar.GlideImageLoader;

/**
 * Ranks from the fourth on; the first three are shown above the list.
 */
public class LeaderBoardAdapter extends BaseQuickAdapter<LeaderBoard, BaseViewHolder> {

    public LeaderBoardAdapter() {
        super(R.layout.item_leaderboard);
    }

    @Override
    public void convert(BaseViewHolder holder, LeaderBoard item) {
        // The rank comes from the row's position rather than the data: position 0 shows 4, and
        // position 6 shows 10.
        holder.setText(R.id.tvRank, String.valueOf(holder.getAdapterPosition() + 4));
        holder.setText(R.id.tvName, item.getNick_name());
        // Minutes get a 分钟 suffix, so 35 shows as 35分钟.
        holder.setText(R.id.tvTime, item.getMinute() + "分钟");
        GlideImageLoader.loadImage(mContext, item.getHead(), 0, (ImageView) holder.getView(R.id.ivAvatar));
    }
}

/*
 * Shows messages as rows that hold only a title, filled in item_message on each bind.
 */
package app.adapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.base.model.MessageList;
import com.study.mine.R;

public class MessageAdapter extends BaseQuickAdapter<MessageList, BaseViewHolder> {

    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    public void convert(BaseViewHolder holder, MessageList item) {
        holder.setText(R.id.tvTitle, item.getTitle());
    }
}

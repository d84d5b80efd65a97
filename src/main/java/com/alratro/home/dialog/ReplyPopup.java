/*
 * Shows an input sheet whose hint names the comment's author only when replying. On send it trims
 * the text, ignores it if blank, then dismisses itself and hands the text to the listener.
 */
package com.alratro.home.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.lxj.xpopup.core.BottomPopupView;
import com.study.base.model.ChildrenTalkList;

import app.resource.ResourceIds;
import app.resource.ViewIds;

/**
 * Bottom input for a comment on a post (replyTo null) or a reply to one comment.
 */
public class ReplyPopup extends BottomPopupView {
    /**
     * Null means a top-level comment on the post. Set it before onCreate, because the hint is read
     * only there.
     */
    public ChildrenTalkList.ListBean.CommentDataBean replyTo;
    public OnReplyListener listener;

    public interface OnReplyListener {
        void onReply(String content);
    }

    public ReplyPopup(Context context, ChildrenTalkList.ListBean.CommentDataBean replyTo, OnReplyListener listener) {
        super(context);
        this.replyTo = replyTo;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return ResourceIds.children_talk_reply_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText etContent = findViewById(ViewIds.etContent);
        if (replyTo != null) {
            etContent.setHint("回复 " + replyTo.getNick_name());
        }
        findViewById(ViewIds.btnSend).setOnClickListener(v -> {
            String content = etContent.getText().toString().trim();
            // Blank or whitespace-only input keeps the sheet open and calls nothing.
            if (TextUtils.isEmpty(content)) {
                return;
            }
            // The sheet is dismissed before the callback runs, and the listener receives the
            // trimmed text, not the raw input.
            dismiss();
            listener.onReply(content);
        });
    }
}

/*
 * A horizontal attach popup that shows one string: getImplLayoutId supplies its layout, and
 * onCreate writes the content field into that layout's text view.
 */
package com.study.asset.dialog;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.HorizontalAttachPopupView;

import app.resource.ResourceIds;
import app.resource.ViewIds;

public class TipsPopup extends HorizontalAttachPopupView {
    /**
     * Read only in onCreate, so it must be set before the popup is created; changing it afterwards
     * does not update the text already shown.
     */
    public String content;

    public TipsPopup(Context context) {
        super(context);
    }

    /**
     * The text is written into tvContent in onCreate(). The one-argument constructor leaves content null.
     */
    public TipsPopup(Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    public int getImplLayoutId() {
        return ResourceIds.pop_type_9; //在这里返回你的弹窗布局
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((TextView)findViewById(ViewIds.tvContent)).setText(content);
    }
}

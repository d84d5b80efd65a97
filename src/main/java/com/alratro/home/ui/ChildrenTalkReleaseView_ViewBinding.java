/*
 * Connects each view field of a ChildrenTalkReleaseView to the view with the matching id in an
 * inflated layout, and clears those fields on unbind. publishButton and mediaPicker are not
 * covered here, because initWidget creates them.
 */
package com.alratro.home.ui;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.resource.ViewIds;

public class ChildrenTalkReleaseView_ViewBinding implements Unbinder {
    public ChildrenTalkReleaseView target;

    /**
     * Finds each of the eleven ids under source and casts the view to the field's type; tvTime is
     * cast to QMUIRoundButton. findRequiredViewAsType throws, naming the field, if a view is
     * missing or has the wrong type, so the layout must contain them all.
     */
    public ChildrenTalkReleaseView_ViewBinding(ChildrenTalkReleaseView target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
        target.etContent = Utils.findRequiredViewAsType(source, ViewIds.etContent, "field 'etContent'", EditText.class);
        target.btnRecording = Utils.findRequiredViewAsType(source, ViewIds.btnRecording, "field 'btnRecording'", ImageView.class);
        target.btnImage = Utils.findRequiredViewAsType(source, ViewIds.btnImage, "field 'btnImage'", ImageView.class);
        target.btnVideo = Utils.findRequiredViewAsType(source, ViewIds.btnVideo, "field 'btnVideo'", ImageView.class);
        target.lyImage = Utils.findRequiredViewAsType(source, ViewIds.lyImage, "field 'lyImage'", LinearLayout.class);
        target.lyBottom = Utils.findRequiredViewAsType(source, ViewIds.lyBottom, "field 'lyBottom'", LinearLayout.class);
        target.lyRecording = Utils.findRequiredViewAsType(source, ViewIds.lyRecording, "field 'lyRecording'", LinearLayout.class);
        target.btnDelRecording = Utils.findRequiredViewAsType(source, ViewIds.btnDelRecording, "field 'btnDelRecording'", ImageView.class);
        target.chronometer = Utils.findRequiredViewAsType(source, ViewIds.chronometer, "field 'chronometer'", Chronometer.class);
        target.tvTime = Utils.findRequiredViewAsType(source, ViewIds.tvTime, "field 'tvTime'", QMUIRoundButton.class);


    }

    @Override
    public void unbind() {
        ChildrenTalkReleaseView target = this.target;
        // A second unbind finds target already null and throws, so the binding can be released
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so this binding stops holding the delegate even before the fields are
        // reset.
        this.target = null;

        // Sets every bound field to null; after this, refreshImages and initWidget would find no
        // views to work with.
        target.topBar = null;
        target.etContent = null;
        target.btnRecording = null;
        target.btnImage = null;
        target.btnVideo = null;
        target.lyImage = null;
        target.lyBottom = null;
        target.lyRecording = null;
        target.btnDelRecording = null;
        target.chronometer = null;
        target.tvTime = null;
    }
}

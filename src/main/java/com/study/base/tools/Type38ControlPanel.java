/*
 * Control panel for the video player whose content is its inflated layout, attached directly as
 * the panel's own children.
 */
package com.study.base.tools;

import android.content.Context;
import android.view.View;

import org.salient.artplayer.AbsControlPanel;

import app.resource.ResourceIds;

/**
 * Panel laid over the video: a back button (ivLeft) and a title (tvTitle), both wired by the screen.
 */
public class Type38ControlPanel extends AbsControlPanel {

    public Type38ControlPanel(Context context) {
        super(context);
        // Passing this as the root attaches the inflated views to the panel.
        View.inflate(context, ResourceIds.type_38_salient_layout_video_control_panel, this);
    }
}

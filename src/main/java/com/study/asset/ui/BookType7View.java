/*
 * A video screen. initWidget looks up the video view and the title button, then attaches a new
 * control panel whose start button gets a custom play icon. bindData sets the title, hands the
 * video URL to the video view and shows tips. The back arrow finishes the activity.
 */
package com.study.asset.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.model.BookType7;
import com.study.base.themvp.view.AppDelegate;

import app.feedback.AnswerFeedback;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.res.DrawableIds;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.salient.artplayer.VideoView;
import org.salient.artplayer.ui.ControlPanel;

/**
 * 视频
 */
public class BookType7View extends AppDelegate {

    @BindView(ViewIds.ivPrevious)
    public ImageView ivPrevious;
    @BindView(ViewIds.ivNext)
    public ImageView ivNext;

    public VideoView videoView;
    public ControlPanel controlPanel;
    public QMUIRoundButton titleButton;
    @BindView(ViewIds.placeholder)
    public View placeholder;

    /**
     * Needs videoView already set; initWidget looks it up just before calling this.
     */
    public final void initPlayer() {
        controlPanel = new ControlPanel(getActivity());
        videoView.setControlPanel(controlPanel);
        View startView = controlPanel.findViewById(ViewIds.start);
        // The instanceof check also fails for null, so the icon is skipped if the panel has no
        // start view or it is not an ImageView.
        if (startView instanceof ImageView) {
            ((ImageView) startView).setImageResource(DrawableIds.icon_home_video_play);
        }
    }

    /**
     * The null check lets this be called before initWidget has set videoView.
     */
    public void pauseVideo() {
        if (videoView != null) {
            videoView.g();
        }
    }

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_type_7;
    }

    @Override
    public void initEvents() {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == ViewIds.ivBack) {
                    getActivity().finish();
                }
            }
        }, ViewIds.ivBack);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        videoView = get(ViewIds.mVideoView);
        titleButton = get(ViewIds.tvTitle);

        initPlayer();
    }

    /**
     * Assumes initWidget has run and bean.getData() is not null.
     */
    public void bindData(BookType7 bean) {
        titleButton.setText(bean.getTitle());
        playVideo(bean.getData().getVideo());
        AnswerFeedback.showTips(getActivity(), placeholder, bean.getTips());
    }

    public final void playVideo(String url) {

        videoView.setUp(url);
        videoView.g();

    }
}

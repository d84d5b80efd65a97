/*
 * Plays one tutorial video. initWidget finds the video view and attaches a control panel whose
 * left icon, like the back button, closes the screen. loadVideo sets the video URL, calls g() and
 * posts the module completion event.
 */
package app.tutorial;

import android.view.View;
import android.widget.TextView;

import com.study.base.model.BookType38;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.tools.Type38ControlPanel;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.study.common.event.ModularCompleteEvent;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

import org.salient.artplayer.VideoView;

/**
 * 教程视频备用播放页
 */
public class VideoBackupDelegate extends AppDelegate {

    public Type38ControlPanel controlPanel;
    public VideoView videoView;
    public int recordId;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_type_38_backup;
    }

    @Override
    public void initEvents() {
        setOnClickListener(v -> {
            if (v.getId() == ViewIds.ivBack) {
                getActivity().finish();
            }
        }, ViewIds.ivBack);

    }

    @Override
    public void initWidget() {
        super.initWidget();

        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());

        videoView = (VideoView) get(ViewIds.mVideoView);
        initControlPanel();
    }

    public final void initControlPanel() {
        controlPanel = new Type38ControlPanel(getActivity());
        videoView.setControlPanel(controlPanel);

        TextView tvTitle = (TextView) controlPanel.findViewById(ViewIds.tvTitle);

        View ivLeft = controlPanel.findViewById(ViewIds.ivLeft);
        ivLeft.setOnClickListener(v -> getActivity().finish());
    }

    /**
     * Does nothing until initWidget has found the video view.
     */
    public void startVideo() {
        if (videoView != null) {
            videoView.g();
        }
    }

    /**
     * Needs initWidget to have run and data that holds a video entry. The completion event carries
     * recordId and is posted as soon as the video is set up, not when playback ends.
     */
    public void loadVideo(BookType38 data) {

        videoView.setUp(data.getData().getVideo());
        videoView.g();

        EventBus.getDefault().post(new ModularCompleteEvent(true, recordId));
    }
}

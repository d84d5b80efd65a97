/*
 * Plays a single teacher-talk video under a custom control panel. initWidget finds the video view
 * and attaches the panel, and initControlPanel wires the panel's title text and left icon.
 * showTalk then fills the title and the video source from a TeacherTalk, so initWidget must have
 * run before it.
 */
package app.home.fragment;

import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.study.base.model.TeacherTalk;
import com.study.base.tools.Type38ControlPanel;
import com.study.base.themvp.view.AppDelegate;

import app.resource.ResourceIds;
import app.resource.ViewIds;

import org.salient.artplayer.VideoView;

public class TeacherTalkFragment extends AppDelegate {

    public Type38ControlPanel controlPanel;
    public VideoView videoView;
    public TextView titleView;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_teacher_talk;
    }

    @Override
    public void initWidget() {
        super.initWidget();

        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());

        videoView = get(ViewIds.mVideoView);
        initControlPanel();

    }


    public final void initControlPanel() {
        controlPanel = new Type38ControlPanel(getActivity());
        videoView.setControlPanel(controlPanel);
        // The title lives inside the control panel rather than the fragment's root layout, so it
        // is looked up on the panel.
        titleView = controlPanel.findViewById(ViewIds.tvTitle);
        // The panel's left icon closes the host activity, just as ivBack does below.
        controlPanel.findViewById(ViewIds.ivLeft).setOnClickListener((view) -> {
            getActivity().finish();
        });
    }

    public void pausePlayer() {
        // Guards against a call made before initWidget has looked up the video view.
        if (videoView != null) {
            videoView.g();
        }
    }

    @Override
    public void initEvents() {
        setOnClickListener((view) -> {
            if (view.getId() == ViewIds.ivBack) {
                getActivity().finish();
            }
        }, ViewIds.ivBack);
    }


    public void showTalk(TeacherTalk teacherTalk) {
        titleView.setText(teacherTalk.getData().getTitle());
        videoView.setUp(teacherTalk.getData().getVideo());
        videoView.g();
    }
}

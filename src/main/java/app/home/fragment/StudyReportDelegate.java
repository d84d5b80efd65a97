/*
 * Shows a study report screen. initWidget finds the text views and the avatar, then fills the name
 * and avatar from the user info held by TokenStore; the back button finishes the activity.
 * showReport later fills in the minutes, word count and total minutes from a StudyReport, so it
 * must be called after initWidget.
 */
package app.home.fragment;

import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.study.base.model.StudyReport;
import com.study.base.model.UserInfo;
import com.study.base.themvp.view.AppDelegate;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import com.study.base.store.TokenStore;
import app.calendar.GlideImageLoader;

public class StudyReportDelegate extends AppDelegate {
    public QMUIRadiusImageView avatar;
    public TextView nameText, minuteText, wordNumText, totalMinuteText;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_gsjpk_study_report;
    }

    @Override
    public void initEvents() {
        setOnClickListener(view -> {
            if (view.getId() == ViewIds.btnBack) {
                getActivity().finish();
            }
        }, ViewIds.btnBack);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());

        nameText = get(ViewIds.tvName);
        minuteText = get(ViewIds.tvMinute);
        wordNumText = get(ViewIds.tvNum);
        totalMinuteText = get(ViewIds.tvTotalMinute);
        avatar = get(ViewIds.ivAvatar);

        // User info is read only once, at setup, so a later change in TokenStore does not update
        // the name or avatar.
        UserInfo userInfo = TokenStore.getUserInfo();
        nameText.setText(userInfo.getNick_name());
        GlideImageLoader.loadImage(getActivity(), userInfo.getHead(), 0, avatar);
    }

    /**
     * Only the three figures change here; the name and avatar stay as initWidget set them.
     */
    public void showReport(StudyReport report) {
        minuteText.setText(report.getMinute());
        wordNumText.setText(report.getWord_num());
        totalMinuteText.setText(report.getTotal_minute());
    }
}

/*
 * View delegate for completing the child's profile: it holds the nickname field plus three values
 * kept in public fields, birthday from a date picker, sex from the two radio buttons and
 * avatarPath from the image picker. initEvents must run after initWidget, since it attaches
 * listeners to the radio buttons found there.
 */
package com.study.main.ui;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.helper.CameraHelper;
import com.study.base.themvp.view.AppDelegate;

import app.calendar.GlideImageLoader;
import app.resource.ResourceIds;
import app.resource.ViewIds;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 完善信息: the child's nickname, birthday, sex (0 boy, 1 girl) and an optional avatar.
 */
public class PerfectInfoView extends AppDelegate {

    public QMUITopBar topBar;
    public EditText etNickName;
    public TextView tvDateBirth;
    public ImageView ivAvatar;
    public RadioButton rbBoy;
    public RadioButton rbGirl;

    // "" until picked
    public String birthday = "";
    public String avatarPath = "";
    /**
     * Starts at 0, the boy value, before either button is touched.
     */
    public int sex = 0;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_perfect_info;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        topBar = get(ViewIds.topBar);
        etNickName = get(ViewIds.etNickName);
        tvDateBirth = get(ViewIds.tvDateBirth);
        ivAvatar = get(ViewIds.ivAvatar);
        rbBoy = get(ViewIds.rbBoy);
        rbGirl = get(ViewIds.rbGirl);
    }

    @Override
    public void initEvents() {
        rbBoy.setOnCheckedChangeListener((v, checked) -> {
            if (checked) sex = 0;
        });
        rbGirl.setOnCheckedChangeListener((v, checked) -> {
            if (checked) sex = 1;
        });
    }

    public void showDatePicker() {
        // The picker shows year, month and day only, as the setType flags select, and the chosen
        // day becomes a zero-padded yyyy-MM-dd string that is both stored and shown.
        new TimePickerBuilder(getActivity(), (date, v) -> {
            birthday = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
            tvDateBirth.setText(birthday);
        }).setType(new boolean[]{true, true, true, false, false, false}).build().show();
    }

    // 0: from the album
    public void chooseAvatar() {
        CameraHelper cameraHelper = new CameraHelper(getActivity());
        cameraHelper.TakePictures(1, false, 0, null);
        cameraHelper.setCallback(images -> onImageSelected(images));
    }

    public final void onImageSelected(List<LocalMedia> images) {
        // A null or empty result leaves the previous avatar in place.
        if (images != null && images.size() > 0) {
            LocalMedia image = images.get(0);
            // Prefers the compressed file when the picker made one, otherwise the original's real
            // path.
            avatarPath = image.isCompressed() ? image.getCompressPath() : image.getRealPath();
            GlideImageLoader.loadImage(getActivity(), avatarPath, 0, ivAvatar);
        }
    }
}

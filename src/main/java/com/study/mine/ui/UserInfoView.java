/*
 * Builds the edit-profile screen: it fills the avatar, nickname, age, sex, grade and three
 * progress checkboxes from a UserIntro, and lets the user change the avatar, sex and grade through
 * bottom sheets. Each sheet writes its result into the public fields sex, grade or imagePath and
 * updates the matching label or image. Taps on the sex, grade and avatar rows are routed through
 * initEvents. showUserInfo must run before the grade sheet can open, because it supplies
 * gradeList.
 */
package com.study.mine.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.helper.CameraHelper;
import com.study.base.model.UserIntro;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.StatusBarHeightView;
import com.study.mine.R;

import app.calendar.GlideImageLoader;
import ui.drawables.DrawableIds;
import app.resource.ResourceIds;
import app.resource.ViewIds;

import java.util.List;

public class UserInfoView extends AppDelegate {

    @BindView(R.id.statusBarView)
    public StatusBarHeightView statusBarView;
    @BindView(R.id.topBar)
    public QMUITopBar topBar;
    @BindView(R.id.titleView)
    public LinearLayout titleView;
    @BindView(R.id.ivAvatar)
    public QMUIRadiusImageView ivAvatar;
    @BindView(R.id.etNickName)
    public EditText etNickName;
    @BindView(R.id.etAge)
    public EditText etAge;
    @BindView(R.id.tvSex)
    public TextView tvSex;
    @BindView(R.id.lySex)
    public LinearLayout lySex;
    @BindView(R.id.tvGrade)
    public TextView tvGrade;
    @BindView(R.id.lyGrade)
    public LinearLayout lyGrade;
    @BindView(R.id.rb1)
    public CheckBox rb1;
    @BindView(R.id.rb2)
    public CheckBox rb2;
    @BindView(R.id.rb3)
    public CheckBox rb3;
    @BindView(R.id.btnSave)
    public QMUIRoundButton btnSave;

    /**
     * Local file path of the most recently picked avatar image; it stays empty until an image is
     * chosen, and it is kept apart from avatarUrl, which holds the server value.
     */
    public String imagePath = "";
    /**
     * 0 means 男 and 1 means 女, matching both the item order in showSexDialog and the label mapping
     * in showUserInfo.
     */
    public int sex = 0;
    /**
     * Grade id, taken from the server data in showUserInfo or parsed from the tag of the tapped
     * grade sheet item.
     */
    public int grade = 0;
    /**
     * Stays null until showUserInfo runs; while it is null, showGradeDialog returns without
     * showing anything.
     */
    public List<UserIntro.GradeBean> gradeList = null;
    /**
     * Comma-separated tokens where "0", "1" and "2" stand for rb1, rb2 and rb3.
     */
    public String progress = "";
    public String avatarUrl;


    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        // The back button gets a freshly generated view id, and tapping it finishes the host
        // activity.
        topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(view -> {
            getActivity().finish();
        });
    }

    /**
     * The title is applied only when this is called, not during initWidget.
     */
    public void setTitle() {
        topBar.setTitle("个人信息");
    }

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_user_info;
    }

    @Override
    public void initEvents() {
        // One listener serves all three row ids and dispatches on the clicked view's id; a click
        // from any other id does nothing.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == ViewIds.lySex) {
                    showSexDialog();
                } else if (view.getId() == ViewIds.lyGrade) {
                    showGradeDialog();
                } else if (view.getId() == ViewIds.lyAvatar) {
                    showAvatarDialog();
                }
            }
        }, ViewIds.lySex, ViewIds.lyGrade, ViewIds.lyAvatar);
    }

    //修改头像
    public final void showAvatarDialog() {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getActivity());
        builder.setAllowDrag(true);
        builder.setAddCancelBtn(true);
        builder.setTitle("用户头像");
        // The tapped index is 0 for the album item and 1 for the camera item, following the
        // addItem order below, and is passed straight to openCamera. The sheet is closed 200 ms
        // later through a Handler tied to the current thread's looper.
        builder.setOnSheetItemClickListener((dialog, itemView, index, item) -> {
            openCamera(index);
            new Handler().postDelayed(() -> dialog.dismiss(), 200);
        });
        builder.addItem("从相册选择");
        builder.addItem("拍照");
        builder.build().show();
    }

    public final void openCamera(int index) {
        CameraHelper cameraHelper = new CameraHelper(getActivity());
        // The callback is registered right after the picker starts, and every result it delivers
        // goes to onImageSelected.
        cameraHelper.TakePictures(1, false, index, null);
        cameraHelper.setCallback(images -> onImageSelected(images));
    }

    public final void onImageSelected(List<LocalMedia> images) {
        // A null or empty list leaves both imagePath and the avatar unchanged.
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                // Path priority is the compressed path, then the original path if the image is
                // marked original, otherwise the real path. Each image overwrites imagePath and
                // reloads ivAvatar, so with several images the last one wins.
                if (images.get(i).isCompressed()) {
                    imagePath = images.get(i).getCompressPath();//压缩后路径
                } else {
                    if (images.get(i).isOriginal()) {//判断是否原图
                        imagePath = images.get(i).getOriginalPath();//原图路径
                    } else {
                        imagePath = images.get(i).getRealPath();//真实路径
                    }
                }
                GlideImageLoader.loadImage(getActivity(), imagePath, 0, ivAvatar);
            }
        }
    }

    //选择年级
    public final void showGradeDialog() {
        if (gradeList == null)
            return;
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getActivity());
        builder.setAllowDrag(false);
        builder.setAddCancelBtn(true);
        builder.setTitle("年级");
        // For example, a tag "A,5" sets grade to 5 and shows A as the label.
        builder.setOnSheetItemClickListener((dialog, itemView, index, item) -> {
            dialog.dismiss();
            // 选项标记的格式为 "名称,id"
            String[] parts = item.split(",");
            grade = Integer.parseInt(parts[1]);
            tvGrade.setText(parts[0]);
        });

        for (int i = 0; i < gradeList.size(); i++) {
            // The tag joins the name and the id with a comma so the click listener can split them
            // back apart.
            builder.addItem(gradeList.get(i).getName(), gradeList.get(i).getName() + "," + gradeList.get(i).getId());
        }
        builder.build().show();
    }

    //显示个人信息
    public void showUserInfo(UserIntro info) {
        // Storing the list here is what makes the grade sheet available.
        gradeList = info.getGrade();
        GlideImageLoader.loadImage(getActivity(), info.getData().getHead(), 0, ivAvatar);
        // The server avatar URL is kept separately; imagePath is not touched here.
        avatarUrl = info.getData().getHead();
        etNickName.setText(info.getData().getNick_name());
        etAge.setText(info.getData().getAge());
        sex = info.getData().getSex();
        // Any value other than 0 is shown as 女.
        tvSex.setText(sex == 0 ? "男" : "女");

        // A fixed table maps 0 to 7 onto labels; any other value leaves tvGrade's existing text
        // unchanged.
        grade = info.getData().getGrade();
        if (grade == 0) {
            tvGrade.setText("未选择");
        } else if (grade == 1) {
            tvGrade.setText("幼儿园");
        } else if (grade == 2) {
            tvGrade.setText("一年级");
        } else if (grade == 3) {
            tvGrade.setText("二年级");
        } else if (grade == 4) {
            tvGrade.setText("三年级");
        } else if (grade == 5) {
            tvGrade.setText("四年级");
        } else if (grade == 6) {
            tvGrade.setText("五年级");
        } else if (grade == 7) {
            tvGrade.setText("六年级");
        }

        progress = info.getData().getProgress();
        // A null or empty progress unchecks all three boxes.
        if (TextUtils.isEmpty(progress)) {
            rb1.setChecked(false);
            rb2.setChecked(false);
            rb3.setChecked(false);
        } else {
            // Tokens only ever check boxes and never uncheck them: "0,2" checks rb1 and rb3,
            // leaves rb2 as it was, and ignores any unknown token.
            String[] items = progress.split(",");
            for (int i = 0; i < items.length; i++) {
                if (items[i].equals("0"))
                    rb1.setChecked(true);
                else if (items[i].equals("1"))
                    rb2.setChecked(true);
                else if (items[i].equals("2"))
                    rb3.setChecked(true);
            }
        }
    }

    //选择性别
    public final void showSexDialog() {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getActivity());
        builder.setAllowDrag(false);
        builder.setAddCancelBtn(true);
        builder.setTitle("性别");
        builder.setOnSheetItemClickListener((dialog, itemView, index, item) -> {
            dialog.dismiss();
            // The index doubles as the sex code, so 男 at 0 and 女 at 1 line up with showUserInfo;
            // the item tag is the label shown.
            sex = index;
            tvSex.setText(item);
        });
        builder.addItem("男", "男");
        builder.addItem("女", "女");
        builder.build().show();
    }
}

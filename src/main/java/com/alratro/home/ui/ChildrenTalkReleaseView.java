/*
 * Builds the screen for composing a post. It has a transparent top bar with back and publish
 * buttons, a text input, media buttons, and a grid of picked images whose paths are kept in
 * imagePaths. refreshImages() rebuilds the whole grid from imagePaths on each call, and disables
 * the recording and video buttons while any image is selected. Each tile's delete icon removes its
 * path and calls refreshImages() again, so the grid always follows the list.
 */
package com.alratro.home.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.themvp.view.AppDelegate;

import app.resource.DrawableRes;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.calendar.AudioRecorder;
import app.calendar.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ChildrenTalkReleaseView extends AppDelegate {

    @BindView(ViewIds.topBar)
    public QMUITopBar topBar;
    @BindView(ViewIds.etContent)
    public EditText etContent;
    @BindView(ViewIds.btnRecording)
    public ImageView btnRecording;
    @BindView(ViewIds.btnImage)
    public ImageView btnImage;
    @BindView(ViewIds.btnVideo)
    public ImageView btnVideo;
    @BindView(ViewIds.lyImage)
    public LinearLayout lyImage;
    @BindView(ViewIds.lyBottom)
    public LinearLayout lyBottom;
    @BindView(ViewIds.lyRecording)
    public LinearLayout lyRecording;
    @BindView(ViewIds.btnDelRecording)
    public ImageView btnDelRecording;
    @BindView(ViewIds.chronometer)
    public Chronometer chronometer;  //时间
    @BindView(ViewIds.tvTime)
    public QMUIRoundButton tvTime;  //时间


    /**
     * Added to the top bar in initWidget rather than bound from the layout; it is null before
     * initWidget.
     */
    public Button publishButton;

    /**
     * Created in initWidget with the argument 1.
     */
    public AudioRecorder mediaPicker;

    //图片路径集合
    public List<String> imagePaths=new ArrayList<>();


    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_children_talk_release;
    }


    @Override
    public void initEvents() {

    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());


        topBar.setTitle("发布");

        topBar.addLeftImageButton(DrawableRes.icon_back_black,
                QMUIViewHelper.generateViewId()).setOnClickListener(v -> getActivity().finish());
        // "#00000000" is fully transparent, so the layout behind the bar shows through.
        topBar.setBackgroundColor(Color.parseColor("#00000000"));
        publishButton = topBar.addRightTextButton("发布", QMUIViewHelper.generateViewId());
        publishButton.setTextColor(Color.parseColor("#FE7802"));

        mediaPicker = new AudioRecorder(1);


    }







    /**
     *刷新已选择的图片
     */
    public void refreshImages() {

        //已选图片时禁用录音和视频按钮
        if (imagePaths.size() > 0) {
            btnRecording.setEnabled(false);
            btnVideo.setEnabled(false);
        } else {
            btnRecording.setEnabled(true);
            btnVideo.setEnabled(true);
        }

        // The container is cleared and refilled on every call, so old tiles and their delete
        // listeners never pile up.
        lyImage.setVisibility(ImageView.VISIBLE);

        lyImage.removeAllViews();

        int size = imagePaths.size();

        // c is the number of rows, ceil(size / 3): 5 images give 2 rows, and 0 images give 0 rows,
        // which leaves the container empty.
        int c = (int) Math.ceil(1.0 * size / 3);

        // p is the end index of the first row: 3, or size when there are fewer than 4 images.
        int p = 3;
        if (size < 4) {
            p = size;
        }


        // i is shared across rows, so each row carries on from where the previous one stopped.
        int i = 0;


        for (int ii = 0; ii < c; ii++) {
            LinearLayout linearLayout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Rows get a 6 dp bottom gap only when there is more than one row.
            if (c > 1) {
                params.bottomMargin = QMUIDisplayHelper.dp2px(getActivity(), 6);
            }

            linearLayout.setLayoutParams(params);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            lyImage.addView(linearLayout);


            for (; i < p; i++) {
                View imageItemView = LayoutInflater.from(getActivity()).inflate(ResourceIds.item_children_talk_release_image, null);

                QMUIRadiusImageView ivPic = imageItemView.findViewById(ViewIds.ivPic);
                ImageView ivDel = imageItemView.findViewById(ViewIds.ivDel);

                GlideImageLoader.loadImage(getActivity(), imagePaths.get(i),0, ivPic);

                // Each tile is a square one third of the screen width minus 62 dp; a 1080 px
                // screen at density 3 gives (1080 - 186) / 3 = 298 px.
                int width = (QMUIDisplayHelper.getScreenWidth(getActivity()) - QMUIDisplayHelper.dp2px(getActivity(), 46 + 16)) / 3;

                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(width, width);
                itemParams.rightMargin = QMUIDisplayHelper.dp2px(getActivity(), 6);

                imageItemView.setLayoutParams(itemParams);

                linearLayout.addView(imageItemView);
// Copies the index for the lambda; it stays correct because every deletion rebuilds the grid with
// fresh indices.
int finalI=i;
                ivDel.setOnClickListener(v -> {
                    imagePaths.remove(finalI);
                    refreshImages();
                });
            }

            // After the first row, the next row starts at index 3 and runs to size; with 5 images,
            // row one holds indices 0 to 2 and row two holds 3 and 4.
            i = 3;

            p = size;
        }


    }


    public void initMediaPicker() {}


}

/*
 * A key-point screen that steps through a list of items one at a time. `bindBookInfo` draws the
 * item at `currentIndex`: a page label, English and Chinese titles, and a row of image cards. It
 * then plays the book-level audio. The next button advances the index and redraws until the last
 * item. The play button plays the current item's own audio, and back asks for confirmation in a
 * dialog. `bookInfo`, `currentIndex` and `audioPlayer` are shared by these paths, and
 * `bindBookInfo` has to run before any click, because the handlers read `bookInfo`.
 */
package com.alratro.home.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.kongzue.dialog.v3.CustomDialog;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.model.KeyPointBookInfoDetails;
import com.study.base.themvp.view.AppDelegate;

import app.calendar.AudioPlayer;
import app.calendar.GlideImageLoader;
import app.calendar.ToastUtils;
import app.resource.ResourceIds;
import app.resource.ViewIds;

public class KeyPointView extends AppDelegate {

    @BindView(ViewIds.tvPage)
    public QMUIRoundButton tvPage;

    @BindView(ViewIds.tvTitleEn)
    public TextView tvTitleEn;

    @BindView(ViewIds.tvTitleCn)
    public TextView tvTitleCn;

    @BindView(ViewIds.lyPic)
    public LinearLayout lyPic;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_key_point;
    }


    @Override
    public void initEvents() {
        setOnClickListener(v -> {
            if (v.getId() == ViewIds.btnBack) {
                showExitDialog();
            } else if (v.getId() == ViewIds.btnNext) {
                nextQuestion();
            } else if (v.getId() == ViewIds.ivPlay) {
                // Plays the current item's own track, while `bindBookInfo` plays the book-level
                // track from `data.getMusic()`.
                playMusic(bookInfo.getData().get(currentIndex).getMusic());
            }
        }, ViewIds.btnBack, ViewIds.btnNext, ViewIds.ivPlay);
    }

    /**
     * At the last index it only shows a toast and stays put. Otherwise it moves forward one item
     * and redraws the whole view, which also restarts the book-level audio.
     */
    public final void nextQuestion() {
        if (bookInfo.getData().size() - 1 == currentIndex) {
            ToastUtils.showToast("已是最后一题了");
            return;
        }
        currentIndex++;
        bindBookInfo(bookInfo);
    }

    /**
     * A zero-based index into `bookInfo.getData()`. Only `nextQuestion` changes it, and only
     * upward.
     */
    public int currentIndex = 0;

    @Override
    public void initWidget() {
        super.initWidget();

        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
    }


    public void showExitDialog() {
        // Inflates the `key_point_exit_tip` layout. Continue only closes the dialog; exit closes
        // it and then finishes the activity.
        CustomDialog.show(getActivity(), ResourceIds.key_point_exit_tip, (CustomDialog dialog, View v) -> {
            View btnExit = v.findViewById(ViewIds.btnExit);
            View btnContinue = v.findViewById(ViewIds.btnContinue);
            btnContinue.setOnClickListener(view -> {
                dialog.doDismiss();
            });
            btnExit.setOnClickListener(view -> {
                dialog.doDismiss();
                getActivity().finish();
            });
        });
    }

    public KeyPointBookInfoDetails bookInfo;
    public AudioPlayer audioPlayer;


    public void bindBookInfo(KeyPointBookInfoDetails data) {
        bookInfo = data;
        // A null or empty item list returns before anything is drawn or played.
        if (data.getData() == null || data.getData().size() == 0) return;
        // Java evaluates left to right, so `currentIndex + 1` is added as numbers before the text
        // is joined. For example, index 0 of 5 items gives "1/5".
        tvPage.setText(currentIndex + 1 + "/" + data.getData().size());
        tvTitleEn.setText(data.getData().get(currentIndex).getTitle());
        tvTitleCn.setText(data.getData().get(currentIndex).getChinese());
        if (data.getData() != null && data.getData().size() > 0) {
            // Clears the previous item's cards so they do not pile up when `nextQuestion` redraws.
            lyPic.removeAllViews();
            LinearLayout.LayoutParams layoutParams;
            for (int i = 0; i < data.getData().get(currentIndex).getKapian().size(); i++) {
                QMUIRadiusImageView imageView = new QMUIRadiusImageView(getActivity());
                GlideImageLoader.loadImage(getActivity(), data.getData().get(currentIndex).getKapian().get(i), 0, imageView);
                imageView.setBorderWidth(QMUIDisplayHelper.dp2px(getActivity(), 8));
                imageView.setBorderColor(Color.parseColor("#ffffff"));
                imageView.setCornerRadius(QMUIDisplayHelper.dp2px(getActivity(), 20));
                layoutParams = new LinearLayout.LayoutParams(0, 0);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                // The second card is larger and has margins on both sides. For example, three
                // cards come out as 114dp, 169dp with 65dp on each side, then 114dp.
                if (i == 1) {
                    layoutParams.height = QMUIDisplayHelper.dp2px(getActivity(), 169);
                    layoutParams.width = QMUIDisplayHelper.dp2px(getActivity(), 169);
                    layoutParams.leftMargin = QMUIDisplayHelper.dp2px(getActivity(), 65);
                    layoutParams.rightMargin = QMUIDisplayHelper.dp2px(getActivity(), 65);
                } else {
                    layoutParams.height = QMUIDisplayHelper.dp2px(getActivity(), 114);
                    layoutParams.width = QMUIDisplayHelper.dp2px(getActivity(), 114);
                }
                imageView.setLayoutParams(layoutParams);
                lyPic.addView(imageView);
            }
        }
//        play
        playMusic(data.getMusic());
    }


    /**
     * Each call stops and releases the previous AudioPlayer, then creates a new one and keeps it.
     */
    public final void playMusic(String path) {
        if (audioPlayer != null) {
            audioPlayer.stopPlayer();
            audioPlayer.player.release();
        }
        audioPlayer = new AudioPlayer(path);
        audioPlayer.startPlayer();
    }
}

/*
 * Modal dialog for a read-aloud question. It shows a picture, a title and the right and wrong
 * texts, and lets the user replay both the standard recording and their own. onCreate sets the
 * layout, then initView wires up the views. playAudio shares one MediaPlayer between both
 * recordings and swaps the tapped icon while it plays, and dismiss stops and releases that player.
 * Back and all other keys are swallowed, so the close button is the only way out.
 */
package app.dialog;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.calendar.GlideImageLoader;
import app.res.DrawableIds;
import app.resource.ResourceIds;
import com.study.base.R;
import app.resource.ViewIds;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.io.IOException;

/**
 * 绘本类型9-点读题对话框:显示选择的答案，以及正确答案
 */
public class PronunciationDialog extends Dialog {
    public AppCompatActivity activity;

    public String picUrl;     //图标
    public String title;
    public String standardAudioUrl;    //标准语音
    public String yourAudioUrl;        //你的语音
    public String rightText;
    public String wrongText;

    /**
     * Created lazily by playAudio and set back to null by dismiss, so a later play starts with a
     * new player.
     */
    public MediaPlayer mediaPlayer = null;

    public ImageView yourIcon;
    public ImageView standardIcon;

    public PronunciationDialog(AppCompatActivity activity, String picUrl, String title, String standardAudioUrl, String yourAudioUrl, String rightText, String wrongText) {
        super(activity, R.style.commDialog);
        this.activity = activity;
        this.picUrl = picUrl;
        this.title = title;
        this.standardAudioUrl = standardAudioUrl;
        this.yourAudioUrl = yourAudioUrl;
        this.rightText = rightText;
        this.wrongText = wrongText;
    }

    public final void initView() {
        Window window = getWindow();
        //设置窗口宽度约为屏幕宽度的一半
        WindowManager.LayoutParams params = window.getAttributes();
        // Integer division drops the remainder before doubling, e.g. a 1082 px screen gives 270 *
        // 2 = 540 px.
        int width = QMUIDisplayHelper.getScreenWidth(activity) / 4 * 2;
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        window.setDimAmount(0.7f);
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        // Together with the key listener below, this leaves btnClose as the only way to close the
        // dialog from the UI.
        setCancelable(false);
        //拦截所有按键，返回键不能关闭对话框
        setOnKeyListener((dialog, keyCode, event) -> {
            return true;
        });
        ImageView ivPic = findViewById(ViewIds.ivPic);
        TextView tvTitle = findViewById(ViewIds.tvTitle);
        TextView tvRightText = findViewById(ViewIds.tvRight);
        TextView tvWrongText = findViewById(ViewIds.tvWrong);
        yourIcon = findViewById(ViewIds.ivYourPronunciation);
        standardIcon = findViewById(ViewIds.ivStandardPronunciation);
        TextView tvStandardPronunciationText = findViewById(ViewIds.tvStandardPronunciation);
        TextView tvYourPronunciationText = findViewById(ViewIds.tvYourPronunciation);
        View btnClose = findViewById(ViewIds.btnClose);

        GlideImageLoader.loadImage(activity, picUrl, 0, ivPic);
        tvTitle.setText(title);
        tvRightText.setText(rightText);
        tvWrongText.setText(wrongText);

        //监听点击关闭事件
        btnClose.setOnClickListener(v -> {
            dismiss();
        });

        //监听点击播放标准语音
        standardIcon.setOnClickListener(view -> {
            // Each play trigger is skipped when its URL is null or empty, so playAudio is only
            // asked for a recording that has a URL.
            if (!TextUtils.isEmpty(standardAudioUrl)) {
                playAudio(1);
            }
        });
        tvStandardPronunciationText.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(standardAudioUrl)) {
                playAudio(1);
            }
        });
        //监听点击播放自己的语音
        yourIcon.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(yourAudioUrl)) {
                playAudio(2);
            }
        });
        tvYourPronunciationText.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(yourAudioUrl)) {
                playAudio(2);
            }
        });
    }

    @Override
    public void dismiss() {
        // 判断mp是否在播放
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                // stop is called only while the player is playing; release then frees the player
                // whatever its state.
                mediaPlayer.stop(); // 停止播放
            }
            // 释放资源
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView runs, because its findViewById calls need these
        // views.
        setContentView(ResourceIds.type9_dialog);
        initView();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * 播放录音
     *
     * @param type 1 播放标准   2 播放你自己的
     */
    public final void playAudio(int type) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // reset puts the player back in the idle state, the only state where setDataSource is
        // allowed, so the same player can switch between recordings.
        mediaPlayer.reset();    //会将播放器内部状态重新恢复到未初始化的状态
        try {
            if (type == 1) {
                mediaPlayer.setDataSource(standardAudioUrl);
            } else if (type == 2) {
                mediaPlayer.setDataSource(yourAudioUrl);
            }
            // Preparation runs asynchronously, and the listeners attached below receive the
            // prepared and completion events. On an IOException the stack trace is printed and
            // prepareAsync is never reached.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Playback starts once the player is prepared, and the chosen recording's icon switches to
        // the playing image.
        mediaPlayer.setOnPreparedListener(mediaPlayer1 -> {
            if (!mediaPlayer1.isPlaying()) {
                mediaPlayer1.start();
                if (type == 1) {
                    standardIcon.setImageResource(DrawableIds.icon_recod_dialog_2);
                } else if (type == 2) {
                    yourIcon.setImageResource(DrawableIds.icon_recod_dialog_2);
                }
            }
        });
        // When playback ends, the same icon switches back to the idle image.
        mediaPlayer.setOnCompletionListener(mediaPlayer1 -> {
            if (type == 1) {
                standardIcon.setImageResource(DrawableIds.icon_recod_dialog_1);
            } else if (type == 2) {
                yourIcon.setImageResource(DrawableIds.icon_recod_dialog_1);
            }
        });
    }
}

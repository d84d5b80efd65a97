/*
 * Shows answer feedback: a short tip popup anchored to a view, a star rating dialog for a numeric
 * score, success or failure dialogs with a randomly picked phrase, and a loading dialog. The
 * score, result and feedback dialogs pass their phrase to playFeedbackAudio. That method maps the
 * phrase to a clip URL from the stored Audio data and plays it on the one static player, and it
 * can close the dialog when the clip ends. Because the player is shared, a new clip cuts off the
 * previous one, and the dialogs' dismiss listeners tear it down as noted on the field.
 */
package app.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.v3.CustomDialog;
import com.study.asset.dialog.TipsPopup;
import com.study.base.model.Audio;

import app.res.DrawableIds;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.dialog.PronunciationDialog;
import app.dialog.UploadRecordDialog;
import app.study.common.event.ModularCompleteEvent;
import com.study.base.store.TokenStore;
import com.lxj.xpopup.XPopup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * 答题结果反馈工具类
 * 统一处理 Tips 浮窗、结果弹窗（正确/错误）、分数弹窗等反馈展示
 */
public class AnswerFeedback {

    /**
     * Created lazily by playFeedbackAudio and reused across calls. The score dialog frees and
     * nulls it on dismiss whenever it is set. The result and feedback dialogs clear it only if it
     * is still playing.
     */
    public static MediaPlayer player;
    /**
     * Holds only the dialog from the latest showLoadingDialog call, so after a second call
     * dismissLoadingDialog reaches only the newer one.
     */
    public static UploadRecordDialog loadingDialog;
    public static MediaPlayer tipPlayer;

    /**
     * 显示 Tips 浮窗（自动 2 秒消失）
     */
    public static void showTips(Context context, View anchorView, String text) {
        XPopup.Builder builder = new XPopup.Builder(context);
        builder.d(false);
        builder.c(Boolean.valueOf(false));
        builder.atView(anchorView);
        builder.c(false);
        builder.b(false);
        TipsPopup popup = new TipsPopup(context, text);
        // Handing the popup to the builder applies the anchor and options set above. Its 2000 ms
        // dismiss timer is scheduled before it is shown.
        builder.asCustom(popup);
        popup.delayDismiss(2000L);
        popup.show();
    }

    /**
     * 显示带重播按钮的 Tips 浮窗（3 秒后可重播）
     */
    public static void showTipsWithReplay(Context context, View anchorView,
                                          android.widget.ImageView replayBtn, String text, String audioUrl) {
        // Hidden at the start of every run, including replays, so it cannot be tapped while a tip
        // is on screen.
        replayBtn.setVisibility(View.GONE);
        XPopup.Builder builder = new XPopup.Builder(context);
        builder.d(false);
        builder.c(Boolean.valueOf(false));
        builder.atView(anchorView);
        builder.c(false);
        builder.b(false);
        TipsPopup popup = new TipsPopup(context, text);
        builder.asCustom(popup);
        popup.show();
        // After 3000 ms the popup closes and the callback runs. The callback stops the tip player
        // if it is playing, releases it, and then shows the replay button again.
        popup.delayDismissWith(3000L, () -> {
            if (tipPlayer != null) {
                if (tipPlayer.isPlaying()) {
                    tipPlayer.stop();
                }
                tipPlayer.release();
            }
            replayBtn.setVisibility(View.VISIBLE);
        });
        // A tap reruns this method with the same arguments. The button hides, a new popup shows,
        // and this listener is replaced by an identical one, so each replay restarts the 3-second
        // cycle.
        replayBtn.setOnClickListener(v -> {
            showTipsWithReplay(context, anchorView, replayBtn, text, audioUrl);
        });
    }

    /**
     * 显示分数弹窗
     */
    public static void showScoreDialog(AppCompatActivity activity, double score) {
        // Read once and captured by the dialog callback. It must be non-null, because each of the
        // three phrases below makes playFeedbackAudio dereference it.
        Audio dataBean = TokenStore.getAudio();
        CustomDialog.show(activity, ResourceIds.score_dialog,
                (dialog, v) -> {
                    android.widget.ImageView ivScore = v.findViewById(ViewIds.ivScore);
                    // A score of 8 or more gives three stars and Amazing. At least 6 but below 8
                    // gives two stars and Nice. Anything else, including negatives and NaN (every
                    // comparison with NaN is false), gives one star and Cheer up. For example, 7.5
                    // fails the first test and passes the second. The true flag closes the dialog
                    // when the clip finishes.
                    if (score >= 8) {
                        ivScore.setImageResource(DrawableIds.type_10_star_3);
                        playFeedbackAudio("Amazing", dataBean, dialog, true);
                    } else if (score < 8 && score >= 6) {
                        ivScore.setImageResource(DrawableIds.type_10_star_2);
                        playFeedbackAudio("Nice", dataBean, dialog, true);
                    } else {
                        ivScore.setImageResource(DrawableIds.type_10_star_1);
                        playFeedbackAudio("Cheer up", dataBean, dialog, true);
                    }
                })
                .setOnDismissListener(() -> {
                    // A released MediaPlayer cannot be used again, so the field is nulled and
                    // playFeedbackAudio builds a fresh one next time.
                    if (player != null) {
                        if (player.isPlaying()) {
                            player.stop();
                        }
                        player.release();
                        player = null;
                    }
                });
    }

    public static void showLoadingDialog(AppCompatActivity activity) {
        loadingDialog = new UploadRecordDialog(activity);
        loadingDialog.show();
    }

    public static void dismissLoadingDialog() {
        // Does nothing if no dialog was shown yet or the current one is already closed. The
        // reference is kept either way.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示跟读信息弹窗（PronunciationDialog）
     */
    public static void showInfoDialog(AppCompatActivity activity, String picUrl, String title,
                                      String answer, String youAnswer, String normalAudio, String youAudio) {
        new PronunciationDialog(activity, picUrl, title, answer, youAnswer, normalAudio, youAudio).show();
    }

    /**
     * 显示结果弹窗（成功/失败）
     */
    public static void showResultDialog(AppCompatActivity activity, int type, boolean toNext, int position) {
        // These words must match the strings checked in playFeedbackAudio exactly. Otherwise the
        // dialog shows the text but plays nothing.
        List<String> temp = new ArrayList<>();
        temp.add("Amazing");
        temp.add("Bingo");
        temp.add("Good");
        temp.add("Nice");
        temp.add("Cheer up");
        temp.add("Perfect");
        String content = temp.get(new Random().nextInt(temp.size()));

        List<String> temp1 = new ArrayList<>();
        temp1.add("Keep trying");
        temp1.add("One more time");
        temp1.add("Try again");
        String errorContent = temp1.get(new Random().nextInt(temp1.size()));

        Audio dataBean = TokenStore.getAudio();
        // Any type other than 1 gets the failure layout.
        CustomDialog.show(activity,
                type == 1 ? ResourceIds.success_dialog : ResourceIds.fail_dialog,
                (dialog, v) -> {
                    // Both layouts must contain tvContent, btnClose, btnBackList and
                    // btnNextModule, because their listeners are set without null checks. rlNext
                    // is used only on success.
                    TextView tvContent = v.findViewById(ViewIds.tvContent);
                    RelativeLayout rlNext = v.findViewById(ViewIds.rlNext);
                    View btnBackList = v.findViewById(ViewIds.btnBackList);
                    View btnNextModule = v.findViewById(ViewIds.btnNextModule);
                    if (type == 1) {
                        tvContent.setText(content);
                        // With toNext, the completion event for position is posted as soon as the
                        // success dialog opens, before any button is chosen, and the next-step row
                        // becomes visible.
                        if (toNext) {
                            EventBus.getDefault().post(new ModularCompleteEvent(true, position));
                            rlNext.setVisibility(View.VISIBLE);
                        }
                        // Passing false keeps the success dialog open after its clip, so a button
                        // must be used. A failure dialog closes itself when its clip ends.
                        playFeedbackAudio(content, dataBean, dialog, false);
                    } else {
                        tvContent.setText(errorContent);
                        playFeedbackAudio(errorContent, dataBean, dialog, true);
                    }
                    v.findViewById(ViewIds.btnClose).setOnClickListener(
                            view -> dialog.doDismiss());
                    btnBackList.setOnClickListener(view -> {
                        dialog.doDismiss();
                        activity.finish();
                    });
                    // Returns position to the caller under the listPosition extra with RESULT_OK.
                    // The back-to-list button above finishes without setting a result.
                    btnNextModule.setOnClickListener(view -> {
                        dialog.doDismiss();
                        Intent intent = new Intent();
                        intent.putExtra("listPosition", position);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    });
                })
                .setOnDismissListener(() -> {
                    // Only a clip that is still playing is stopped, released and nulled. A
                    // finished player stays for playFeedbackAudio to reset and reuse.
                    if (player != null && player.isPlaying()) {
                        player.stop();
                        player.release();
                        player = null;
                    }
                });
    }

    /**
     * 仅显示反馈弹窗（content + 音频），无按钮回调
     */
    public static void showFeedbackDialog(AppCompatActivity activity, int type) {
        List<String> temp = new ArrayList<>();
        temp.add("Amazing");
        temp.add("Bingo");
        temp.add("Good");
        temp.add("Nice");
        temp.add("Cheer up");
        temp.add("Perfect");
        String content = temp.get(new Random().nextInt(temp.size()));

        List<String> temp1 = new ArrayList<>();
        temp1.add("Keep trying");
        temp1.add("One more time");
        temp1.add("Try again");
        String errorContent = temp1.get(new Random().nextInt(temp1.size()));

        Audio dataBean = TokenStore.getAudio();
        // Unlike showResultDialog, both outcomes close when their clip ends, and only the close
        // button is wired.
        CustomDialog.show(activity,
                type == 1 ? ResourceIds.success_dialog : ResourceIds.fail_dialog,
                (dialog, v) -> {
                    TextView tvContent = v.findViewById(ViewIds.tvContent);
                    if (type == 1) {
                        tvContent.setText(content);
                        playFeedbackAudio(content, dataBean, dialog, true);
                    } else {
                        tvContent.setText(errorContent);
                        playFeedbackAudio(errorContent, dataBean, dialog, true);
                    }
                    v.findViewById(ViewIds.btnClose).setOnClickListener(
                            v_ -> dialog.doDismiss());
                })
                .setOnDismissListener(() -> {
                    // Stops a clip that is still playing and clears the field, so the next
                    // playFeedbackAudio call creates a new player.
                    if (player != null && player.isPlaying()) {
                        player.stop();
                        player = null;
                    }
                });
    }

    /**
     * 根据反馈类型播放对应音频
     */
    public static void playFeedbackAudio(String content, Audio dataBean, CustomDialog dialog, boolean autoDismiss) {
        String audioUrl;
        // Praise phrases read their URL from getRight() and retry phrases from getWrong(). For
        // example, Nice goes through getRight() and Try again through getWrong(). content must be
        // non-null.
        if (content.equals("Amazing")) {
            audioUrl = dataBean.getRight().get_$Amazing3();
        } else if (content.equals("Cheer up")) {
            audioUrl = dataBean.getRight().get_$CheerUp0();
        } else if (content.equals("Bingo")) {
            audioUrl = dataBean.getRight().get_$Bingo123();
        } else if (content.equals("Good")) {
            audioUrl = dataBean.getRight().get_$Good1();
        } else if (content.equals("Nice")) {
            audioUrl = dataBean.getRight().get_$Nice47();
        } else if (content.equals("Perfect")) {
            audioUrl = dataBean.getRight().get_$Perfect73();
        } else if (content.equals("Keep trying")) {
            audioUrl = dataBean.getWrong().get_$KeepTrying69();
        } else if (content.equals("One more time")) {
            audioUrl = dataBean.getWrong().get_$OneMoreTime297();
        } else if (content.equals("Try again")) {
            audioUrl = dataBean.getWrong().get_$TryAgain16();
        } else {
            audioUrl = "";
        }

        // An unknown phrase or an empty URL ends here with no sound and no completion listener. A
        // dialog that relies on autoDismiss then stays open until closed by hand.
        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }

        if (player == null) {
            player = new MediaPlayer();
        }

        // Stopping and resetting returns the reused player to the idle state that setDataSource
        // requires.
        if (player.isPlaying()) {
            player.stop();
        }
        player.reset();

        try {
            player.setDataSource(audioUrl);
            // Preparation runs in the background, and playback begins in onPrepared below. On
            // IOException the method returns before any listener is attached.
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (!mp.isPlaying()) {
                    mp.start();
                }
            }
        });

        // Listeners are replaced on every call, so only the dialog from the latest call is closed,
        // and only when autoDismiss is true.
        player.setOnCompletionListener(mp -> {
            if (autoDismiss) {
                dialog.doDismiss();
            }
        });
    }
}

/*
 * Shows a landscape reading page loaded by module id, records the reader's voice for up to one
 * minute, uploads that recording with the page title to be scored, and shows the score or the
 * per-syllable corrections. fetchData loads the book and wires the record, correction and
 * play-back buttons. The record button alternates through readyToRecord between starting a
 * recording and stopping it, and stopping always triggers an upload on a worker thread. The parsed
 * reply comes back through resultHandler, which stores it in checkResult for showResult and
 * openCorrection. Book audio (viewDelegate.player) is paused whenever a recording is started or
 * played back, and resumed when recording stops.
 */
package com.study.asset.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.study.base.model.BookType10;
import com.study.base.model.CheckAudio;
import com.study.base.net.HttpManager;
import com.study.base.net.path.RequestApi;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import app.resource.ViewIds;
import app.res.DrawableIds;
import app.feedback.AnswerFeedback;
import app.feedback.SyllableUploader;
import app.tutorial.EbookDelegate;
import app.calendar.GlideImageLoader;
import app.calendar.AudioRecorder;
import app.calendar.ToastUtils;
import f.y.a.a_2;
import f.y.a.b;
import f.y.a.c_2;
import f.y.a.d_2;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@ViewBinderRouter(viewDelegate = EbookDelegate.class, dataBinder = {})
@Route(path = "", name = "title=Story Time 故事阅读  type=10")
public class StoryTimeActivity extends ActivityPresenter<EbookDelegate> {
    // Read from the intent in fetchData, then used both to fetch the book and to tag the syllable
    // upload.
    public String modularId;

    // True means the next toggle starts a recording and false means one is running; it only
    // becomes false inside startRecording, so while the start waits on the callback in
    // checkPermissionAndRecord it stays true.
    public boolean readyToRecord = true;

    // Stays null until the first scoring reply arrives, which is why openCorrection checks it
    // before opening the dialog.
    public CheckAudio checkResult = null;

    // The no-argument Handler binds to the looper of the thread that builds the activity, so
    // results posted from the upload thread are handled on that thread, where UI calls are
    // allowed.
    public Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // uploadRecording only ever sends what = 0, carrying the parsed CheckAudio.
            if (msg.what == 0) {
                checkResult = (CheckAudio) msg.obj;
                SyllableUploader.uploadSyllables(modularId, viewDelegate.pageTitle, checkResult);
                // 显示反馈
                // A result that arrives after the screen is destroyed is still recorded, but no
                // dialog is shown on the closed window.
                if (!isDestroyed()) {
                    showResult();
                }
            }
        }
    };

    // fetchData reads these extras back under the same keys; "position" becomes
    // viewDelegate.bookId.
    public static void launch(AppCompatActivity activity, String modularId, int position) {
        Intent intent = new Intent(activity, StoryTimeActivity.class);
        intent.putExtra("modularId", modularId);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLandscape(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void fetchData() {
        viewDelegate.helper = new AudioRecorder();

        modularId = getIntent().getStringExtra("modularId");
        // Falls back to book id 0 when the caller passed no position.
        viewDelegate.bookId = getIntent().getIntExtra("position", 0);
        HttpManager.getInstance()
                .getMainRequest()
                .getModularInfo(modularId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(o -> {
                    dismissLoading();
                    showBookInfo(o);
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
        viewDelegate.setOnClickListener(v -> {
            if (v.getId() == ViewIds.btnRecording) {
                // in case the audio is playing
                if (viewDelegate.player != null && viewDelegate.player.isPlaying()) {
                    viewDelegate.player.pause();
                }
                toggleRecording();
            } else if (v.getId() == ViewIds.ivCorrection) {
                openCorrection();
            } else if (v.getId() == ViewIds.ivPlayRecord) {
                playRecording();
            }
        }, ViewIds.btnRecording, ViewIds.ivCorrection, ViewIds.ivPlayRecord);
    }

    // 播放录音
    public final void playRecording() {
        // With no recorded file path there is nothing to play back, so the user is asked to record
        // first.
        if (viewDelegate.helper == null || viewDelegate.helper.getFilePath() == null) {
            ToastUtils.showToast("请先录音");
            return;
        }
        // pause the audio playing
        if (viewDelegate.player != null && viewDelegate.player.isPlaying()) {
            viewDelegate.player.pause();
        }
        viewDelegate.playRecordIcon.setImageResource(DrawableIds.icon_ebook_10_playing);
        // The completion callback restores the idle icon; it rechecks the delegate and icon
        // because playback can end after the views are gone.
        viewDelegate.helper.playRecording(mp -> {
            if (viewDelegate != null && viewDelegate.playRecordIcon != null) {
                viewDelegate.playRecordIcon.setImageResource(DrawableIds.icon_ebook_10_play);
            }
        });
    }

    // stops the recording automatically after one minute
    public CountDownTimer recordTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Skips the automatic stop when the activity is gone or closing.
            if (viewDelegate.getActivity() == null || viewDelegate.getActivity().isFinishing()) {
                return;
            }
            toggleRecording();
        }
    };

    public final void toggleRecording() {
        if (readyToRecord) {
            checkPermissionAndRecord();
        } else {
            if (viewDelegate.helper == null) {
                return;
            }
            viewDelegate.helper.stopRecording();
            // Without this cancel, a timer left running after a manual stop would call
            // toggleRecording again once the minute ran out, see readyToRecord as true, and start
            // an unwanted new recording.
            recordTimer.cancel();
            if (viewDelegate.player != null && !viewDelegate.player.isPlaying()) {
                viewDelegate.player.start();
            }
            viewDelegate.recordingIcon.setImageResource(DrawableIds.button_book_4);
            // Every stop uploads, whether it came from the button or the timer; the flag is reset
            // afterwards so the next press records again.
            uploadRecording();
            readyToRecord = true;
        }
    }

    public final void showResult() {
        // Closes the loading dialog opened by uploadRecording before any outcome is shown.
        AnswerFeedback.dismissLoadingDialog();
        // Status 1 carries a score: 0 opens feedback dialog type 2 and any other value opens the
        // score dialog; for any other status the server's message is shown instead.
        if (checkResult.getStatus() == 1) {
            double score = checkResult.getData().getScore();
            // fail to get the point
            if (score == 0) {
                AnswerFeedback.showFeedbackDialog(viewDelegate.getActivity(), 2);
            } else {
                AnswerFeedback.showScoreDialog(viewDelegate.getActivity(), score);
            }
            return;
        }
        ToastUtils.showToast(checkResult.getMsg());
    }

    public final void openCorrection() {
        // Corrections need the scoring result and the recorded file together, since the dialog
        // replays the file beside the right and wrong syllables.
        if (checkResult != null && viewDelegate.helper != null && viewDelegate.helper.getFilePath() != null) {
            AnswerFeedback.showInfoDialog(viewDelegate.getActivity(), viewDelegate.pagePic, viewDelegate.pageTitle, viewDelegate.pageMusic, viewDelegate.helper.getFilePath(), checkResult.getData().getRight_syllables(), checkResult.getData().getWrong_syllables());
        } else {
            ToastUtils.showToast("请先录音");
        }
    }

    public final void startRecording() {
        if (viewDelegate.player != null && viewDelegate.player.isPlaying()) {
            viewDelegate.player.pause();
        }
        // 如果正在播录音
        if (viewDelegate.helper != null) {
            // Releases play-back of an earlier recording so it cannot overlap the new one.
            viewDelegate.helper.releasePlayer();
        }
        GlideImageLoader.loadGifImage(viewDelegate.getActivity(), DrawableIds.recording_1, 0, viewDelegate.recordingIcon);
        viewDelegate.helper.startRecording();
        readyToRecord = false;
        // Starts the one-minute limit together with the recording; toggleRecording's stop branch
        // cancels it.
        recordTimer.start();
    }

    public final void checkPermissionAndRecord() {
        // When this first call returns true, recording starts at once. Otherwise a builder gets
        // RECORD_AUDIO and a callback: its no-argument method starts recording and its other
        // method shows the first entry of result.a as a toast.
        if (b.a(viewDelegate.getActivity(), Manifest.permission.RECORD_AUDIO)) {
            startRecording();
        } else {
            d_2.b builder = b.a(viewDelegate.getActivity());
            builder.a(Manifest.permission.RECORD_AUDIO);
            builder.a(0, new c_2() {
                @Override
                public void a() {
                    startRecording();
                }

                @Override
                public void a(a_2 result) {
                    ToastUtils.showToast(result.a.get(0));
                }
            });
        }
    }

    public final void uploadRecording() {
        String path = viewDelegate.helper.getFilePath();
        if (path == null) {
            ToastUtils.showToast("请先上传录音");
            return;
        }
        AnswerFeedback.showLoadingDialog(viewDelegate.getActivity());
        //开启线程上传文件
        new Thread(() -> {
            File file = new File(path);
            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // The form sends the page title as "text" next to the audio file, so the server scores
            // the recording against that text.
            builder.addFormDataPart("text", viewDelegate.pageTitle);
            builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
            MultipartBody body = builder.build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(RequestApi.HOST + "app/book/checkAudio");
            requestBuilder.post(body);
            Request request = requestBuilder.build();
            try {
                Call call = client.newCall(request);
                Response response = call.execute();
                String string = response.body().string();
                // The JSON body is parsed straight into CheckAudio; any failure only logs and
                // closes the loading dialog, so checkResult keeps its earlier value.
                CheckAudio checkAudio = new Gson().fromJson(string, CheckAudio.class);
                Message msg = new Message();
                msg.obj = checkAudio;
                msg.what = 0;
                resultHandler.sendMessage(msg);
            } catch (IOException e) {
                e.printStackTrace();
                AnswerFeedback.dismissLoadingDialog();
            } catch (Exception e) {
                e.printStackTrace();
                AnswerFeedback.dismissLoadingDialog();
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        // The book player is stopped, released and nulled so that no later null check finds it and
        // tries to use it.
        if (viewDelegate.player != null) {
            if (viewDelegate.player.isPlaying()) {
                viewDelegate.player.stop();
            }
            viewDelegate.player.release();
            viewDelegate.player = null;
        }
        if (recordTimer != null) {
            // Cancelled so onFinish cannot call toggleRecording after the screen is destroyed.
            recordTimer.cancel();
        }
        if (viewDelegate.helper != null) {
            viewDelegate.helper.releasePlayer();
            viewDelegate.helper.stopRecording();
            // The recording file is deleted on exit, so play-back and corrections last only for
            // this screen.
            viewDelegate.helper.deleteFile();
        }
        super.onDestroy();
    }

    public final void showBookInfo(Object o) {
        // The untyped response is serialized back to JSON and re-read as BookType10, turning the
        // generic result into the typed book model.
        String json = new Gson().toJson(o);
        BookType10 bookType10 = new Gson().fromJson(json, BookType10.class);
        viewDelegate.setBookData(bookType10);
    }
}

/*
 * Runs the "Listen and Repeat" exercise. It loads a module as BookType9, records the user's own
 * reading, sends the recording to the server for scoring and shows the result. The record button
 * goes through toggleRecording, which either starts an AudioRecorder by the permission path or
 * stops it and calls uploadRecording. The upload runs on its own thread and hands the parsed
 * CheckAudio to handler, which stores it in the view, passes it to SyllableUploader and calls
 * showScore. All shared state lives in the view: recorder, recording flag, checkAudio and the
 * current title, picture and music.
 */
package com.study.asset.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.study.asset.ui.ListenAndRepeatView;
import com.study.base.model.BookType9;
import com.study.base.model.CheckAudio;
import com.study.base.net.HttpManager;
import com.study.base.net.path.RequestApi;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import app.calendar.AudioRecorder;
import app.calendar.ToastUtils;
import app.resource.ViewIds;
import app.feedback.AnswerFeedback;
import app.feedback.SyllableUploader;
import f.y.a.a_2;
import f.y.a.b;
import f.y.a.c_2;
import f.y.a.d_2;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@Route(path = "", name = "type_name=Listen and Repeat")
@ViewBinderRouter(viewDelegate = ListenAndRepeatView.class, dataBinder = {})
public class ListenAndRepeatActivity extends ActivityPresenter<ListenAndRepeatView> {

    public String moduleId;

    // Receives the scoring result of the upload thread on the main thread
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                viewDelegate.checkAudio = (CheckAudio) msg.obj;
                SyllableUploader.uploadSyllables(moduleId, viewDelegate.currentTitle, viewDelegate.checkAudio);
                // A result that arrives after the screen is destroyed is still recorded, but no
                // dialog is shown on the closed window.
                if (!isDestroyed()) {
                    showScore();
                }
            }
        }
    };

    // Unlike the other start methods, this one uses startActivity, so no result comes back to the
    // caller. A missing "position" extra makes pageIndex 0.
    public static void start3(AppCompatActivity context, String moduleId, int index) {
        Intent starter = new Intent(context, ListenAndRepeatActivity.class);
        starter.putExtra("modularId", moduleId);
        starter.putExtra("position", index);
        context.startActivity(starter);
    }

    @Override
    public void fetchData() {
        showLoading();
        moduleId = getIntent().getStringExtra("modularId");
        viewDelegate.pageIndex = getIntent().getIntExtra("position", 0);
        HttpManager.getInstance().getMainRequest().getModularInfo(moduleId).compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(book -> {
                    dismissLoading();
                    showResult(book);
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
        // One listener serves both buttons and branches on the clicked view's id. It is set right
        // after the request is sent, not when the response arrives.
        viewDelegate.setOnClickListener(v -> {
            if (v.getId() == ViewIds.btnRecord) {
                toggleRecording();
            } else if (v.getId() == ViewIds.btnErrorCorrection) {
                submitCorrection();
            }
        }, ViewIds.btnRecord, ViewIds.btnErrorCorrection);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLandscape(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (viewDelegate.mediaPlayer != null) {
            viewDelegate.mediaPlayer.release();
            viewDelegate.mediaPlayer = null;
        }
        if (viewDelegate.recorder != null) {
            viewDelegate.recorder.releasePlayer();
            viewDelegate.recorder.stopRecording();
            viewDelegate.recorder = null;
        }
        super.onDestroy();
    }

    // The recording flag is true while idle. With it true, a tap goes through the permission path
    // to startRecording, which clears the flag. With it false, a tap updates the button, sets the
    // flag back to true, stops the recorder and uploads. A false flag with no recorder does
    // nothing.
    public final void toggleRecording() {
        if (viewDelegate.recording) {
            requestPermissionAndRecord();
        } else {
            if (viewDelegate.recorder != null) {
                viewDelegate.updateRecordButton();
                viewDelegate.recording = true;
                viewDelegate.recorder.stopRecording();
                uploadRecording();
            }
        }
    }

    // Called by handler; it first closes the loading dialog that uploadRecording opened. With
    // status 1 the score is read: 0.0 opens feedback dialog 2, and any other value, say 72.5,
    // opens the score dialog. Any other status shows the server's message as a toast.
    public final void showScore() {
        AnswerFeedback.dismissLoadingDialog();
        if (viewDelegate.checkAudio.getStatus() == 1) {
            double score = viewDelegate.checkAudio.getData().getScore();
            if (score == 0.0) {
                AnswerFeedback.showFeedbackDialog(viewDelegate.getActivity(), 2);
                return;
            }
            AnswerFeedback.showScoreDialog(viewDelegate.getActivity(), score);
        } else {
            ToastUtils.showToast(viewDelegate.checkAudio.getMsg());
        }
    }

    // Needs a scored result with non-empty right and wrong syllable strings and a recorder that
    // has a file path. If any of these is missing, the record-first toast shows instead of the
    // dialog.
    public final void submitCorrection() {
        if (viewDelegate.checkAudio == null ||
                viewDelegate.checkAudio.getData() == null ||
                viewDelegate.recorder == null ||
                viewDelegate.recorder.getFilePath() == null ||
                TextUtils.isEmpty(viewDelegate.checkAudio.getData().getRight_syllables()) ||
                TextUtils.isEmpty(viewDelegate.checkAudio.getData().getWrong_syllables())) {
            ToastUtils.showToast("请先录音");
        } else {
            AnswerFeedback.showInfoDialog(viewDelegate.getActivity(), viewDelegate.currentPic,
                    viewDelegate.currentTitle, viewDelegate.currentMusic, viewDelegate.recorder.getFilePath(),
                    viewDelegate.checkAudio.getData().getRight_syllables(),
                    viewDelegate.checkAudio.getData().getWrong_syllables());
        }
    }

    // Each call builds a new AudioRecorder that replaces the one in the view, so uploadRecording
    // and submitCorrection read the newest recording path.
    public final void startRecording() {
        viewDelegate.updateRecordButton();
        viewDelegate.recording = false;
        viewDelegate.recorder = new AudioRecorder();
        viewDelegate.recorder.startRecording();
    }

    // When b.a returns true for the record-audio permission, recording starts at once. Otherwise
    // the request object gets that permission and a callback: its a() starts recording, and its
    // a(a_2) shows the first entry of the denied list as a toast.
    public final void requestPermissionAndRecord() {
        if (b.a(viewDelegate.getActivity(), Manifest.permission.RECORD_AUDIO)) {
            startRecording();
        } else {
            d_2.b request = b.a(viewDelegate.getActivity());
            request.a(Manifest.permission.RECORD_AUDIO);
            request.a(0, new c_2() {
                @Override
                public void a() {
                    startRecording();
                }

                @Override
                public void a(a_2 deniedPermissions) {
                    ToastUtils.showToast(deniedPermissions.a.get(0));
                }
            });
        }
    }

    public final void uploadRecording() {
        final String audioFilePath = viewDelegate.recorder.getFilePath();
        // A null path returns before the loading dialog is shown, so no dialog is left open.
        if (audioFilePath == null) {
            ToastUtils.showToast("请先上传录音");
            return;
        }
        AnswerFeedback.showLoadingDialog(viewDelegate.getActivity());
        // Sends the recording for scoring and hands the result to the handler
        new Thread(() -> {
            File f = new File(audioFilePath);
            OkHttpClient client = new OkHttpClient();
            String url = RequestApi.HOST + "app/book/checkAudio";
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // The server gets the current title as the "text" field and the recording bytes as the
            // "file" part, named after the file.
            builder.addFormDataPart("text", viewDelegate.currentTitle);
            builder.addFormDataPart("file", f.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), f));
            MultipartBody multipartBody = builder.build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            requestBuilder.post(multipartBody);
            Request request = requestBuilder.build();
            try {
                Response response = client.newCall(request).execute();
                String result = response.body().string();
                // The parsed CheckAudio is posted with what 0, so the handler updates the view and
                // shows the score, not this worker thread.
                CheckAudio translation = new Gson().fromJson(result, CheckAudio.class);
                Message message = new Message();
                message.obj = translation;
                message.what = 0;
                handler.sendMessage(message);
            } catch (IOException e) {
                e.printStackTrace();
                AnswerFeedback.dismissLoadingDialog();
            } catch (Exception e) {
                e.printStackTrace();
                AnswerFeedback.dismissLoadingDialog();
            }
        }).start();
    }

    // A Gson round trip turns the untyped reply into BookType9 before bindBook gets it.
    public final void showResult(Object book){
        Gson gson=new Gson();
        String json= gson.toJson(book);
        BookType9 type9=new Gson().fromJson(json,BookType9.class);
        viewDelegate.bindBook(type9);
    }

}

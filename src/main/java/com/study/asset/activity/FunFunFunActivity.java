/*
 * Runs a landscape speaking exercise: it loads one module's content into the view delegate, then
 * lets the learner record, replay and submit audio for scoring. A tap on the record button either
 * starts a fresh recorder (through the microphone permission path) or stops it, which hands the
 * file to a worker thread that posts it and parses the reply. The reply comes back through
 * messageHandler on the main thread, is stored in checkAudio, passed to SyllableUploader and shown
 * by showScore. Recorder, player and state flags live on the view delegate and are shared by every
 * handler here.
 */
package com.study.asset.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.study.asset.ui.FunFunFunView;
import com.study.base.model.BookType21;
import com.study.base.model.CheckAudio;
import com.study.base.net.HttpManager;
import com.study.base.net.path.RequestApi;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import com.zzhoujay.richtext.RichText;
import app.resource.ViewIds;
import app.feedback.AnswerFeedback;
import app.feedback.SyllableUploader;
import app.calendar.AudioRecorder;
import app.calendar.ToastUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@Route(path = "", name = "type_name=Fun! Fun! Fun!")
@ViewBinderRouter(dataBinder = {}, viewDelegate = FunFunFunView.class)
public class FunFunFunActivity extends ActivityPresenter<FunFunFunView> {
    // Read from the launch intent in fetchData; it is also sent with the syllable upload once a
    // score arrives.
    public String modularId;
    // Latest scoring reply, set only by messageHandler; showScore reads it, so a reply must have
    // arrived first.
    public CheckAudio checkAudio = null;

    // Starts this screen with the module to load and an int that fetchData stores as the view's
    // pageId.
    public static void launch(AppCompatActivity context, String modularId, int position) {
        Intent intent = new Intent(context, FunFunFunActivity.class);
        intent.putExtra("modularId", modularId);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLandscape(true);
        super.onCreate(savedInstanceState);
        RichText.initCacheDir(viewDelegate.getActivity());
    }

    @Override
    public void onDestroy() {
        // The player is stopped and released before the reference is dropped, so later null checks
        // treat it as gone.
        if (viewDelegate.mediaPlayer != null) {
            viewDelegate.mediaPlayer.stop();
            viewDelegate.mediaPlayer.release();
            viewDelegate.mediaPlayer = null;
        }
        if (viewDelegate.recorder != null) {
            // The recorder's player is released before recording stops, and the field is cleared
            // afterwards.
            viewDelegate.recorder.releasePlayer();
            viewDelegate.recorder.stopRecording();
            viewDelegate.recorder = null;
        }


        RichText.clear(viewDelegate.getActivity());
        super.onDestroy();
    }


    @Override
    public void fetchData() {
        showLoading();
        // A missing position extra falls back to 0.
        modularId = getIntent().getStringExtra("modularId");
        viewDelegate.pageId = getIntent().getIntExtra("position", 0);
        // Success and failure both dismiss the loading indicator before binding the data or
        // showing the error.
        HttpManager.getInstance().getMainRequest().getModularInfo(modularId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(v -> {
                    dismissLoading();
                    bindBookData(v);
                }, e -> {
                    dismissLoading();
                    ApiExceptionUtils.show(e);
                });
        // Both buttons share one listener that dispatches on the clicked view's id.
        viewDelegate.setOnClickListener(view -> {
            if (view.getId() == ViewIds.btnRecord) {
                toggleRecording();
            } else if (view.getId() == ViewIds.btnPlayRecord) {
                togglePlayback();
            }
        }, ViewIds.btnRecord, ViewIds.btnPlayRecord);
    }

    // Receives the scoring result from the upload thread on the main thread
    public Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 0 is handled, which is the code uploadRecording sends with a parsed
            // CheckAudio in obj.
            if (msg.what == 0) {
                CheckAudio temp = (CheckAudio) msg.obj;
                checkAudio = temp;
                SyllableUploader.uploadSyllables(modularId, viewDelegate.currentTitle, checkAudio);
                // A result that arrives after the screen is destroyed is still recorded, but no
                // dialog is shown on the closed window.
                if (!isDestroyed()) {
                    showScore();
                }

            }
        }
    };


    // Converts the untyped response into BookType21 by serializing it to JSON with Gson and
    // parsing that text back, then hands the model to the delegate.
    public final void bindBookData(Object data) {
        String json = new Gson().toJson(data);
        Gson gson = new Gson();
        BookType21 bookType = gson.fromJson(json, BookType21.class);
        viewDelegate.bindData(bookType);
    }

    public final void requestRecordPermission() {
        // When this first call returns true, recording restarts at once. Otherwise a request
        // object is built for RECORD_AUDIO: its first callback restarts recording, and its second
        // toasts the first entry of the list carried by its argument.
        if (f.y.a.b.a(viewDelegate.getActivity(), "android.permission.RECORD_AUDIO")) {
            resetRecorder();
        } else {
            f.y.a.d_2.b request = f.y.a.b.a(viewDelegate.getActivity());
            request.a("android.permission.RECORD_AUDIO");
            request.a(0, new f.y.a.c_2() {
                @Override
                public void a() {
                    resetRecorder();
                }

                @Override
                public void a(f.y.a.a_2 denied) {
                    ToastUtils.showToast(denied.a.get(0));
                }
            });
        }
    }

    // Clears isRecording, so the next record tap takes the stop-and-upload branch of
    // toggleRecording, then replaces the delegate's recorder with a new AudioRecorder and starts
    // it.
    public final void resetRecorder() {
        viewDelegate.updateRecordButton();
        viewDelegate.isRecording = false;
        viewDelegate.recorder = new AudioRecorder();
        viewDelegate.recorder.startRecording();
    }

    // isRecording true means the next tap starts recording. False with a recorder present stops
    // it, hides rlRight, shows ivCenter and uploads. False with no recorder does nothing.
    public final void toggleRecording() {
        //停止播放
        if (viewDelegate.mediaPlayer != null) {
            // Exercise audio still playing is stopped first and the play button's card color is
            // reset.
            if (viewDelegate.mediaPlayer.isPlaying()) {
                viewDelegate.mediaPlayer.stop();
                viewDelegate.btnPlay.setCardBackgroundColor(Color.parseColor("#FF6353"));
            }
        }
        if (viewDelegate.isRecording) {
            requestRecordPermission();
        } else {
            if (viewDelegate.recorder != null) {
                viewDelegate.updateRecordButton();
                viewDelegate.isRecording = true;
                viewDelegate.recorder.stopRecording();
                viewDelegate.rlRight.setVisibility(View.INVISIBLE);
                viewDelegate.ivCenter.setVisibility(View.VISIBLE);
                uploadRecording();
            }
        }
    }

    // Reads the recorder's file path. A null path shows a toast and sends nothing; otherwise a
    // loading dialog opens and a new thread posts the file.
    public final void uploadRecording() {
        String filePath = viewDelegate.recorder.getFilePath();
        if (filePath == null) {
            ToastUtils.showToast("请先上传录音");
            return;
        }
        AnswerFeedback.showLoadingDialog(viewDelegate.getActivity());
        // execute() blocks, so the request runs off the main thread, and the result goes back
        // through messageHandler instead of touching views here.
        new Thread(() -> {
            File file = new File(filePath);
            OkHttpClient client = new OkHttpClient();
            // The form has two parts: text carries the view's currentTitle, and file carries the
            // recording bytes as application/octet-stream.
            MultipartBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("text", viewDelegate.currentTitle)
                    .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                    .build();
            Request request = new Request.Builder()
                    .url(RequestApi.HOST + "app/book/checkAudio")
                    .post(requestBody)
                    .build();
            try {
                // The body is read fully as a string and parsed into CheckAudio; what = 0 is the
                // code messageHandler checks.
                String json = client.newCall(request).execute().body().string();
                Gson gson = new Gson();
                CheckAudio checkAudio = gson.fromJson(json, CheckAudio.class);
                Message message = new Message();
                message.obj = checkAudio;
                message.what = 0;
                messageHandler.sendMessage(message);
            } catch (IOException e) {
                e.printStackTrace();
                AnswerFeedback.dismissLoadingDialog();
            } catch (Exception e) {
                e.printStackTrace();
                AnswerFeedback.dismissLoadingDialog();
            }
        }).start();

    }

    // isPlayingRecord true means the next tap plays. Playback starts with a completion callback
    // that sets the flag back to true, and then the flag is flipped to false. A tap while the flag
    // is false releases the player and flips it to true. Without a recorder nothing happens.
    public final void togglePlayback() {
        if (viewDelegate.recorder != null) {
            if (viewDelegate.isPlayingRecord) {
                viewDelegate.recorder.playRecording(mediaPlayer -> {
                    viewDelegate.updatePlayRecordButton();
                    viewDelegate.isPlayingRecord = true;
                });
            } else {
                viewDelegate.recorder.releasePlayer();
            }
            viewDelegate.updatePlayRecordButton();
            viewDelegate.isPlayingRecord = !viewDelegate.isPlayingRecord;
        }
    }

    // Closes the loading dialog opened by uploadRecording, then chooses by status. Status 1 with
    // score 0 opens feedback dialog type 2. Status 1 with a nonzero score, e.g. 85.5, opens the
    // score dialog with 85.5. Any other status toasts the server message.
    public final void showScore() {
        AnswerFeedback.dismissLoadingDialog();
        if (checkAudio.getStatus() == 1) {
            double score = checkAudio.getData().getScore();
            if (score == 0) {
                AnswerFeedback.showFeedbackDialog(viewDelegate.getActivity(), 2);
            } else {
                AnswerFeedback.showScoreDialog(viewDelegate.getActivity(), score);
            }
        } else {
            ToastUtils.showToast(checkAudio.getMsg());
        }
    }
}

/*
 * Landscape dubbing screen for one book: it loads the book's details, joins the book on open,
 * exits it on destroy, records the user's voice and sends the recording for scoring.
 * startRecording shows a dialog whose dismissal stops the recording. uploadAudioForCheck posts the
 * recording with the current title from a background thread and hands the parsed CheckAudio result
 * to resultHandler. That handler shows the score or the error on the thread that created the
 * activity.
 */
package com.alratro.home.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.v3.CustomDialog;
import com.study.base.model.CheckAudio;
import com.study.base.model.DubLearning;
import com.study.base.net.Exception.CustomException;
import com.study.base.net.HttpManager;
import com.study.base.net.path.RequestApi;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import app.resource.ViewIds;
import app.resource.ResourceIds;
import app.resource.DrawableRes;
import app.home.fragment.DubLearningDelegate;
import app.base.core.event.CourseRefreshEvent;
import app.calendar.GlideImageLoader;
import app.calendar.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@ViewBinderRouter(dataBinder = {},viewDelegate = DubLearningDelegate.class)
@Route(name = "趣配音学习",path = "")
public class DubLearningActivity extends ActivityPresenter<DubLearningDelegate> {

    // Book id from the "id" extra; every request here sends it.
    public String bookId;
    // Created with the activity, so handleMessage runs on the activity's thread and can touch the
    // UI; it handles only what 0, which the upload thread sends.
    public Handler resultHandler = new Handler(){
        @Override
        public void handleMessage( Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0){
                dismissLoading();
                CheckAudio result = (CheckAudio) msg.obj;
                // Status 1 shows the score followed by a suffix; any other status shows the server
                // message.
                if(result.getStatus() == 1){
                    ToastUtils.showToast(result.getData().getScore()+"分");
                }else{
                    ToastUtils.showToast(result.getMsg());
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLandscape(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void fetchData() {
        // Read first because both calls below send it.
        bookId = getIntent().getStringExtra("id");
        loadBookDetails();
        joinOrExitGame(1);
        viewDelegate.setOnClickListener(v->{
            if(v.getId() == ViewIds.btnBack){
                finish();
            }else if(v.getId() == ViewIds.ivRecording){
                startRecording();
            }else if(v.getId() == ViewIds.ivCorrection){
                uploadAudioForCheck();
            }
        },ViewIds.btnBack,ViewIds.ivRecording,ViewIds.ivCorrection);

    }

    @Override
    public void onDestroy() {
        // Only a player that is playing is stopped; the audio helper is then released and its
        // recording stopped.
        if(viewDelegate.mediaPlayer != null && viewDelegate.mediaPlayer.isPlaying()){
            viewDelegate.mediaPlayer.stop();
        }
        if(viewDelegate.audioPlayer != null){
            viewDelegate.audioPlayer.releasePlayer();
            viewDelegate.audioPlayer.stopRecording();
        }
        // Exit is sent with type 2 before teardown, and its result is ignored.
        joinOrExitGame(2);
        super.onDestroy();
    }

    // Launches this screen with the book id under the "id" key that fetchData reads.
    public static void start2(Context context,String id){
        Intent intent = new Intent(context,DubLearningActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    /**
     * 加载趣配音详情
     */
    public final void loadBookDetails(){
        // handleResult unwraps the response into a DubLearning; loading is dismissed on both
        // success and error.
        HttpManager.getInstance().getMainRequest()
                .getDubLearningBookDetails(bookId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(book->{
                    showDetails(book);
                    dismissLoading();
                },throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    /**
     * 点击录音按键
     *
     */
    public final void startRecording(){
        // If this call with the activity and RECORD_AUDIO returns true, the dialog is shown and
        // recording starts; otherwise both happen in the a() callback, and a(denied) shows the
        // first entry of denied.a.
        if(f.y.a.b.a(viewDelegate.getActivity(), Manifest.permission.RECORD_AUDIO)){
            // The dialog comes first, so its dismiss listener, which stops recording, is in place
            // before recording begins.
            showRecordingDialog();
            viewDelegate.audioPlayer.startRecording();
        }else{
            f.y.a.d_2.b permissionRequest = f.y.a.b.a(viewDelegate.getActivity());
            permissionRequest.a(Manifest.permission.RECORD_AUDIO);
            permissionRequest.a(0, new f.y.a.c_2() {
                @Override
                public void a() {
                    showRecordingDialog();
                    viewDelegate.audioPlayer.startRecording();
                }

                @Override
                public void a(f.y.a.a_2 denied) {
                    ToastUtils.showToast(denied.a.get(0));
                }
            });
        }
    }

    /**
     * 加入或退出学习
     * @param opType 1-加入 2-退出
     */
    public final void joinOrExitGame(int opType){
        (opType == 1?HttpManager.getInstance().getMainRequest()
                .joinGame(bookId):HttpManager.getInstance().getMainRequest().exitGame(bookId))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response->{
                    // Any opType other than 1 sends an exit; only a successful join posts
                    // CourseRefreshEvent, and errors from either call are swallowed.
                    if(opType == 1){
                        EventBus.getDefault().post(new CourseRefreshEvent(true));
                    }
                },throwable -> {

                });
    }

    /**
     * 显示录音提示框
     */
    public final void showRecordingDialog(){
        // Pauses, rather than stops, the playing media so it does not play over the recording.
        if(viewDelegate.mediaPlayer != null && viewDelegate.mediaPlayer.isPlaying()){
            viewDelegate.mediaPlayer.pause();
        }
        // The dialog can be cancelled, and any dismissal stops the recorder, so closing the dialog
        // ends the recording.
        CustomDialog.show(viewDelegate.getActivity(), ResourceIds.dialog_recording, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                ImageView ivGif = (ImageView) v.findViewById(ViewIds.image);
                GlideImageLoader.loadGifImage(viewDelegate.getActivity(),DrawableRes.recoding,0,ivGif);
            }
        }).setCancelable(true).setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                viewDelegate.audioPlayer.stopRecording();
            }
        });
    }

    /**
     * 显示详情
     */
    public final void showDetails(DubLearning book){
        // Hands the loaded book to the view delegate for display.
        viewDelegate.showDub(book);
    }

    public final void uploadAudioForCheck(){
        final String audioPath = viewDelegate.audioPlayer.getFilePath();
        // With no recording path it shows a toast and returns without showing loading.
        if(audioPath == null){
            ToastUtils.showToast("请先上传录音");
            return;
        }
        showLoading();
        // The blocking OkHttp call runs on its own thread, not the activity's.
        new Thread(()->{
            File audioFile = new File(audioPath);
            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            // The form has two parts: text, the view's current title, and file, the recording's
            // bytes as application/octet-stream.
            bodyBuilder.addFormDataPart("text",viewDelegate.currentTitle);
            bodyBuilder.addFormDataPart("file",audioFile.getName(),RequestBody.create(MediaType.parse("application/octet-stream"),audioFile));
            MultipartBody body = bodyBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            // The endpoint is the shared RequestApi host plus this path, called directly rather
            // than through HttpManager.
            requestBuilder.url(RequestApi.HOST+"app/book/checkAudio");
            requestBuilder.post(body);
            Request request = requestBuilder.build();
            try {
                // execute() blocks until the response arrives, and Gson parses the body into
                // CheckAudio.
                String bodyStr = client.newCall(request).execute().body().string();
                CheckAudio cv = new Gson().fromJson(bodyStr,CheckAudio.class);
                Message message = new Message();
                message.obj = cv;
                message.what = 0;
                // Hands the result to resultHandler, which dismisses loading and shows it on the
                // activity's thread.
                resultHandler.sendMessage(message);
            } catch (IOException e) {
                e.printStackTrace();
                // Errors are posted to the handler too, so dismissing loading and showing the
                // error run on the activity's thread.
                resultHandler.post(()->{
                    dismissLoading();
                    ApiExceptionUtils.show(CustomException.handleException(e));
                });
            }
        }).start();
    }
}

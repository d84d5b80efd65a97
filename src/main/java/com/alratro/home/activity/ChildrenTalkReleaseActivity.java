/*
 * Lets a user compose a post for the question passed in the launch intent, add picked images or a
 * voice recording made by holding a button, and submit it. A touch on the record button starts
 * recording only after a 500 ms hold, and releasing it stops the recording and stores its length
 * in seconds. On publish, submitRelease uploads each image and the recording through UploadHelper.
 * buildReleaseParams then assembles the form from the shared fields imageUrls, voiceUrl and
 * recordSeconds, uploadForum sends it, and onReleaseResponse closes the screen on success.
 */
package com.alratro.home.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alratro.home.ui.ChildrenTalkReleaseView;
import com.luck.picture.lib.entity.LocalMedia;
import com.study.base.helper.CameraHelper;
import com.study.base.helper.UploadHelper;
import com.study.base.net.HttpManager;
import com.study.base.net.response.BaseResponse;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import app.resource.ViewIds;
import app.calendar.ToastUtils;
import app.base.core.event.ForumRefreshEvent;
import f.y.a.d_2;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ViewBinderRouter(dataBinder = {},viewDelegate = ChildrenTalkReleaseView.class)
@Route(name = "发布Children Talk",path = "")
public class ChildrenTalkReleaseActivity extends ActivityPresenter<ChildrenTalkReleaseView> {

    // Question the post belongs to; it is read from the "question_id" extra in fetchData, set by
    // start(), and always sent in the release parameters.
    public String questionId;
    // Comma-joined uploaded image URLs; reset to null on each submit so a previous attempt's URLs
    // are never resent.
    public StringBuffer imageUrls=null;
    // pressStartTime is nonzero only between a press and its 500 ms delayed check; recordSeconds
    // holds the length of the last recording and is sent as voice_length.
    public long pressStartTime,lastRecordTime,recordSeconds;
    // Set true on release; the delayed check reads it to tell a short tap, which must not start
    // recording, from a hold.
    public boolean isPressing = false;
    // URL of the uploaded recording, reset to empty on each submit; while it is empty no voice
    // fields go into the request.
    public String voiceUrl = "";
    // Last non-empty picker result, handed back to the picker on the next pickImages call.
    public List<LocalMedia> selectedImages;


    @Override
    public void fetchData() {
        questionId = getIntent().getStringExtra("question_id");
        viewDelegate.initMediaPicker();
        // One listener serves four buttons; the video button only shows a toast.
        viewDelegate.setOnClickListener(v->{
            if(v.getId() == ViewIds.btnImage){
                pickImages(0);
            }else if(v.getId() == ViewIds.btnDelRecording){
                deleteRecording();
            }else if(v.getId() == ViewIds.tvTime){
                playRecording();
            }else if(v.getId() == ViewIds.btnVideo){
                ToastUtils.showToast("敬请期待");
            }
        },ViewIds.btnImage, ViewIds.btnDelRecording,ViewIds.tvTime,ViewIds.btnVideo);
        viewDelegate.publishButton.setOnClickListener(v -> submitRelease());

        // Tap versus hold: a press schedules a check 500 ms later, and recording starts only if
        // the finger is still down then. Example: a release after 300 ms finds pressStartTime
        // still set, marks isPressing, and the check skips recording; a release after 2 s finds
        // pressStartTime reset to 0 and stops the recording.
        viewDelegate.btnRecording.setOnTouchListener((v, event) -> {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    isPressing = false;
                    // A new delayed check is scheduled only while both timestamps are zero. The
                    // delayed callback puts them back to zero whenever it runs.
                    if(pressStartTime == 0 & lastRecordTime == 0){
                        pressStartTime = System.currentTimeMillis();
                        // Resets both timestamps whether or not recording started, so the next
                        // press can schedule a new check.
                        new Handler().postDelayed(()->{
                            if(!isPressing){
                                checkRecordPermission();
                            }
                            pressStartTime = 0;
                            lastRecordTime = 0;
                        },500);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Nonzero here means the delayed check has not run yet, so this is a short tap
                    // and there is nothing to stop.
                    if(pressStartTime != 0){
                        isPressing = true;
                        break;
                    }
                    viewDelegate.mediaPicker.stopRecording();
                    viewDelegate.lyBottom.setVisibility(View.GONE);
                    viewDelegate.lyRecording.setVisibility(View.VISIBLE);
                    // Whole seconds since the chronometer base set in startChronometer, rounded
                    // down by integer division: 12 700 ms gives 12, shown as 12''.
                    recordSeconds = (SystemClock.elapsedRealtime() - viewDelegate.chronometer.getBase())/1000;
                    viewDelegate.tvTime.setText(recordSeconds+"''");
                    isPressing = true;
                    break;
            }
            // Consuming the down event is what makes the view receive the matching up event.
            return true;
        });
    }

    // Sends the assembled parameters; the loading shown by submitRelease is ended here on error or
    // in onReleaseResponse otherwise.
    public final void uploadForum(){
        HttpManager.getInstance().getMainRequest()
                .releaseForum(buildReleaseParams())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response->{
                    onReleaseResponse(response);
                },throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    /**
     * 开始录音
     */
    public final void startChronometer() {
        // Recording and the chronometer start together, so the chronometer base marks when
        // recording began; the release handler derives recordSeconds from it.
        viewDelegate.mediaPicker.startRecording();
        viewDelegate.lyBottom.setVisibility(View.VISIBLE);
        viewDelegate.chronometer.setBase(SystemClock.elapsedRealtime());
        viewDelegate.chronometer.setFormat("%S");
        viewDelegate.chronometer.start();
        viewDelegate.chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Caps a recording at 60 s: once 60 000 ms have passed since the base, recording
                // stops and the playback panel is shown even if the button is still held.
                if(SystemClock.elapsedRealtime()-viewDelegate.chronometer.getBase() >= 60*1000){
                    viewDelegate.chronometer.stop();
                    viewDelegate.mediaPicker.stopRecording();
                    viewDelegate.lyBottom.setVisibility(View.GONE);
                    viewDelegate.lyRecording.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    // Starts this screen with the question id under the key fetchData reads.
    public static void start(Context context,String id){
        Intent intent = new Intent(context,ChildrenTalkReleaseActivity.class);
        intent.putExtra("question_id",id);
        context.startActivity(intent);
    }

    /**
     * 图片选择结果
     */
    public final void showSelectedImages(List<LocalMedia> selectedImages) {
        // A null or empty result is ignored and leaves the earlier selection in place; otherwise
        // the displayed paths are replaced, not appended.
        if(selectedImages != null && selectedImages.size() > 0){
            viewDelegate.imagePaths.clear();
            this.selectedImages = selectedImages;
            for (int i = 0; i < selectedImages.size(); i++) {
                String path = null;
                // Prefers the compressed file, then the original, then the real path, giving one
                // path per picked item in pick order.
                if(selectedImages.get(i).isCompressed()){//压缩文件
                    path = selectedImages.get(i).getCompressPath();
                }else if(selectedImages.get(i).isOriginal()){//原文件
                    path = selectedImages.get(i).getOriginalPath();
                }else{//其他情况取真实路径
                    path = selectedImages.get(i).getRealPath();
                }
                viewDelegate.imagePaths.add(path);
            }
            viewDelegate.refreshImages();
        }
    }

    // question_id and content are always present; images and the voice pair are added only when
    // submitRelease has set them. Example: two uploaded images give images "u1,u2".
    public final Map<String,Object> buildReleaseParams(){
        String content = viewDelegate.etContent.getText().toString();
        Map<String,Object> params = new HashMap<>();
        params.put("question_id",questionId);
        params.put("content",content);
        if(imageUrls != null && imageUrls.toString().length() > 0){
            params.put("images",imageUrls.toString());
        }
        if(!TextUtils.isEmpty(voiceUrl)){
            params.put("voice_url",voiceUrl);
            params.put("voice_length",recordSeconds+"");
        }
        return params;
    }


    /**
     * 检查录音权限
     */
    public final void checkRecordPermission() {
        // Starts recording at once when this call with the activity and RECORD_AUDIO returns true;
        // otherwise a request is built, recording starts from its a() callback, and a(denied)
        // shows the first entry of denied.a.
        if(f.y.a.b.a(viewDelegate.getActivity(), Manifest.permission.RECORD_AUDIO)){
            startChronometer();
        }else{
            d_2.b permissionRequest = f.y.a.b.a(viewDelegate.getActivity());
            permissionRequest.a(Manifest.permission.RECORD_AUDIO);
            permissionRequest.a(0, new f.y.a.c_2() {
                @Override
                public void a() {
                    startChronometer();
                }

                @Override
                public void a(f.y.a.a_2 denied) {
                    ToastUtils.showToast(denied.a.get(0));
                }
            });
        }
    }

    /**
     * 播放录音
     */
    public final void playRecording(){
        // Without a recording path there is nothing to play.
        if(viewDelegate.mediaPicker.getFilePath() == null){
            return;
        }
        viewDelegate.mediaPicker.playRecording(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

            }
        });
    }

    /**
     * 选择图片
     */
    public final void pickImages(int themeType) {
        // The picker opens only while the recorder reports no file path; once a recording path
        // exists this does nothing.
        if (viewDelegate.mediaPicker.getFilePath() == null) {
            CameraHelper cameraHelpers = new CameraHelper(viewDelegate.getActivity());
            cameraHelpers.TakePictures(6, false, themeType, selectedImages);
            // The callback routes the picker result into showSelectedImages.
            cameraHelpers.setCallback(selectedImages -> showSelectedImages(selectedImages));
        }
    }

    public final void deleteRecording(){
        // With no path there is no file to delete, so only the playback panel is hidden.
        if (viewDelegate.mediaPicker.getFilePath() == null) {
            viewDelegate.lyRecording.setVisibility(View.GONE);
            return;
        }
        File file = new File(viewDelegate.mediaPicker.getFilePath());
        // The panel is hidden only when a file was found and deleted; submitRelease's exists check
        // is what keeps a deleted recording out of the upload.
        if(file.exists()) {
            file.delete();
            viewDelegate.lyRecording.setVisibility(View.GONE);
        }
    }

    /**
     * 提交发布的数据
     */
    public final void submitRelease(){
        // Empty content stops here with a toast, before loading is shown.
        if(TextUtils.isEmpty(viewDelegate.etContent.getText().toString())){
            ToastUtils.showToast("请输入你的体会和感受");
            return;
        }
        showLoading();
        imageUrls = null;
        if (viewDelegate.imagePaths != null && viewDelegate.imagePaths.size() > 0) {
            imageUrls = new StringBuffer();
            for (int i = 0; i < viewDelegate.imagePaths.size(); i++) {
               // Each upload call returns the URL directly and the loop waits for it, so uploads
               // run one after another before the request is sent.
               String imageUrl = UploadHelper.getInstance().uploadImage(viewDelegate.imagePaths.get(i));
               imageUrls.append(imageUrl);
               // A comma goes only between entries: three paths give "u1,u2,u3".
               if(i < viewDelegate.imagePaths.size()-1){
                   imageUrls.append(",");
               }
            }
        }
        voiceUrl = "";
        // Audio is uploaded only when the recording file still exists.
        if(viewDelegate.mediaPicker.getFilePath() != null){
            if(new File(viewDelegate.mediaPicker.getFilePath()).exists()){
                voiceUrl = UploadHelper.getInstance().uploadAudio(viewDelegate.mediaPicker.getFilePath());
            }
        }
        // Runs after both uploads, so buildReleaseParams sees the fresh imageUrls and voiceUrl.
        uploadForum();
    }

    public final void onReleaseResponse(BaseResponse response){
        // The server message is shown for success and failure alike.
        ToastUtils.showToast(response.getMsg());
        // Status 1 is success: the local recording is deleted, loading is dismissed, a
        // ForumRefreshEvent is posted on the default EventBus, and the screen closes.
        if(response.getStatus() == 1){//发布成功
            if(viewDelegate.mediaPicker.getFilePath() != null){
                File file = new File(viewDelegate.mediaPicker.getFilePath());
                if(file.exists()) {
                    file.delete();
                }
            }
            dismissLoading();
            EventBus.getDefault().post(new ForumRefreshEvent(true));
            finish();
        }else{
            dismissLoading();
        }
    }
}

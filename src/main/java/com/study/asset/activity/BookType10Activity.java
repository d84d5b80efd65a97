/*
 * Landscape exercise screen that binds a module fetched as BookType10 and lets the user record
 * their voice and play it back beside the module audio. State lives on the view: mode, player,
 * recorder, recordReset (true when no recording runs) and playbackReset (true when no playback
 * runs). Record presses go through toggleRecording and the permission check to startRecording.
 * Play presses toggle the module audio or the recording depending on mode. onDestroy stops
 * whatever runs and drops player and recorder.
 */
package com.study.asset.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.study.asset.ui.BookType10View;
import com.study.base.model.BookType10;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import f.y.a.a_2;
import f.y.a.b;
import f.y.a.c_2;
import f.y.a.d_2;
import app.calendar.AudioRecorder;
import app.calendar.ToastUtils;
import app.res.DrawableIds;
import app.resource.ViewIds;

/**
 * 题目10
 */
@Route(name = "题目10界面", path = "")
@ViewBinderRouter(viewDelegate = BookType10View.class,
                  dataBinder = {  })
public class BookType10Activity extends ActivityPresenter<BookType10View> {
    
    public String modularId;

    @Override
    public void fetchData() {
        showLoading();
        modularId = getIntent().getStringExtra("modularId");
        HttpManager.getInstance().getMainRequest().getModularInfo(modularId).
                compose(ResponseTransformer.handleResult()).
                compose(SchedulerProvider.getInstance().applySchedulers()).
                subscribe(modularInfo -> {
                    dismissLoading();
                    showContent(modularInfo);
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });

        // One listener serves both buttons, told apart by view id.
        viewDelegate.setOnClickListener(v -> {
            // A playing player is stopped and the music button set back to the idle colour #FF6353
            // before the record state flips.
            if (v.getId() == ViewIds.btnRecord) {
                // 停止播放，切换录音状态
                if (viewDelegate.player != null && viewDelegate.player.isPlaying()) {
                    viewDelegate.player.stop();
                    viewDelegate.btnPlayMusic.setCardBackgroundColor(Color.parseColor("#FF6353"));
                }
                toggleRecording();
            } else if (v.getId() == ViewIds.btnPlayRecord) {
                // In mode 1 the button toggles the module audio and swaps the play and pause
                // icons.
                if (viewDelegate.mode == 1){
                    if (viewDelegate.player != null && viewDelegate.player.isPlaying()) {
                        viewDelegate.playIcon.setImageResource(DrawableIds.icon_play);
                        viewDelegate.player.stop();
                    } else {
                        viewDelegate.playIcon.setImageResource(DrawableIds.icon_pause);
                        viewDelegate.playCurrentMusic();
                    }
                } else if (viewDelegate.mode == 2){
                    // Mode 2 plays back the user's recording, so nothing happens before a recorder
                    // exists.
                    if (viewDelegate.recorder == null) {
                        return;
                    }
                    if (viewDelegate.player != null && viewDelegate.player.isPlaying()) {
                        viewDelegate.player.stop();
                        viewDelegate.btnPlayMusic.setCardBackgroundColor(Color.parseColor("#FF6353"));
                    }
                    // Returns while playbackReset is false, so from here togglePlayback only
                    // starts playback; a running playback is reset by its completion callback.
                    if (!viewDelegate.playbackReset) {
                        return;
                    }
                    togglePlayback();
                }
            }
        }, ViewIds.btnPlayRecord, ViewIds.btnRecord);
    }

    public final void showContent(Object model) {
        String json = new Gson().toJson(model);
        BookType10 bookType10 = new Gson().fromJson(json, BookType10.class);
        viewDelegate.bindData(bookType10);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLandscape(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (viewDelegate.player != null) {
            viewDelegate.player.stop();
            viewDelegate.player.release();
            viewDelegate.player = null;
        }
        // An unfinished recording (recordReset false) is stopped before releasePlayer, and both
        // references are nulled.
        if (viewDelegate.recorder != null) {
            if (!viewDelegate.recordReset) {
                viewDelegate.recorder.stopRecording();
                viewDelegate.recordReset = true;
            }
            viewDelegate.recorder.releasePlayer();
            viewDelegate.recorder = null;
        }
        super.onDestroy();
    }

    // When b.a returns true for the RECORD_AUDIO string, recording starts at once. Otherwise a
    // request for that permission is built from b.a(activity), with a callback. Its no-argument
    // a() starts recording, and its a(a_2) toasts the first entry of the argument's list.
    public final void checkPermissionAndRecord() {
        if (b.a(viewDelegate.getActivity(), "android.permission.RECORD_AUDIO")) {
            // 已授权，直接开始录音
            startRecording();
        } else {
            // 未授权，请求权限
            d_2.b builder = b.a(viewDelegate.getActivity());
            builder.a("android.permission.RECORD_AUDIO");
            builder.a(0, new c_2() {
                        @Override
                        public void a() {
                            // 权限已授予，开始录音
                            onRecordPermissionGranted(BookType10Activity.this);
                        }

                        @Override
                        public void a(a_2 deniedPermission) {
                            // 权限被拒绝，显示提示信息
                            String message = deniedPermission.a.get(0);
                            ToastUtils.showToast(message);
                        }
                    });
        }
    }

    // recordReset true means no recording is running, so a press starts one after the permission
    // check. Otherwise it stops the recorder, restores the idle colour and marks the state reset.
    // If the recorder is null while recordReset is false, nothing changes.
    public final void toggleRecording() {
       if (viewDelegate.recordReset){
           // 开始录音
           checkPermissionAndRecord();
       } else {
           if (viewDelegate.recorder != null){
               viewDelegate.btnRecord.setCardBackgroundColor(Color.parseColor("#FF6353"));
               // 停止录音
               viewDelegate.recorder.stopRecording();
               viewDelegate.recordReset = true;
           }
       }
    }

    // Playback of the previous take is released and the play button reset. A fresh AudioRecorder
    // then replaces the old one, so only the latest take is kept. The record button shows #FFBA00
    // while recording.
    public final void startRecording() {
        // 停止当前播放（如果有）
        if (viewDelegate.recorder != null) {
            viewDelegate.recorder.releasePlayer();
            viewDelegate.btnPlayRecord.setCardBackgroundColor(Color.parseColor("#FF6353"));
            viewDelegate.playbackReset = true;
        }

        // 开始新录音
        viewDelegate.btnRecord.setCardBackgroundColor(Color.parseColor("#FFBA00"));
        viewDelegate.recorder = new AudioRecorder();
        viewDelegate.recorder.startRecording();
        viewDelegate.recordReset = false;
    }

    // Static entry point for the permission callback, which reaches the activity through
    // BookType10Activity.this.
    public static void onRecordPermissionGranted(BookType10Activity activity) {
        // 权限已授予，开始录音逻辑
        activity.startRecording();
    }

    // playbackReset true means idle: it starts playRecording, and the completion callback restores
    // the idle colour and flag. Otherwise releasePlayer stops playback and restores them at once.
    // Both branches need a non-null recorder.
    public final void togglePlayback() {
        if (viewDelegate.playbackReset) {
            // 开始播放
            viewDelegate.btnPlayRecord.setCardBackgroundColor(Color.parseColor("#FFBA00"));
            viewDelegate.playbackReset = false;

            viewDelegate.recorder.playRecording(mp -> {
                // 播放完成后重置状态
                viewDelegate.btnPlayRecord.setCardBackgroundColor(Color.parseColor("#FF6353"));
                viewDelegate.playbackReset = true;
            });
        } else {
            // 停止播放
            viewDelegate.recorder.releasePlayer();
            viewDelegate.btnPlayRecord.setCardBackgroundColor(Color.parseColor("#FF6353"));
            viewDelegate.playbackReset = true;
        }
    }
}

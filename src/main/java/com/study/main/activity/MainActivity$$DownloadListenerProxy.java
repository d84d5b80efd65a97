/*
 * Routes Aria download-task callbacks to MainActivity. setListener stores the activity, and each
 * callback forwards the task to the MainActivity method of the same name, except onPre, which
 * calls onTaskPre. The exception given to onTaskFail is not passed on; only the task is.
 */
package com.study.main.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class MainActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    public MainActivity obj;
    /**
     * Must run before any callback, because obj is null until then. The cast fails for any object
     * that is not a MainActivity.
     */
    @Override public void setListener(Object obj) {
        this.obj = (((MainActivity) obj));
    }


    @Override public void onPre(DownloadTask task) {
        this.obj.onTaskPre(task);
    }


    @Override public void onTaskCancel(DownloadTask task) {
        this.obj.onTaskCancel(task);
    }


    @Override public void onTaskComplete(DownloadTask task) {
        this.obj.onTaskComplete(task);
    }


    @Override public void onTaskFail(DownloadTask task, Exception e) {
        this.obj.onTaskFail(task);
    }


    @Override public void onTaskResume(DownloadTask task) {
        this.obj.onTaskResume(task);
    }


    @Override public void onTaskRunning(DownloadTask task) {
        this.obj.onTaskRunning(task);
    }


    @Override public void onTaskStart(DownloadTask task) {
        this.obj.onTaskStart(task);
    }


    @Override public void onTaskStop(DownloadTask task) {
        this.obj.onTaskStop(task);
    }

}

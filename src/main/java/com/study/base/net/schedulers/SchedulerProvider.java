/*
 * Supplies RxJava's computation and io schedulers and the Android main thread. Its transformer
 * runs upstream work on io and delivers results on the main thread. getInstance lazily creates and
 * returns one shared instance.
 */
package com.study.base.net.schedulers;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerProvider implements BaseSchedulerProvider {

    public static SchedulerProvider INSTANCE;

    /**
     * Being synchronized makes concurrent first calls share the single instance.
     */
    public static synchronized SchedulerProvider getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SchedulerProvider();
        }
        return INSTANCE;
    }

    @Override
    public Scheduler computation() {
    	return Schedulers.computation();
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public <T> ObservableTransformer<T, T> applySchedulers() {
        // subscribeOn picks where the upstream subscription starts, and observeOn moves every
        // later emission to the main thread so subscribers can update views.
        return upstream -> upstream.subscribeOn(io()).observeOn(ui());
    }
}

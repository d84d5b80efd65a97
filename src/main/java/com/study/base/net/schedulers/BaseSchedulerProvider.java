/*
 * Declares computation, io and ui schedulers plus a transformer that applies a thread pairing to
 * an Observable.
 */
package com.study.base.net.schedulers;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

public interface BaseSchedulerProvider {

    Scheduler computation();

    Scheduler io();

    Scheduler ui();

    <T> ObservableTransformer<T, T> applySchedulers();
}

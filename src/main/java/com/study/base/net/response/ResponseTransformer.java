/*
 * Turns an Observable of BaseResponse wrappers into an Observable of their payloads. Upstream
 * errors are first converted by CustomException.handleException, then each response is checked by
 * status and either emits its data or fails with an ApiException. Because the error mapping sits
 * before flatMap, the ApiExceptions raised by ResultMapper reach subscribers unchanged.
 */
package com.study.base.net.response;

import com.study.base.net.Exception.ApiException;
import com.study.base.net.Exception.CustomException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class ResponseTransformer {

    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
        // Order matters: swapping these two operators would pass status failures through
        // CustomException.handleException as well.
        return upstream -> upstream.onErrorResumeNext(new ErrorMapper<T>()).flatMap(new ResultMapper<T>());
    }

    public static class ResultMapper<T> implements Function<BaseResponse<T>, ObservableSource<T>>{
        @Override
        @SuppressWarnings("unchecked")
        public ObservableSource<T> apply(BaseResponse<T> response){
            int status = response.getStatus();
            String msg = response.getMsg();
            // Only status 1 counts as success. An acknowledgement without data is delivered as a
            // plain Object, since Observable.just refuses null; such callers ignore the value.
            if(status == 1){
                return Observable.just(response.getData() == null ? (T) new Object() : response.getData());
            }else{
                // A non-1 status becomes an error carrying the server status and message.
                return Observable.error(new ApiException(status,msg));
            }
        }
    }

    public static class ErrorMapper<T> implements Function<Throwable, ObservableSource<? extends BaseResponse<T>>>{
        @Override
        public ObservableSource<? extends BaseResponse<T>> apply(Throwable throwable){
            return Observable.error(CustomException.handleException(throwable));
        }
    }
}

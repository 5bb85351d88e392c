/*
 * Supplies RxJava transformers that unwrap the server's BaseResponse envelope and set the threads
 * a stream runs on. handleResult flatMaps each response into its data or an error and changes no
 * threads. Threading comes only from applySchedulers, applyBackgroundSchedulers or
 * flowableTransformer.
 */
package app.util;

import com.selvitro.data.http.core.bean.BaseResponse;

import app.entity.ApiException;

import app.entity.EmptyDataException;

import constant.TimeConst;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class RxSchedulers {

    public static <T> Observable<T> just(T value) {
        // Emits the value once and completes, delivering any exception from the emitter as
        // onError.
        return Observable.create(emitter -> emitValue(value, emitter));
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
        return observable -> applyTransform(observable);
    }

    private static void emitValue(Object value, ObservableEmitter emitter) throws Exception {
        try {
            emitter.onNext(value);
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    private static Observable unwrapResponse(BaseResponse baseResponse) throws Exception {
        // A positive server time is written to the shared TimeConst.currentTime as a side effect
        // of unwrapping.
        if (baseResponse.getServer_time() > 0) {
            TimeConst.currentTime = baseResponse.getServer_time();
        }
        // Status 1 with data emits the data. Any other status becomes an ApiException carrying
        // message and status. Status 1 without data becomes EmptyDataException.
        if (baseResponse.getStatus() == 1 && baseResponse.getData() != null) {
            return just(baseResponse.getData());
        } else if (baseResponse.getStatus() != 1) {
            return Observable.error(new ApiException(baseResponse.getMsg(), baseResponse.getStatus()));
        } else {
            return Observable.error(new EmptyDataException());
        }
    }

    private static ObservableSource applyTransform(Observable observable) {
        return observable.flatMap(response -> unwrapResponse((BaseResponse) response));
    }

    private static Publisher applyFlowableTransform(Flowable observable) {
        // The Flowable variant of the same io-to-main switch.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static ObservableSource subscribeOnIo(Observable observable) {
        // Only subscribeOn, so results arrive on an io thread.
        return observable.subscribeOn(Schedulers.io());
    }

    private static ObservableSource subscribeOnIoObserveMain(Observable observable) {
        // Work runs on the io scheduler and results are delivered on the Android main thread.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> FlowableTransformer<T, T> flowableTransformer() {
        return flowable -> applyFlowableTransform(flowable);
    }

    public static <T> ObservableTransformer<T, T> applyBackgroundSchedulers() {
        return observable -> subscribeOnIo(observable);
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return observable -> subscribeOnIoObserveMain(observable);
    }
}

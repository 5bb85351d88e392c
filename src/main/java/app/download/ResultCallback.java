/*
 * Only onSucceed and onFail are required. By default, the network flag is dropped and the result
 * goes to onSucceed.
 */
package app.download;

import okhttp3.Call;

/**
 * 功能：业务模块统一回调接口，用于返回是否成功，以及错误信息
 *
 */
public interface ResultCallback<T> {

    void onSucceed(T result);

    void onFail(Exception e);

    default void onSucceedWithFlag(T result, boolean fromNetwork) {
        onSucceed(result);
    }

    default void onStart(Call call) {

    }

    default void onEnd(Call call) {

    }
}

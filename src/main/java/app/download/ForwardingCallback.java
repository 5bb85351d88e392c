/*
 * Forwards every ResultCallback event to a wrapped callback and does nothing when that callback is
 * null. Subclasses can override single events and still forward the rest.
 */
package app.download;

import okhttp3.Call;

@SuppressWarnings("unchecked")
public class ForwardingCallback<T> implements ResultCallback<T> {

    /**
     * A raw type, so results of any T pass through unchecked. The class-level annotation silences
     * the resulting warnings.
     */
    private final ResultCallback delegate;

    public ForwardingCallback(ResultCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onEnd(Call call) {
        if (delegate == null) return;
        delegate.onEnd(call);
    }

    @Override
    public void onFail(Exception e) {
        if (delegate == null) return;
        delegate.onFail(e);
    }

    @Override
    public void onStart(Call call) {
        if (delegate == null) return;
        delegate.onStart(call);
    }

    @Override
    public void onSucceed(T result) {
        if (delegate == null) return;
        delegate.onSucceed(result);
    }

    @Override
    public void onSucceedWithFlag(T result, boolean fromNetwork) {
        if (delegate == null) return;
        delegate.onSucceedWithFlag(result, fromNetwork);
    }

}

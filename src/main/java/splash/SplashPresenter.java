/*
 * Tells the splash view when it may proceed, when five seconds of waiting have passed and when the
 * init event arrives. Every call into the view is guarded by a null check, and the bus
 * subscription and the timer are kept with the presenter's disposables.
 */
package splash;

import com.selvitro.data.http.core.event.other.InitAppEvent;

import java.util.concurrent.TimeUnit;

import app.mvp.BasePresenter;

import bus.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Launch screen presenter. start() lets the screen go on, startTimeout() bounds the wait for the
 * splash ad, and InitAppEvent (consent given on the browse-only screen) starts the app.
 */
public class SplashPresenter extends BasePresenter<SplashContract.View> {
    /**
     * Five seconds, counted from each startTimeout call.
     */
    public static final long SPLASH_TIMEOUT_MS = 5000L;

    @Override
    public void attachView(SplashContract.View view) {
        super.attachView(view);
        addDisposable(EventBus.getDefault().toObservable(InitAppEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (this.view != null) {
                        this.view.initAndStart();
                    }
                }));
    }

    public void start() {
        if (view != null) {
            view.onSplashReady();
        }
    }

    public void startTimeout() {
        // Each call starts its own timer, so calling twice gives two onSplashTimeout calls; the
        // tick is delivered on the main thread.
        addDisposable(Observable.timer(SPLASH_TIMEOUT_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    if (view != null) {
                        view.onSplashTimeout();
                    }
                }));
    }
}

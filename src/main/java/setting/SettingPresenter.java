/*
 * Clears image and file caches with a toast, and signs out: the local session is cleared only once
 * the server's logout request succeeds.
 */
package setting;

import com.blankj.utilcode.util.CleanUtils;
import com.bumptech.glide.Glide;

import com.selvitro.data.http.core.bean.BaseResponse;

import app.config.UserStore;
import app.mvp.BasePresenter;
import app.util.ObserverAdapter;
import app.util.RxSchedulers;

/**
 * The settings presenter: clears the app's caches and signs out (the server's logout, then the
 * stored session).
 */
public class SettingPresenter extends BasePresenter<SettingContract.SettingView> {

    public void clear() {
        // Glide's memory cache must be cleared on the main thread, so call clear() from the UI
        // thread.
        Glide.get(view.getViewContext()).clearMemory();
        CleanUtils.cleanInternalCache();
        CleanUtils.cleanExternalCache();
        view.showToast("缓存已清除");
    }

    public void logout() {
        addDisposable(dataManager.logout()
                .compose(RxSchedulers.applySchedulers())
                .map(response -> (BaseResponse<Object>) response)
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ObserverAdapter<Object>(view, false) {
                    @Override
                    public void onNext(Object data) {
                        // Runs before the view is told, so the screen already sees the signed-out
                        // state.
                        UserStore.logout();
                        if (view != null) {
                            view.onLogoutSuccess();
                        }
                    }
                }));
    }
}

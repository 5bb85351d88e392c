/*
 * Presenter for the circuit simulation screen: its methods run a dataManager request or a local
 * save through RxSchedulers and report the outcome to the view through toasts, loading-dialog
 * calls and view callbacks. Every subscription is handed to addDisposable. For requests that
 * return BaseResponse, status 1 counts as success and any other status ends in a failure toast;
 * requests passed through handleResult receive the unwrapped bean in onNext. Saving or updating a
 * circuit on the server is a two-step chain: the cover image is uploaded first, then its relative
 * URL is sent with the circuit data. A successful save also deletes the matching local draft and
 * posts LocalDataChangeEvent, and reward-video events from the EventBus are forwarded to the view
 * on the main thread.
 */
package com.selvitro.data.business.simulation.mvp.simulation;

import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.selvitro.data.business.simulation.view.simulation.SimulationConnectionView;
import com.selvitro.data.http.core.bean.BaseResponse;
import com.selvitro.data.http.core.bean.simulation.CircuitDetailAuditBean;
import com.selvitro.data.http.core.bean.simulation.CircuitDetailMyBean;
import com.selvitro.data.http.core.bean.simulation.CircuitDetailPublicBean;
import com.selvitro.data.http.core.bean.simulation.UploadImageBean;
import com.selvitro.data.http.core.event.ad.RewardVideoAdFinishEvent;
import com.selvitro.data.http.core.event.simulation.LocalDataChangeEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import bus.EventBus;

import app.simulation.data.DataSaver;

import app.util.ObserverAdapter;

import app.util.RxSchedulers;

import app.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The view and dataManager fields used throughout are not declared in this class and come from the
 * BasePresenter hierarchy.
 */
public class SimulationPresenter extends BasePresenter<SimulationContract.SimulationView> implements SimulationContract.SimulationPresenter {

    /**
     * Listens on the app-wide EventBus for RewardVideoAdFinishEvent and moves to the main thread
     * before calling onRewardVideoFinished, because that handler calls into the view.
     */
    private void subscribeRewardEvents() {
        addDisposable(EventBus.getDefault().toObservable(RewardVideoAdFinishEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> onRewardVideoFinished(event)));
    }

    @Override
    public void attachView(SimulationContract.SimulationView view) {
        super.attachView(view);
        // Subscribing after super.attachView means the base class has handled the view before any
        // reward event can be forwarded to it.
        subscribeRewardEvents();
    }

    @Override
    public void submitFeedback(String content, String contact) {
        view.showLoadingDialog();
        addDisposable(dataManager.addFeedback(content, contact)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ObserverAdapter<BaseResponse>(view) {
                    @Override
                    public void onNext(BaseResponse response) {
                        view.dismissLoadingDialog();
                        // Any status other than 1 shows the server's own message; success shows a
                        // fixed confirmation instead.
                        if (response.getStatus() != 1) {
                            view.showToast(response.getMsg());
                        } else {
                            view.showToast("反馈成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base adapter's onError runs first, then the dialog opened at the
                        // start is closed and the error text is appended to the toast.
                        super.onError(e);
                        view.dismissLoadingDialog();
                        view.showToast("反馈失败：" + e.getMessage());
                    }
                }));
    }

    /**
     * Asks the connection view to update the draft with id saveId under the given name, and
     * reports success through showUpdateSuccess.
     */
    @Override
    public void updateDraft(SimulationConnectionView csv, String name, long saveId) {
        view.showLoadingDialog();
        // The view's own save runs inside Observable.create so that the applied schedulers keep it
        // off the calling thread. Any exception thrown by updateDraft reaches the error handler below
        // rather than the caller.
        addDisposable(Observable.create(emitter -> {
            csv.updateDraft(saveId, name);
            emitter.onNext(true);
            emitter.onComplete();
        }).compose(RxSchedulers.applySchedulers()).subscribe(success -> {
            view.showToast("保存成功");
            view.dismissLoadingDialog();
            view.showUpdateSuccess();
        }, e -> {
            view.showToast("保存失败:" + e.getMessage());
            view.dismissLoadingDialog();
        }));
    }

    /**
     * Same flow as updateDraft, but it calls csv.saveDraft with a user id instead of a draft id
     * and reports through showDraftSaved.
     */
    @Override
    public void saveDraft(SimulationConnectionView csv, String name, String userId) {
        view.showLoadingDialog();
        addDisposable(Observable.create(emitter -> {
            csv.saveDraft(name, userId);
            emitter.onNext(true);
            emitter.onComplete();
        }).compose(RxSchedulers.applySchedulers()).subscribe(success -> {
            view.showToast("保存成功");
            view.dismissLoadingDialog();
            view.showDraftSaved();
        }, e -> {
            view.showToast("保存失败:" + e.getMessage());
            view.dismissLoadingDialog();
        }));
    }

    @Override
    public void followUser(String operationType, String userId) {
        view.showLoadingDialog();
        addDisposable(dataManager.focusUser(operationType, userId)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ObserverAdapter<BaseResponse>(view) {
                    @Override
                    public void onNext(BaseResponse response) {
                        view.dismissLoadingDialog();
                        // A failed status gives a fixed failure text. On success the operationType
                        // passed in is handed back, so the view can tell which follow operation
                        // finished.
                        if (response.getStatus() != 1) {
                            view.showToast("关注失败");
                        } else {
                            view.showFollowResult(operationType);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                        view.showToast("关注失败：" + e.getMessage());
                    }
                }));
    }

    @Override
    public void loadAuditDetail(String circuit_id) {
        view.showLoadingDialog();
        // The first argument is passed as a fixed value.
        addDisposable(dataManager.getCircuitDetailAudit("123456", circuit_id)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ObserverAdapter<CircuitDetailAuditBean>(view) {
                    // No status check appears here because the chain goes through handleResult, so
                    // onNext receives the CircuitDetailAuditBean itself.
                    @Override
                    public void onNext(CircuitDetailAuditBean bean) {
                        view.dismissLoadingDialog();
                        view.showAuditDetail(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                        view.showToast("获取数据失败：" + e.getMessage());
                    }
                }));
    }

    @Override
    public void loadPublicCircuitContent(String circuit_id) {
        view.showLoadingDialog();
        addDisposable(dataManager.getCircuitDetailPublic(circuit_id)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ObserverAdapter<CircuitDetailPublicBean>(view) {
                    @Override
                    public void onNext(CircuitDetailPublicBean bean) {
                        view.dismissLoadingDialog();
                        // Only the circuit_content string from the bean's detail reaches the view,
                        // whereas loadPublicDetail calls the same endpoint and passes the whole
                        // bean.
                        String circuit_content = bean.getDetail().getCircuit_content();
                        view.showCircuitContent(circuit_content);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                        view.showToast("获取数据失败：" + e.getMessage());
                    }
                }));
    }

    @Override
    public void loadPublicDetail(String circuit_id) {
        view.showLoadingDialog();
        addDisposable(dataManager.getCircuitDetailPublic(circuit_id)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ObserverAdapter<CircuitDetailPublicBean>(view) {
                    @Override
                    public void onNext(CircuitDetailPublicBean bean) {
                        view.dismissLoadingDialog();
                        view.showPublicDetail(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                        view.showToast("获取数据失败：" + e.getMessage());
                    }
                }));
    }

    @Override
    public void loadMyDetail(String circuit_id) {
        view.showLoadingDialog();
        addDisposable(dataManager.getCircuitDetailMy(circuit_id)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ObserverAdapter<CircuitDetailMyBean>(view) {
                    @Override
                    public void onNext(CircuitDetailMyBean bean) {
                        view.dismissLoadingDialog();
                        view.showMyDetail(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                        view.showToast("获取数据失败：" + e.getMessage());
                    }
                }));
    }

    @Override
    public void collectCircuit(String circuit_id, String type) {
        view.showLoadingDialog();
        // dataManager.collectCircuit takes the type first, so the two arguments are passed in the
        // reverse of this method's parameter order.
        addDisposable(dataManager.collectCircuit(type, circuit_id)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ObserverAdapter<BaseResponse>(view) {
                    @Override
                    public void onNext(BaseResponse response) {
                        view.dismissLoadingDialog();

                        if (response.getStatus() != 1) {
                            // Status -99 shows the server message on its own, while other failures
                            // prefix it with a fixed failure text. For example, status 0 with
                            // message m gives that prefix followed by m.
                            if (response.getStatus() == -99) {
                                view.showToast(response.getMsg());
                            } else {
                                view.showToast("收藏失败：" + response.getMsg());
                            }
                        } else {
                            view.onCollectSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                        view.showToast("收藏失败" + e.getMessage());
                    }
                }));
    }

    /**
     * The parameter named view shadows the presenter's view field, so the observer below uses
     * this.view and SimulationPresenter.this.view to reach the screen.
     */
    @Override
    public void captureSnapshot(View view) {
        addDisposable(Observable
                .just(view)
                .map(v -> {
                    // The capture runs inside map, so any exception from captureViewToFile ends
                    // the stream and reaches onError, which shows the snapshot-failed toast.
                    return captureViewToFile(v);
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ObserverAdapter<File>(this.view) {
                    @Override
                    public void onNext(File file) {
                        SimulationPresenter.this.view.showFile(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        SimulationPresenter.this.view.showToast("示意图保存失败");
                    }
                }));
    }


    // 将 View 转换为文件
    private File captureViewToFile(View v) throws Exception {
        // The view is drawn to a bitmap and compressed at quality 50 on the 0 to 100 scale, and
        // the bytes are written to the file as they are.
        byte[] filesize = ImageUtils.compressByQuality(ImageUtils.view2Bitmap(v), 50, true);
        // Files go into a tmpimg folder under the app cache directory, which is taken from the
        // presenter's view field rather than from the captured view v.
        File sdDir = new File(view.getViewContext().getCacheDir().getAbsolutePath(), "tmpimg");
        // If the folder still cannot be created, opening the stream below throws
        // FileNotFoundException, which is rethrown as a RuntimeException.
        if (!sdDir.exists()) {
            sdDir.mkdirs();
        }
        // The name uses the current time in milliseconds, so a capture at millisecond value 12345
        // becomes img_12345.jpg.
        File file = new File(sdDir, "img_" + System.currentTimeMillis() + ".jpg"); // 文件路径
        FileOutputStream out = null;
        // Each checked I/O exception is wrapped in RuntimeException, and map passes it on to the
        // subscriber's onError.
        try {
            out = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        }
        try {
            out.write(filesize);
            out.flush();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            // Closing in finally releases the stream whether or not the write succeeds, and out is
            // non-null here because a failed open has already thrown above.
            try {
                out.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return file;
    }

    /**
     * This is step one of a server save: it uploads the cover image with type "1", then passes the
     * image's relative URL to saveCircuitWithImage. No loading dialog is opened here, yet every
     * outcome, in this method and in the save step, dismisses one.
     */
    @Override
    public void uploadCircuitWithCover(File image, String circuit_name, String circuit_content, String show_type, String circuit_version, Long local_data_id) {
        addDisposable(dataManager.uploadImage("1", image)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ObserverAdapter<UploadImageBean>(view) {
                    @Override
                    public void onNext(UploadImageBean uploadImageBean) {
                        // Calling the save from onNext means createCircuit runs only after a
                        // successful upload, and an upload error stops at onError below with no
                        // server save.
                        saveCircuitWithImage(circuit_name, uploadImageBean.getImg_url_relative(), circuit_content, show_type, circuit_version, local_data_id);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                        view.showToast("示意图上传失败，数据保存失败");
                    }
                }));
    }

    /**
     * Being public, this can also be called without the upload step. Responses go to
     * onCircuitSaved, and request errors go to onCircuitSaveFailed.
     */
    public void saveCircuitWithImage(String circuit_name, String img_url, String circuit_content, String show_type, String circuit_version, Long local_data_id) {
        addDisposable(dataManager.createCircuit(circuit_name, img_url, circuit_content, show_type, circuit_version)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseResponse -> onCircuitSaved(local_data_id, baseResponse), this::onCircuitSaveFailed));
    }

    private void onCircuitSaved(Long local_data_id, BaseResponse baseResponse) throws Exception {
        view.dismissLoadingDialog();
        // A failed status shows the server message and leaves the local draft in place.
        if (baseResponse.getStatus() != 1) {
            view.showToast(baseResponse.getMsg());
        } else {
            view.showToast("仿真数据保存成功");
            // The local draft is deleted only when the caller passed its id. A null id skips
            // that, but the success callback still runs.
            if (local_data_id != null) {
                // The null check also keeps a null Long from being unboxed to the long parameter,
                // which would throw NullPointerException.
                deleteLocalDraft(local_data_id);
            }
            view.showSaveSuccess();
        }
    }

    /**
     * Called for errors from the createCircuit request itself, as opposed to a failure status
     * reported by the server.
     */
    private void onCircuitSaveFailed(Throwable throwable) throws Exception {
        view.dismissLoadingDialog();
        view.showToast("仿真数据保存失败");
    }

    public void deleteLocalDraft(long local_data_id) {
        // The delete runs off the main thread. Its failure is ignored, so the server save still
        // counts as successful.
        addDisposable(Observable.<Boolean>create(emitter -> deleteDraft(local_data_id, emitter))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onLocalDraftDeleted, this::onLocalDraftDeleteFailed));
    }

    /**
     * If DataSaver.deleteSaveById throws, onNext is never reached and Observable.create routes the
     * exception to onLocalDraftDeleteFailed.
     */
    private static void deleteDraft(long local_data_id, ObservableEmitter<Boolean> emitter) throws Exception {
        DataSaver.deleteSaveById(local_data_id);
        emitter.onNext(true);
        emitter.onComplete();
    }

    /**
     * Posting LocalDataChangeEvent lets any screen that lists local data reload it. It is posted
     * only after the draft, now in the cloud, is deleted without throwing.
     */
    private void onLocalDraftDeleted(Object result) throws Exception {
        // 通知列表更新
        EventBus.getDefault().post(new LocalDataChangeEvent());
    }

    /**
     * An empty error consumer still counts as an error handler, so RxJava does not report a failed
     * delete as an unhandled error.
     */
    private void onLocalDraftDeleteFailed(Throwable throwable) throws Exception {
    }

    /**
     * Update counterpart of uploadCircuitWithCover. It uploads the image, then calls
     * updateCircuitWithImage with circuit_id and the returned relative URL, and no local draft is
     * touched.
     */
    @Override
    public void uploadCircuitFile(File image, String circuit_id, String circuit_name, String circuit_content, String show_type, String circuit_version) {
        addDisposable(dataManager.uploadImage("1", image)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ObserverAdapter<UploadImageBean>(view) {
                    @Override
                    public void onNext(UploadImageBean uploadImageBean) {
                        updateCircuitWithImage(circuit_id, circuit_name, uploadImageBean.getImg_url_relative(), circuit_content, show_type, circuit_version);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                        view.showToast("示意图上传失败，数据更新失败");
                    }
                }));
    }

    /**
     * Any server response ends in onCircuitUpdated, and request errors end in
     * onCircuitUpdateFailed.
     */
    public void updateCircuitWithImage(String circuit_id, String circuit_name, String img_url_relative, String circuit_content, String show_type, String circuit_version) {
        addDisposable(dataManager.updateCircuit(circuit_id, circuit_name, img_url_relative, circuit_content, show_type, circuit_version)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseResponse -> onCircuitUpdated(baseResponse), this::onCircuitUpdateFailed));
    }

    private void onCircuitUpdated(BaseResponse baseResponse) throws Exception {
        view.dismissLoadingDialog();
        // Success shows the update toast and asks the view to refresh, while any other status
        // shows the server message.
        if (baseResponse.getStatus() != 1) {
            view.showToast(baseResponse.getMsg());
        } else {
            view.showToast("仿真数据更新成功");
            view.showRefresh();
        }
    }

    private void onCircuitUpdateFailed(Throwable throwable) throws Exception {
        view.dismissLoadingDialog();
        view.showToast("仿真数据更新失败");
    }

    /**
     * Passes along whether the reward is valid and the event's source type, leaving the decision
     * to the view.
     */
    private void onRewardVideoFinished(RewardVideoAdFinishEvent event){
        view.onOperationResult(event.isRewardValid(), event.getSourceType());
    }
}

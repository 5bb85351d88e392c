/*
 * Presents the user's locally saved circuits by running DataSaver reads, renames and deletes
 * inside RxJava chains and reporting each outcome to the view. attachView also subscribes to
 * LocalDataChangeEvent on the EventBus, so a change posted elsewhere reaches view.onDataChanged on
 * the main thread. Every subscription is registered through addDisposable. The position arguments
 * are only carried through to the view callbacks, which use them to update the list; the presenter
 * never checks them.
 */
package com.selvitro.data.business.simulation.mvp.localdata;

import com.selvitro.data.http.core.event.simulation.LocalDataChangeEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.List;

import app.entity.ListItem;

import app.mvp.BasePresenter;

import app.util.ObserverAdapter;

import bus.EventBus;

import app.simulation.data.DataSaver;

import app.util.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 本地仿真数据Presenter实现类
 * LocalDataPresenterImpl
 */
public class LocalDataPresenterImpl
        extends BasePresenter<LocalDataContract.LocalDataView>
        implements LocalDataContract.Presenter {
    @Override
    public void attachView(LocalDataContract.LocalDataView view) {
        // The base attach runs first so that view is set before the event subscription can deliver
        // anything to it.
        super.attachView(view);
        subscribeDataChanges();
    }

    /**
     * Returns true after the delete so the pipeline emits one value; a failure in deleteSaveById
     * reaches onError instead.
     */
    private static Boolean removeLocalCircuit(Long saveId) throws Exception {
        DataSaver.deleteSaveById(saveId);
        return true;
    }

    /**
     * If findSavesByUserId returns null, RxJava's map signals onError, so the query callback shows
     * the failure toast instead of passing an empty list.
     */
    private static List<ListItem> readLocalData(String userId) throws Exception {
        return DataSaver.findSavesByUserId(userId);
    }

    private void onLocalDataChanged(LocalDataChangeEvent event) throws Exception {
        view.onDataChanged();
    }

    /**
     * Emits a single true and completes; an exception from renameSave goes to the subscriber's
     * error handler.
     */
    private static void renameInBackground(long id, String name, ObservableEmitter emitter) throws Exception {
        DataSaver.renameSave(id, name);
        emitter.onNext(true);
        emitter.onComplete();
    }

    private void onRenameSuccess(int position, Object object) throws Exception {
        view.onCircuitRenamed(position);
    }

    private void onRenameError(Throwable throwable) throws Exception {
        view.showToast("电路名称修改失败");
    }

    /**
     * observeOn moves delivery to the main thread whatever thread posts the event, so
     * onDataChanged can touch the UI.
     */
    private void subscribeDataChanges() {
        addDisposable(EventBus.getDefault().toObservable(LocalDataChangeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLocalDataChanged));

    }

    @Override
    public void queryLocalData(String userId) {
        addDisposable(
                Observable.just(userId)
                        .map(LocalDataPresenterImpl::readLocalData)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribeWith(new ObserverAdapter<List<ListItem>>(view) {
                            @Override
                            public void onNext(List<ListItem> data) {
                                view.showLocalData(data);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.showToast("获取数据失败");
                            }
                        })
        );
    }

    @Override
    public void renameCircuit(long id, String name, int position) {
        addDisposable(
                Observable.create(emitter -> renameInBackground(id, name, emitter))
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(
                                object -> onRenameSuccess(position, object),
                                this::onRenameError
                        )
        );
    }


    @Override
    public void deleteCircuit(long id, int position) {
        addDisposable(
                Observable.just(id)
                        .map(LocalDataPresenterImpl::removeLocalCircuit)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribeWith(new ObserverAdapter<Boolean>(view) {
                            @Override
                            public void onNext(Boolean success) {
                                view.onCircuitDeleted(position);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.showToast("删除失败");
                            }
                        })
        );
    }
}

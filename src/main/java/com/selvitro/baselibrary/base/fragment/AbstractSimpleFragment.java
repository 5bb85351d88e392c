/*
 * The view is inflated without attaching to the container, and the lifecycle decides when the
 * hooks run. Views registered for clicks report to onClick, and delayed work runs on a main-thread
 * Handler that is cleared when the view is destroyed.
 */
package com.selvitro.baselibrary.base.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The tabs' base: inflates getLayoutId() and, once onViewCreated (and with it a subclass's presenter
 * set-up) has returned, runs initView and then initData for each new view.
 */
public abstract class AbstractSimpleFragment<A extends Activity> extends Fragment implements View.OnClickListener {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private View rootView;
    /**
     * True from inflation until the hooks have run, so they run once per new view and not on every
     * state restore.
     */
    private boolean viewInitPending;

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    @Override
    public void onClick(View view) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        viewInitPending = true;
        return rootView;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // onViewStateRestored follows onViewCreated, so a subclass has finished its own set-up
        // before initView and initData run.
        if (viewInitPending) {
            viewInitPending = false;
            initView();
            initData();
        }
    }

    @SuppressWarnings("unchecked")
    public A getAttachActivity() {
        return (A) getActivity();
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        // Null before onCreateView and after onDestroyView, so look-ups outside the view's life
        // find nothing.
        return rootView == null ? null : (V) rootView.findViewById(id);
    }

    public void setClickListeners(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    public void setClickListeners(int... ids) {
        // Ids that resolve to null are skipped by the view overload.
        for (int id : ids) {
            setClickListeners(findViewById(id));
        }
    }

    public void setOnClickListeners(View... views) {
        setClickListeners(views);
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(runnable, delayMillis);
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        // Released so the fragment does not keep a view hierarchy that is gone.
        rootView = null;
    }
}

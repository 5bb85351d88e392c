/*
 * Subclasses supply a layout id and override the empty hooks. Views registered for clicks report
 * to this activity's onClick, and delayed work runs on a main-thread Handler that is cleared on
 * destroy.
 */
package com.selvitro.baselibrary.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

/**
 * The screens' base: sets the content view from getLayoutId() in initLayout, then runs initView,
 * initListener and initData, in that order, once the activity is created.
 */
public abstract class AbstractSimpleActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whatever thread posts
     * them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FragmentActivity mActivity;
    public Activity activity;
    public Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three fields are set before the hooks run, so initView and the later hooks can use
        // them.
        mActivity = this;
        activity = this;
        context = this;
        initLayout();
        initView();
        initListener();
        initData();
    }

    public abstract int getLayoutId();

    public void initLayout() {
        // A layout id of 0 or less skips setContentView, leaving the subclass to set its own
        // content.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    @Override
    public void onClick(View view) {
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    public ViewGroup getContentView() {
        return findViewById(android.R.id.content);
    }

    public void setOnClickListener(View... views) {
        for (View view : views) {
            // Null views are skipped, so an id with no view in the layout is ignored rather than
            // throwing.
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    public void setOnClickListener(int... ids) {
        for (int id : ids) {
            setOnClickListener(findViewById(id));
        }
    }

    public void setOnClickListeners(View... views) {
        setOnClickListener(views);
    }

    public void setClickListeners(View... views) {
        setOnClickListener(views);
    }

    public void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing without a view, since the window token comes from it.
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(runnable, delayMillis);
    }

    @Override
    protected void onDestroy() {
        // Drops pending postDelayed work so nothing runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

/** Stand-in for hjq base (not served by Maven Central): activity that sets its layout, then runs initView and initData. */
package com.hjq.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.base.action.ResourcesAction;

import java.util.Random;

import com.hjq.base.action.ClickAction;
import common.base.handler.ViewLifecycleOwner;

public abstract class BaseActivity extends AppCompatActivity
        implements ResourcesAction, ClickAction, ViewLifecycleOwner {

    private final SparseArray<OnActivityCallback> activityCallbacks = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity();
    }

    protected void initActivity() {
        initLayout();
        initView();
        initData();
    }

    /** Sets getLayoutId() as the content view when it is a layout; override to bind it instead. */
    protected void initLayout() {
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public Context getContext() {
        return this;
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /** Starts the intent and hands its result to the callback instead of onActivityResult. */
    @SuppressWarnings("deprecation")
    public void startActivityForResult(Intent intent, OnActivityCallback callback) {
        int requestCode;
        do {
            requestCode = new Random().nextInt(0xFFFF);
        } while (activityCallbacks.get(requestCode) != null);
        activityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        OnActivityCallback callback = activityCallbacks.get(requestCode);
        if (callback != null) {
            activityCallbacks.remove(requestCode);
            callback.onActivityResult(resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        clearCallbacks();
        super.onDestroy();
    }

    public interface OnActivityCallback {
        void onActivityResult(int resultCode, Intent data);
    }
}

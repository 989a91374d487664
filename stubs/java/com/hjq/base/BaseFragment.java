/** Stand-in for hjq base (not served by Maven Central): fragment that inflates its layout, then runs initView and initData. */
package com.hjq.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.hjq.base.action.ResourcesAction;

import com.hjq.base.action.ClickAction;

public abstract class BaseFragment<A extends BaseActivity> extends Fragment implements ResourcesAction, ClickAction {

    private A activity;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        return layoutId > 0 ? inflater.inflate(layoutId, container, false) : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Here initView and initData run as soon as a view is created, and again each time one is
        // created, whereas the library's BaseFragment defers them to the fragment's first
        // onResume.
        initBinding();
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    /** Runs first once the view exists; override to bind the view. */
    protected void initBinding() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    public A getAttachActivity() {
        return activity;
    }

    public Bundle getBundle() {
        return getArguments();
    }

    public String getString(String key) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getString(key);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        Bundle bundle = getBundle();
        return bundle == null ? defaultValue : bundle.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Bundle bundle = getBundle();
        return bundle == null ? defaultValue : bundle.getBoolean(key, defaultValue);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        View root = getView();
        return root == null ? null : (V) root.findViewById(id);
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(requireContext(), clazz));
    }

    /** Finishes the host activity. */
    public void finish() {
        Activity host = getActivity();
        if (host != null && !host.isFinishing()) {
            host.finish();
        }
    }

    public void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager manager = ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}

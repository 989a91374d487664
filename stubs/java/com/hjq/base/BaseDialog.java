/** Stand-in for hjq base (not served by Maven Central): a dialog with a lifecycle, built by BaseDialog.Builder. */
package com.hjq.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.hjq.base.action.ResourcesAction;

import com.hjq.base.action.ClickAction;

public class BaseDialog extends AppCompatDialog implements LifecycleOwner {

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    public BaseDialog(Context context) {
        this(context, 0);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        // Observers here see ON_STOP on dismissal but never ON_DESTROY, since nothing in this stub
        // dispatches it, whereas the library's BaseDialog sends ON_DESTROY when the dialog is
        // dismissed.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements ResourcesAction, ClickAction {

        private static final Handler HANDLER = new Handler(Looper.getMainLooper());

        private final Context context;
        private BaseDialog dialog;
        private View contentView;
        private int animStyle;
        private boolean cancelable = true;
        private float dimAmount = 0.5f;
        private final Runnable dismissTask = this::dismiss;

        public Builder(Context context) {
            this.context = context;
        }

        @Override
        public Context getContext() {
            return context;
        }

        public B setContentView(int layoutId) {
            return setContentView(LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false));
        }

        public B setContentView(View view) {
            this.contentView = view;
            return (B) this;
        }

        public View getContentView() {
            return contentView;
        }

        public <V extends View> V findViewById(int id) {
            if (contentView == null) {
                throw new IllegalStateException("setContentView was not called");
            }
            return contentView.findViewById(id);
        }

        /** Window animation style resource, e.g. AnimAction.ANIM_STYLE. */
        public B setAnimStyle(int style) {
            this.animStyle = style;
            if (dialog != null && dialog.getWindow() != null) {
                dialog.getWindow().setWindowAnimations(style);
            }
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            if (dialog != null) {
                dialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        /** How dark the screen behind the dialog gets, 0 to 1. */
        public B setDimAmount(float amount) {
            this.dimAmount = amount;
            if (dialog != null && dialog.getWindow() != null) {
                dialog.getWindow().setDimAmount(amount);
            }
            return (B) this;
        }

        public BaseDialog create() {
            if (contentView == null) {
                throw new IllegalStateException("setContentView was not called");
            }
            BaseDialog created = new BaseDialog(context);
            if (contentView.getParent() != null) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            created.setContentView(contentView);
            created.setCancelable(cancelable);
            created.setCanceledOnTouchOutside(cancelable);
            Window window = created.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(dimAmount);
                if (animStyle != 0) {
                    window.setWindowAnimations(animStyle);
                }
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = params != null ? params.width : ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.height = params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
            }
            dialog = created;
            return created;
        }

        /** The dialog, or null before create() or show(). */
        public BaseDialog getDialog() {
            return dialog;
        }

        public void show() {
            if (dialog == null) {
                create();
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

        /** Shows the dialog and dismisses it after the given time. */
        public void showFor(long millis) {
            show();
            HANDLER.removeCallbacks(dismissTask);
            HANDLER.postDelayed(dismissTask, millis);
        }

        public void dismiss() {
            HANDLER.removeCallbacks(dismissTask);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}

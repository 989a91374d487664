/*
 * Holds the three views of arg_im_add_member_activity as final fields: the title bar, a
 * RecyclerView and a button. The constructor fills them from views the subclass has found. The
 * static methods either inflate that layout with the default component or bind a view that is
 * already inflated. The layout declares no variables, so callers work with the views directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import com.hjq.bar.TitleBar;

/** Binding for R.layout.arg_im_add_member_activity: the players grid and the done button. */
public abstract class ArgImAddMemberBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final Button button;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it watches
     * no observable fields.
     */
    protected ArgImAddMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleBar titleBar, RecyclerView recyclerview, Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.recyclerview = recyclerview;
        this.button = button;
    }

    @NonNull
    public static ArgImAddMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.arg_im_add_member_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArgImAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is not attached to any parent, so the caller adds the root view itself.
        return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.arg_im_add_member_activity, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ArgImAddMemberBinding bind(@NonNull View view) {
        return (ArgImAddMemberBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.elveria.sheshu.R.layout.arg_im_add_member_activity);
    }
}

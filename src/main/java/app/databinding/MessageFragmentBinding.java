/*
 * Holds the three views of the inbox fragment layout: the title bar, the pull-to-refresh container
 * and the status list. It offers static ways to inflate that layout, or to bind an already
 * inflated view, with the default binding component. It declares no data variables, so callers use
 * it only to reach the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding for R.layout.arg_message_fragment: the game inbox list. */
public abstract class MessageFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvStatusList;

    protected MessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleBar titleBar, SmartRefreshLayout refreshLayout, RecyclerView rvStatusList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
        this.rvStatusList = rvStatusList;
    }

    @NonNull
    public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.arg_message_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToRoot false; the caller adds
        // the returned root view itself.
        return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.arg_message_fragment, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MessageFragmentBinding bind(@NonNull View view) {
        // Wraps a view already inflated from arg_message_fragment instead of inflating a new one.
        return (MessageFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.elveria.sheshu.R.layout.arg_message_fragment);
    }
}

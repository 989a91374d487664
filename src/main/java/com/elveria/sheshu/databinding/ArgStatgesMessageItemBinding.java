/*
 * Declares typed access to the stage message item layout. The constructor fixes the four views.
 * The Stage variable is read here, but only the subclass writes it. Both inflate overloads and
 * bind go through the default binding component, which returns the concrete subclass for this
 * layout, so callers only deal with this abstract type.
 */
package com.elveria.sheshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import com.elveria.sheshu.http.module.arg.Stage;

/** Binding for R.layout.arg_statges_message_item: one stage of a game (title, content, its line and arrow). */
public abstract class ArgStatgesMessageItemBinding extends ViewDataBinding {
    @NonNull
    public final View vStatesLine;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvStageTitle;

    @NonNull
    public final TextView tvStageContent;

    /**
     * Kept here so getStage works on any instance; setStage in the subclass writes it and requests
     * a rebind.
     */
    @Bindable
    protected Stage mStage;

    protected ArgStatgesMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatesLine, ImageView ivArrow, TextView tvStageTitle, TextView tvStageContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vStatesLine = vStatesLine;
        this.ivArrow = ivArrow;
        this.tvStageTitle = tvStageTitle;
        this.tvStageContent = tvStageContent;
    }

    public abstract void setStage(@Nullable Stage stage);

    @Nullable
    public Stage getStage() {
        return mStage;
    }

    @NonNull
    public static ArgStatgesMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout params and the view is not
        // added to it.
        return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.arg_statges_message_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArgStatgesMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout params of the item's root are not applied here.
        return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.arg_statges_message_item, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ArgStatgesMessageItemBinding bind(@NonNull View view) {
        return (ArgStatgesMessageItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.elveria.sheshu.R.layout.arg_statges_message_item);
    }
}

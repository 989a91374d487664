/*
 * Declares the single ShapeTextView and the ArgOnlineMessageVO variable of the
 * arg_online_message_item layout, and offers inflate and bind factories for it. A caller inflates
 * or binds the layout, then calls setItem. The subclass stores the item and shows its message tip
 * in shapeText on the next rebind, while getItem returns whatever was last set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.http.module.agrgame.ArgOnlineMessageVO;
import com.hjq.shape.view.ShapeTextView;

/** Binding for R.layout.arg_online_message_item: one line of the game's live message ticker. */
public abstract class ArgOnlineMessageItemBinding extends ViewDataBinding {
    @NonNull
    public final ShapeTextView shapeText;

    /**
     * Null before setItem is called or after null is passed; the subclass then sets null text.
     */
    @Bindable
    protected ArgOnlineMessageVO mItem;

    protected ArgOnlineMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeTextView shapeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shapeText = shapeText;
    }

    public abstract void setItem(@Nullable ArgOnlineMessageVO item);

    @Nullable
    public ArgOnlineMessageVO getItem() {
        return mItem;
    }

    @NonNull
    public static ArgOnlineMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root at once; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.arg_online_message_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArgOnlineMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.arg_online_message_item, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ArgOnlineMessageItemBinding bind(@NonNull View view) {
        return (ArgOnlineMessageItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.elveria.sheshu.R.layout.arg_online_message_item);
    }
}

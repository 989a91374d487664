/*
 * Declares the views of the fragment_im_group_notity layout and a bindable count. The subclass
 * implements the count's setter to flag the change and schedule a rebind. The static inflate
 * overloads and bind all pass the default binding component and that layout id, so each returns a
 * binding typed as this class.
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

import android.widget.EditText;
import android.widget.TextView;
import com.hjq.bar.TitleBar;

/** Binding for R.layout.fragment_im_group_notity: the group notice, read-only (tvNote) or in the editor (edText), with its length (count). */
public abstract class FragmentImGroupNotityBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final EditText edText;

    @NonNull
    public final TextView count1;

    @NonNull
    public final TextView saveText;

    /**
     * Holds the last count given to setCount, or 0 before the first call. getCount reads it
     * directly.
     */
    @Bindable
    protected int mCount;

    protected FragmentImGroupNotityBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleBar titleBar, TextView tvNote, EditText edText, TextView count1, TextView saveText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.tvNote = tvNote;
        this.edText = edText;
        this.count1 = count1;
        this.saveText = saveText;
    }

    /**
     * The subclass implementation raises a dirty bit and requests a rebind, so count1 is updated
     * on the next pass rather than immediately.
     */
    public abstract void setCount(int count);

    public int getCount() {
        return mCount;
    }

    @NonNull
    public static FragmentImGroupNotityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The return type is inferred from the declared result, so no cast is needed here, unlike
        // in bind.
        return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.fragment_im_group_notity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentImGroupNotityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToRoot false, leaving the root
        // unattached.
        return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.fragment_im_group_notity, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentImGroupNotityBinding bind(@NonNull View view) {
        return (FragmentImGroupNotityBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.elveria.sheshu.R.layout.fragment_im_group_notity);
    }
}

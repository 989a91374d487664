/*
 * Declares the title bar binding's three views as final fields and three static factories that
 * resolve jalrobex_verify_titlebar through the default DataBindingComponent;
 * JalroBexVerifyTitlebarBindingImpl supplies the views, and this class declares no variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import com.hjq.shape.view.ShapeTextView;

/** Binding for R.layout.jalrobex_verify_titlebar: back icon, title and the finish button of the clue verification page. */
public abstract class JalroBexVerifyTitlebarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView atTitle;

    @NonNull
    public final ShapeTextView stFinish;

    /**
     * The subclass passes views in this order, back icon, title, finish button; changing it would
     * mismatch the casts there.
     */
    protected JalroBexVerifyTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, TextView atTitle, ShapeTextView stFinish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.atTitle = atTitle;
        this.stFinish = stFinish;
    }

    @NonNull
    public static JalroBexVerifyTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.jalrobex_verify_titlebar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static JalroBexVerifyTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null root and attachToRoot false: the view is created detached
        // and gets no parent layout parameters.
        return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.jalrobex_verify_titlebar, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static JalroBexVerifyTitlebarBinding bind(@NonNull View view) {
        // The cast assumes the view was laid out from jalrobex_verify_titlebar.
        return (JalroBexVerifyTitlebarBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.elveria.sheshu.R.layout.jalrobex_verify_titlebar);
    }
}

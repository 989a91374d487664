package app.home.article;

import android.content.Context;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.app.AppActivity;

/**
 * The binding is taken from the fragment's root view once the view exists.
 */
public abstract class BaseBindingFragment<T extends ViewDataBinding> extends BaseTitleBarFragment<AppActivity> {

    public T binding;

    @Override
    public void initBinding() {
        binding = DataBindingUtil.bind(getView());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onDestroy the binding is null, so late callbacks must check it.
        binding = null;
    }

    /**
     * The context of the host activity (null while detached); the map demos read it as
     * getAttachContext(), getFragmentContext() and getHostContext().
     */
    public Context getAttachContext() {
        return getContext();
    }

    public Context getFragmentContext() {
        return getContext();
    }

    public Context getHostContext() {
        return getContext();
    }

}

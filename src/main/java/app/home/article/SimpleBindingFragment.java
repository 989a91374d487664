/*
 * Binds the fragment's root view with data binding in initBinding, keeping the result in the
 * public binding field.
 */
package app.home.article;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.app.AppActivity;

public abstract class SimpleBindingFragment<T extends ViewDataBinding> extends AppFragment<AppActivity> {

    public T binding;

    @Override
    public void initBinding() {
        binding = DataBindingUtil.bind(getView());
    }

}

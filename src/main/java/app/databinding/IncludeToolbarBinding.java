/*
 * Binds the include_toolbar layout to a Toolbar, a back image, a title text and a post text, and
 * holds no data variable. Instances come from the inflate overloads, which create the views, or
 * from bind, which wraps an existing root of that layout. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated versions, which call
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

public abstract class IncludeToolbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView post;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Views are stored in argument order; barPost and toolbarTitleTv are both TextViews, so swapping
   * them compiles but makes post and toolbarTitle point at each other's view.
   */
  public IncludeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView barPost, Toolbar toolbar, ImageView toolbarBack, TextView toolbarTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.post = barPost;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitleTv;
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only provides
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.include_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater,DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root whose layout parameters the caller sets when
    // adding it to a container.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.include_toolbar, null, false, component);
  }

  public static IncludeToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeToolbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view must come from; the cast narrows
    // the result to this type.
    return (IncludeToolbarBinding) ViewDataBinding.bind(component, view, com.elveria.sheshu.R.layout.include_toolbar);
  }
}

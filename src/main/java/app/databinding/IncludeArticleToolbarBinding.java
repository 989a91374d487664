/*
 * Gives typed access to the views of the include_article_toolbar layout: an AppBarLayout, a
 * Toolbar, back, more and share icons, and a title. The layout declares no bindable variables, so
 * there are no data setters, only view references. Instances are made either by inflating the
 * layout or by binding a view that already holds it. Both routes pass through ViewDataBinding,
 * which hands the views to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class IncludeArticleToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ImageView toolbarMore;

  @NonNull
  public final ImageView toolbarShare;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Stores the six views in their same-named final fields in argument order. _localFieldCount is
   * passed to the superclass.
   */
  public IncludeArticleToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, Toolbar toolbar, ImageView toolbarBack,
      ImageView toolbarMore, ImageView toolbarShare, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarMore = toolbarMore;
    this.toolbarShare = toolbarShare;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static IncludeArticleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeArticleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the app bar's layout_ attributes do not take effect until it is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeArticleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates include_article_toolbar. It is added to root only when attachToRoot is true.
    // Otherwise root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_article_toolbar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeArticleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same inflation with a null root and no attaching. The caller must add the returned root
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_article_toolbar, null, false, component);
  }

  public static IncludeArticleToolbarBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeArticleToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view was built from include_article_toolbar.
    return (IncludeArticleToolbarBinding)bind(component, view, R.layout.include_article_toolbar);
  }
}

package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of include_toolbar. The same four fields (post, toolbar, toolbarBack,
 * toolbarTitle) also appear on CreateNewMapActivityBinding.
 */
public abstract class IncludeToolbarBinding extends ViewDataBinding {
  @a.b.i0
  public final TextView post;

  @a.b.i0
  public final Toolbar toolbar;

  @a.b.i0
  public final ImageView toolbarBack;

  @a.b.i0
  public final TextView toolbarTitle;

  /**
   * barPost and toolbarTitleTv are both TextViews matched by position. Swapping them compiles but
   * exchanges the post and title views.
   */
  public IncludeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView barPost, Toolbar toolbar, ImageView toolbarBack, TextView toolbarTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.post = barPost;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitleTv;
  }

  @a.b.i0
  public static IncludeToolbarBinding inflate(@a.b.i0 LayoutInflater inflater,
      @a.b.j0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, a.m.l_2.i());
  }

  @a.b.i0
  @Deprecated
  public static IncludeToolbarBinding inflate(@a.b.i0 LayoutInflater inflater,
      @a.b.j0 ViewGroup root, boolean attachToRoot, @a.b.j0 Object component) {
    // Root supplies layout params when non-null. It receives the view only when attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.include_toolbar, root, attachToRoot, component);
  }

  @a.b.i0
  public static IncludeToolbarBinding inflate(@a.b.i0 LayoutInflater inflater) {
    return inflate(inflater,a.m.l_2.i());
  }

  @a.b.i0
  @Deprecated
  public static IncludeToolbarBinding inflate(@a.b.i0 LayoutInflater inflater,
      @a.b.j0 Object component) {
    // Detached inflate. The caller attaches the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.include_toolbar, null, false, component);
  }

  public static IncludeToolbarBinding bind(@a.b.i0 View view) {
    return bind(view, a.m.l_2.i());
  }

  @Deprecated
  public static IncludeToolbarBinding bind(@a.b.i0 View view,
      @a.b.j0 Object component) {
    // The cast assumes the view was inflated from include_toolbar.
    return (IncludeToolbarBinding) ViewDataBinding.bind(component, view, com.elveria.sheshu.R.layout.include_toolbar);
  }
}

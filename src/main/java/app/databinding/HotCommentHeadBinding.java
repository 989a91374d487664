/*
 * Gives typed access to the WrapRecyclerView in the R.layout.article_detail_hotcomment_head
 * layout. The inflate overloads build a new tree and bind wraps an existing one, all through
 * ViewDataBinding with that one layout id. The abstract class only keeps the view reference.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.hjq.widget.layout.WrapRecyclerView;

public abstract class HotCommentHeadBinding extends ViewDataBinding {
  @NonNull
  public final WrapRecyclerView rvHotComment;

  public HotCommentHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WrapRecyclerView rvHotComment) {
    super(_bindingComponent, _root, _localFieldCount);
    // Keeps the view that the runtime already resolved from the inflated tree.
    this.rvHotComment = rvHotComment;
  }

  @NonNull
  public static HotCommentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the (LayoutInflater, Object) overload, so the tree is inflated detached, with
    // no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HotCommentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotCommentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false with a non-null root keeps root's layout params but leaves the caller to
    // add the view.
    return ViewDataBinding.<HotCommentHeadBinding>inflateInternal(inflater, R.layout.article_detail_hotcomment_head, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HotCommentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HotCommentHeadBinding>inflateInternal(inflater, R.layout.article_detail_hotcomment_head, null, false, component);
  }

  public static HotCommentHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotCommentHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from article_detail_hotcomment_head.
    return (HotCommentHeadBinding)bind(component, view, R.layout.article_detail_hotcomment_head);
  }
}

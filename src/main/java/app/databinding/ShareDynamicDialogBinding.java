/*
 * Binding for the layout_share_dynamic_dialog layout: it exposes three image views, two relative
 * layouts and three text views. It also carries two bindable values, a UserVO and an ArticleNewVO,
 * for the layout's expressions. Each value has an abstract setter for the concrete subclass and a
 * getter that returns its field as stored, null until assigned. Every inflate and bind overload
 * uses the same layout resource, and the shorter ones fill in DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.ArticleNewVO;
import com.elveria.sheshu.http.module.database.UserVO;

public abstract class ShareDynamicDialogBinding extends ViewDataBinding {

  @NonNull
  public final ImageView shareMapHead;

  @NonNull
  public final ImageView searchQrcode;

  @NonNull
  public final ImageView shareMapImage;

  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final RelativeLayout contentBgLayout;

  @NonNull
  public final TextView shareMapName;

  @NonNull
  public final TextView shareContent;

  @NonNull
  public final TextView shareMapTitle;

  @Bindable
  public UserVO mUser;

  @Bindable
  public ArticleNewVO mArticle;

  /**
   * Parameters follow the ids alphabetically, not the field order: ivSearchQcode comes first but
   * fills searchQrcode, the second field. Three ImageViews, two RelativeLayouts and three
   * TextViews share types, so a swapped argument still compiles.
   */
  public ShareDynamicDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSearchQcode, ImageView ivShareMapHead, ImageView ivShareMapImage,
      RelativeLayout rlBg, RelativeLayout rlContentBg, TextView tvShareContent,
      TextView tvShareMapName, TextView tvShareMapTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchQrcode = ivSearchQcode;
    this.shareMapHead = ivShareMapHead;
    this.shareMapImage = ivShareMapImage;
    this.bgLayout = rlBg;
    this.contentBgLayout = rlContentBg;
    this.shareContent = tvShareContent;
    this.shareMapName = tvShareMapName;
    this.shareMapTitle = tvShareMapTitle;
  }

  public abstract void setUser(@Nullable UserVO user);

  @Nullable
  public UserVO getUser() {
    return mUser;
  }

  public abstract void setArticle(@Nullable ArticleNewVO article);

  @Nullable
  public ArticleNewVO getArticle() {
    return mArticle;
  }

  @NonNull
  public static ShareDynamicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareDynamicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareDynamicDialogBinding>inflateInternal(inflater, R.layout.layout_share_dynamic_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ShareDynamicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareDynamicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no parent layout params and the caller must add it
    // to a window or container itself.
    return ViewDataBinding.<ShareDynamicDialogBinding>inflateInternal(inflater, R.layout.layout_share_dynamic_dialog, null, false, component);
  }

  public static ShareDynamicDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareDynamicDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the binding under the layout_share_dynamic_dialog id, so the cast holds only
    // for a view inflated from that layout.
    return (ShareDynamicDialogBinding)bind(component, view, R.layout.layout_share_dynamic_dialog);
  }
}

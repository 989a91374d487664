/*
 * Binding for one search_topic_item row: it exposes an image and three text views and carries a
 * bindable TopicInfoVO for the layout's expressions. setTopicInfo is abstract and left to the
 * concrete subclass, while getTopicInfo returns mTopicInfo directly, which is null until assigned.
 * All inflate and bind overloads go to the same layout resource, and the shorter ones add
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.TopicInfoVO;

public abstract class SearchTopicItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView joinText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView symbolText;

  /**
   * Public so the subclass setter can store into it; getTopicInfo returns whatever was last
   * stored, with no copy.
   */
  @Bindable
  public TopicInfoVO mTopicInfo;

  /**
   * Arguments are in alphabetical order of their ids. tvJoin, tvName and tvSymbol share a type, so
   * swapping two of them still compiles and only shows as text in the wrong view.
   */
  public SearchTopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, TextView tvJoin, TextView tvName, TextView tvSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = ivImg;
    this.joinText = tvJoin;
    this.nameText = tvName;
    this.symbolText = tvSymbol;
  }

  public abstract void setTopicInfo(@Nullable TopicInfoVO topicInfo);

  @Nullable
  public TopicInfoVO getTopicInfo() {
    return mTopicInfo;
  }

  @NonNull
  public static SearchTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchTopicItemBinding>inflateInternal(inflater, R.layout.search_topic_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchTopicItemBinding>inflateInternal(inflater, R.layout.search_topic_item, null, false, component);
  }

  public static SearchTopicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchTopicItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SearchTopicItemBinding)bind(component, view, R.layout.search_topic_item);
  }
}

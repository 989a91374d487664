/*
 * Holds the views of the select_topic_new_tags_item layout, a row with a text and a delete icon,
 * plus the topicInfo value shown in it. Both inflate methods create the layout through
 * ViewDataBinding with the default binding component and return the binding, while bind wraps a
 * view that already has this layout. setTopicInfo is left to the subclass, which stores the value
 * and schedules the rebind.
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

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.TopicInfoVO;

/**
 * A chosen topic as a removable chip (select_topic_new_tags_item); the topic is the topicInfo variable.
 */
public abstract class SelectTopicNewTagsItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llTag;

  @NonNull
  public final android.widget.TextView tvTag;

  @NonNull
  public final android.widget.ImageView ivDel;

  /**
   * Read back by getTopicInfo and written only by the subclass's setTopicInfo, which also marks
   * the text for rebinding.
   */
  @Bindable
  protected TopicInfoVO mTopicInfo;

  public SelectTopicNewTagsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llTag, android.widget.TextView tvTag, android.widget.ImageView ivDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTag = llTag;
    this.tvTag = tvTag;
    this.ivDel = ivDel;
  }

  public abstract void setTopicInfo(@Nullable TopicInfoVO topicInfo);

  @Nullable
  public TopicInfoVO getTopicInfo() {
    return mTopicInfo;
  }

  @NonNull
  public static SelectTopicNewTagsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SelectTopicNewTagsItemBinding>inflateInternal(inflater, R.layout.select_topic_new_tags_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static SelectTopicNewTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Expects a view inflated from select_topic_new_tags_item, or the cast to this binding type does
   * not hold.
   */
  public static SelectTopicNewTagsItemBinding bind(@NonNull View view) {
    return (SelectTopicNewTagsItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.select_topic_new_tags_item);
  }
}

/*
 * Holds the name, count and selection-mark views of select_topic_item and one bindable
 * TopicInfoVO, mTopicInfo, which is null until set. Subclasses render it, and getTopicInfo returns
 * the last value set. The static factories inflate or bind the layout through the default
 * DataBindingComponent.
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
 * A topic in the topic picker (select_topic_item): name, article count and the selected mark; the
 * topic is the topicInfo variable.
 */
public abstract class SelectTopicItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final android.widget.ImageView ivSelect;

  /**
   * Read by executeBindings in SelectTopicItemBindingImpl on each pass; after the object is
   * replaced, setTopicInfo must be called for it to be redrawn.
   */
  @Bindable
  protected TopicInfoVO mTopicInfo;

  public SelectTopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvName, android.widget.TextView tvCount, android.widget.ImageView ivSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvCount = tvCount;
    this.ivSelect = ivSelect;
  }

  /**
   * Takes null, which empties both texts and hides the mark.
   */
  public abstract void setTopicInfo(@Nullable TopicInfoVO topicInfo);

  @Nullable
  public TopicInfoVO getTopicInfo() {
    return mTopicInfo;
  }

  @NonNull
  public static SelectTopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SelectTopicItemBinding>inflateInternal(inflater, R.layout.select_topic_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  public static SelectTopicItemBinding bind(@NonNull View view) {
    return (SelectTopicItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.select_topic_item);
  }
}

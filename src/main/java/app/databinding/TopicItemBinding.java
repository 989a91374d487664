/*
 * Declares the binding for topic_item: final fields for the name and follow TextViews, and a
 * bindable TagsVO that the concrete class writes into those views. Callers set the topic through
 * the abstract setTagsVO and read it back with getTagsVO. inflate and bind resolve
 * R.layout.topic_item through the default DataBindingUtil component.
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
import com.elveria.sheshu.http.module.homepage.TagsVO;

/**
 * A topic in a topic list (topic_item): its name and, where the list offers it, the follow button;
 * the topic is the tagsVO variable.
 */
public abstract class TopicItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvFollow;

  /**
   * Only TopicItemBindingImpl.setTagsVO writes this. Null is allowed; it makes executeBindings
   * blank the name and show the not-followed label.
   */
  @Bindable
  protected TagsVO mTagsVO;

  public TopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvName, android.widget.TextView tvFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvFollow = tvFollow;
  }

  public abstract void setTagsVO(@Nullable TagsVO tagsVO);

  @Nullable
  public TagsVO getTagsVO() {
    return mTagsVO;
  }

  @NonNull
  public static TopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<TopicItemBinding>inflateInternal(inflater, R.layout.topic_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds getRoot() to its container.
    return inflate(inflater, null, false);
  }

  public static TopicItemBinding bind(@NonNull View view) {
    return (TopicItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.topic_item);
  }
}

/*
 * Declares the typed binding for widget_topic_card_item. Three final fields hold the title
 * TextView, the BannerView carousel and its BannerIndicator, and the constructor fills them once
 * from the concrete subclass. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.widget_topic_card_item.
 * The mapper then builds the binding registered for that layout, which FeedMappers sets to
 * TopicCardBindingImpl.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.banner.BannerIndicator;
import com.elveria.sheshu.widget.banner.BannerView;

/**
 * Binding for widget_topic_card_item, the head of the hot-topic list: a title, the carousel of recommended topics and its page dots.
 */
public abstract class TopicCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final BannerIndicator indicator;

  /**
   * Only a subclass calls this. _localFieldCount is the number of observable fields the subclass
   * watches; TopicCardBindingImpl passes 0 because this layout observes none.
   */
  protected TopicCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      BannerView banner,
      BannerIndicator indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.banner = banner;
    this.indicator = indicator;
  }

  @NonNull
  public static TopicCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil.getDefaultComponent(), so callers need no
    // component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopicCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopicCardBinding>inflateInternal(inflater, R.layout.widget_topic_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static TopicCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add binding.getRoot() to
    // a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopicCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TopicCardBinding>inflateInternal(inflater, R.layout.widget_topic_card_item, null, false, component);
  }

  public static TopicCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopicCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the registry maps this layout to TopicCardBindingImpl, which is a
    // subclass.
    return (TopicCardBinding)bind(component, view, R.layout.widget_topic_card_item);
  }
}

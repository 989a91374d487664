/*
 * Holds the views and two bindable values of the post_article_act screen. The constructor stores
 * each view the subclass passes in as a public final field. The abstract setters let the subclass
 * record the content counter and community name and schedule a view update, and the getters read
 * the stored values back. Callers get an instance through inflate or bind and then work with the
 * views directly through the fields.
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

/**
 * The post-an-article screen (post_article_act): title bar, close and post buttons, title and content
 * fields, the picture row, the chosen topics, the group, place and community rows, the tool bar
 * (pictures, smileys) and the smiley panel; variables contentLength (the counter) and communityName.
 */
public abstract class PostArticleActBinding extends ViewDataBinding {
  /**
   * The subclass in this document passes the layout root itself here, not a looked-up child, so
   * this is the view to add to a parent after inflating with attachToRoot false.
   */
  @NonNull
  public final android.widget.LinearLayout rl_root;

  @NonNull
  public final com.hjq.bar.TitleBar titleBar;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView bar_post;

  @NonNull
  public final com.elveria.sheshu.widget.textutillib.RichEditText etTitleSecond;

  @NonNull
  public final com.elveria.sheshu.widget.textutillib.RichEditText etContent;

  /**
   * Each binding pass with the counter or a full refresh dirty overwrites this text from
   * mContentLength, so text set on it directly does not survive that pass.
   */
  @NonNull
  public final android.widget.TextView tvContentLength;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvImgs;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv_labels;

  @NonNull
  public final android.widget.LinearLayout ll_release_address;

  @NonNull
  public final android.widget.ImageView ivLocation;

  @NonNull
  public final android.widget.TextView tvAddress;

  @NonNull
  public final android.widget.ImageView ivAddressClose;

  @NonNull
  public final android.widget.TextView tvLocation;

  @NonNull
  public final android.widget.ImageView iv_location_close;

  @NonNull
  public final android.widget.LinearLayout ll_release_map;

  @NonNull
  public final android.widget.TextView tvMap;

  @NonNull
  public final android.widget.ImageView ivMapClose;

  @NonNull
  public final android.widget.LinearLayout rvEmoji;

  @NonNull
  public final android.widget.LinearLayout llTagTopic;

  @NonNull
  public final android.widget.LinearLayout llTagCircle;

  @NonNull
  public final android.widget.LinearLayout tagCircle;

  @NonNull
  public final android.widget.ImageView ivTagCircle;

  /**
   * A binding pass writes this from mCommunityName only when the name is non-empty and
   * tv_unselected is not visible at that moment; otherwise its earlier text stays.
   */
  @NonNull
  public final android.widget.TextView circleName;

  @NonNull
  public final android.widget.TextView tv_unselected;

  @NonNull
  public final android.widget.ImageView iv_img;

  @NonNull
  public final android.widget.ImageView iv_emoji;

  @NonNull
  public final com.elveria.sheshu.widget.textutillib.SmileView emojiView;

  /**
   * Starts at 0, so the first binding pass, scheduled by the subclass constructor's invalidateAll,
   * shows "0" in tvContentLength.
   */
  @Bindable
  protected int mContentLength;

  /**
   * Stays null until setCommunityName is called; a null or empty value is never copied to
   * circleName.
   */
  @Bindable
  protected String mCommunityName;

  /**
   * Views arrive in the same order as the field list, and several share a type, so two swapped
   * arguments of one type would still compile but wire the wrong view to a field.
   */
  public PostArticleActBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout rl_root, com.hjq.bar.TitleBar titleBar, android.widget.ImageView ivClose, android.widget.TextView bar_post, com.elveria.sheshu.widget.textutillib.RichEditText etTitleSecond, com.elveria.sheshu.widget.textutillib.RichEditText etContent, android.widget.TextView tvContentLength, androidx.recyclerview.widget.RecyclerView rvImgs, androidx.recyclerview.widget.RecyclerView rv_labels, android.widget.LinearLayout ll_release_address, android.widget.ImageView ivLocation, android.widget.TextView tvAddress, android.widget.ImageView ivAddressClose, android.widget.TextView tvLocation, android.widget.ImageView iv_location_close, android.widget.LinearLayout ll_release_map, android.widget.TextView tvMap, android.widget.ImageView ivMapClose, android.widget.LinearLayout rvEmoji, android.widget.LinearLayout llTagTopic, android.widget.LinearLayout llTagCircle, android.widget.LinearLayout tagCircle, android.widget.ImageView ivTagCircle, android.widget.TextView circleName, android.widget.TextView tv_unselected, android.widget.ImageView iv_img, android.widget.ImageView iv_emoji, com.elveria.sheshu.widget.textutillib.SmileView emojiView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rl_root = rl_root;
    this.titleBar = titleBar;
    this.ivClose = ivClose;
    this.bar_post = bar_post;
    this.etTitleSecond = etTitleSecond;
    this.etContent = etContent;
    this.tvContentLength = tvContentLength;
    this.rvImgs = rvImgs;
    this.rv_labels = rv_labels;
    this.ll_release_address = ll_release_address;
    this.ivLocation = ivLocation;
    this.tvAddress = tvAddress;
    this.ivAddressClose = ivAddressClose;
    this.tvLocation = tvLocation;
    this.iv_location_close = iv_location_close;
    this.ll_release_map = ll_release_map;
    this.tvMap = tvMap;
    this.ivMapClose = ivMapClose;
    this.rvEmoji = rvEmoji;
    this.llTagTopic = llTagTopic;
    this.llTagCircle = llTagCircle;
    this.tagCircle = tagCircle;
    this.ivTagCircle = ivTagCircle;
    this.circleName = circleName;
    this.tv_unselected = tv_unselected;
    this.iv_img = iv_img;
    this.iv_emoji = iv_emoji;
    this.emojiView = emojiView;
  }

  /**
   * The subclass stores the value, sets its dirty bit and requests a rebind, so the counter
   * changes on the next pass, not during this call.
   */
  public abstract void setContentLength(int contentLength);

  public int getContentLength() {
    return mContentLength;
  }

  public abstract void setCommunityName(@Nullable String communityName);

  @Nullable
  public String getCommunityName() {
    return mCommunityName;
  }

  @NonNull
  public static PostArticleActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the post_article_act layout and returns the binding the library creates for it.
    return ViewDataBinding.<PostArticleActBinding>inflateInternal(inflater, R.layout.post_article_act, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostArticleActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PostArticleActBinding bind(@NonNull View view) {
    // The view must have been inflated from post_article_act.
    return (PostArticleActBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.post_article_act);
  }
}

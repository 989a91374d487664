/*
 * Exposes the ten views of select_topic_act as public final fields and keeps two int variables,
 * the count of chosen topics and its maximum, which the subclass shows in tvSelectCount. Both ints
 * start at 0, and each getter and abstract setter pair works on its own field. The static
 * factories inflate or bind select_topic_act through the default DataBindingComponent.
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
 * Pick topics (select_topic_act): search box, the chosen topics with their count (variables
 * selectCount, selectMaxCount), the topic list and its empty state, and the (hidden) create row.
 */
public abstract class SelectTopicBinding extends ViewDataBinding {
  @NonNull
  public final com.hjq.bar.TitleBar titleBar;

  @NonNull
  public final com.hjq.widget.view.ClearEditText ceSearch;

  @NonNull
  public final android.widget.LinearLayout llSelected;

  @NonNull
  public final android.widget.TextView tvSelectCount;

  @NonNull
  public final com.zhy.view.flowlayout.TagFlowLayout selectTags;

  @NonNull
  public final android.widget.LinearLayout llCreate;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvRelativeRecommend;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.elveria.sheshu.widget.StatusLayout slRvHint;

  /**
   * Count of chosen topics, set through setSelectCount and shown next to the maximum.
   */
  @Bindable
  protected int mSelectCount;

  /**
   * Kept separate from the count; this class does not compare the two.
   */
  @Bindable
  protected int mSelectMaxCount;

  /**
   * Each view is stored as passed, and the parameter order matches the order in which the subclass
   * casts its mapped slots.
   */
  public SelectTopicBinding(Object _bindingComponent, View _root, int _localFieldCount, com.hjq.bar.TitleBar titleBar, com.hjq.widget.view.ClearEditText ceSearch, android.widget.LinearLayout llSelected, android.widget.TextView tvSelectCount, com.zhy.view.flowlayout.TagFlowLayout selectTags, android.widget.LinearLayout llCreate, android.widget.TextView tvName, android.widget.TextView tvRelativeRecommend, androidx.recyclerview.widget.RecyclerView recyclerView, com.elveria.sheshu.widget.StatusLayout slRvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.ceSearch = ceSearch;
    this.llSelected = llSelected;
    this.tvSelectCount = tvSelectCount;
    this.selectTags = selectTags;
    this.llCreate = llCreate;
    this.tvName = tvName;
    this.tvRelativeRecommend = tvRelativeRecommend;
    this.recyclerView = recyclerView;
    this.slRvHint = slRvHint;
  }

  /**
   * SelectTopicBindingImpl stores the value, marks bit 0x1 and requests a rebind.
   */
  public abstract void setSelectCount(int selectCount);

  public int getSelectCount() {
    return mSelectCount;
  }

  /**
   * In SelectTopicBindingImpl this marks bit 0x2, which re-formats the same text as a count change
   * does.
   */
  public abstract void setSelectMaxCount(int selectMaxCount);

  public int getSelectMaxCount() {
    return mSelectMaxCount;
  }

  @NonNull
  public static SelectTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout id fixes which views the binding expects; attachToRoot true adds the inflated
    // view to root.
    return ViewDataBinding.<SelectTopicBinding>inflateInternal(inflater, R.layout.select_topic_act, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SelectTopicBinding bind(@NonNull View view) {
    return (SelectTopicBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.select_topic_act);
  }
}

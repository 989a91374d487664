/*
 * Binds map_card_ranking_item: an avatar image, a "new" icon and four text views, plus two
 * bindable values, a RankingsVO and its Integer position. Each value is held in a public field
 * that the concrete implementation of its abstract setter fills and its getter reads straight
 * back. The static factories either inflate map_card_ranking_item or wrap an existing root of it.
 * The overloads without a component supply DataBindingUtil's default one and delegate to the
 * deprecated overloads that take one.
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
import com.elveria.sheshu.http.module.map.RankingsVO;

public abstract class MapCardRankingItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView rankingHead;

  @NonNull
  public final TextView rankingName;

  @NonNull
  public final ImageView rankingNewIcon;

  @NonNull
  public final TextView rankingNum;

  @NonNull
  public final TextView rankingTime;

  @NonNull
  public final TextView rankingOrder;

  @Bindable
  public RankingsVO ranking;

  /**
   * A boxed Integer, so it starts null. Unboxing getPosition() to int before setPosition has given
   * it a value throws NullPointerException.
   */
  @Bindable
  public Integer position;

  /**
   * Parameters map by position to the final fields: for example, ivRankingName (a TextView) goes
   * to rankingName and tvRankingOrder goes to rankingOrder.
   */
  public MapCardRankingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRankingHead, TextView ivRankingName, ImageView ivRankingNew,
      TextView ivRankingNum, TextView ivRankingTime, TextView tvRankingOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankingHead = ivRankingHead;
    this.rankingName = ivRankingName;
    this.rankingNewIcon = ivRankingNew;
    this.rankingNum = ivRankingNum;
    this.rankingTime = ivRankingTime;
    this.rankingOrder = tvRankingOrder;
  }

  public abstract void setRanking(@Nullable RankingsVO ranking);

  /**
   * Nullable per its annotation. What a null does is up to the concrete subclass.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public RankingsVO getRanking() {
    return ranking;
  }

  @Nullable
  public Integer getPosition() {
    return position;
  }

  @NonNull
  public static MapCardRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapCardRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapCardRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null even with attachToRoot true. In that case nothing is attached and the
    // inflated root comes back on its own.
    return ViewDataBinding.<MapCardRankingItemBinding>inflateInternal(inflater, R.layout.map_card_ranking_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MapCardRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MapCardRankingItemBinding>inflateInternal(inflater, R.layout.map_card_ranking_item, null, false, component);
  }

  public static MapCardRankingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapCardRankingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of map_card_ranking_item, and the shared bind result is cast to this
    // class.
    return (MapCardRankingItemBinding)bind(component, view, R.layout.map_card_ranking_item);
  }
}

/*
 * Binds the fragment_ranking_list layout, keeping two RankingStatView references, an image view
 * and three text views, plus a bindable RankingsVO. Every factory resolves to ViewDataBinding with
 * the fragment_ranking_list layout id, and the overloads without a component take
 * DataBindingUtil's default. The rankings value is set through the abstract setRankings and read
 * through getRankings.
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

public abstract class FragmentRankingListBinding extends ViewDataBinding {
  public FragmentRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RankingStatView inSec, RankingStatView inThirst, ImageView ivRankingHead, TextView tvRankingName,
      TextView tvRankingNum, TextView tvRankingtime) {
    // Only inSec keeps its name. inThirst becomes thirstView, ivRankingHead becomes headImage,
    // tvRankingName becomes nameText, tvRankingNum becomes numText and tvRankingtime becomes
    // timeText, so arguments must follow this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.inSec = inSec;
    this.thirstView = inThirst;
    this.headImage = ivRankingHead;
    this.nameText = tvRankingName;
    this.numText = tvRankingNum;
    this.timeText = tvRankingtime;
  }

  @NonNull
  public final RankingStatView inSec;

  @NonNull
  public final RankingStatView thirstView;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView timeText;

  /**
   * Stays null until set. Because it is public and non-final, it can be written directly, which
   * skips setRankings.
   */
  @Bindable
  public RankingsVO rankings;

  @NonNull
  public static FragmentRankingListBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRankingListBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. Passing a parent with attachToRoot set to true also
    // adds the inflated root to that parent.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRankingListBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRankingListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ranking_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRankingListBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentRankingListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ranking_list, null, false, component);
  }

  public static FragmentRankingListBinding bindView(@NonNull View view) {
    // Binds an existing view that must be the root of fragment_ranking_list, using the default
    // component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRankingListBinding bindView(@NonNull View view, @Nullable Object component) {
    return (FragmentRankingListBinding)ViewDataBinding.bind(component, view, R.layout.fragment_ranking_list);
  }

  public abstract void setRankings(@Nullable RankingsVO rankings);

  @Nullable
  public RankingsVO getRankings() {
    return rankings;
  }
}

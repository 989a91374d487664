/*
 * Exposes the views and the one variable of a game card: the root frame, the inner layout, the
 * cover image, the name text, the countdown view and the state text. The game is set through the
 * abstract setVo(), whose implementation stores it in mVo and schedules a rebind; getVo() returns
 * the stored value. Cards come from inflate() for a new tree or from bind() for an inflated one,
 * and both use the data binding library's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.arg.home.widget.ArgCountdownView;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.arg.ArgGamesVO;

/**
 * A game card of the game pager (ArgGamesAdapter), item_arg_home_viewpage2: the cover, the game's
 * name (from {@link #vo}), the countdown and the state button.
 */
public abstract class ItemArgHomeViewpage2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ArgCountdownView countdownView;

  @NonNull
  public final TextView stateView;

  /**
   * Null until setVo() is called.
   */
  @Bindable
  protected ArgGamesVO mVo;

  /**
   * The subclass passes the layout root itself as container.
   */
  public ItemArgHomeViewpage2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LinearLayout itemLayout, ImageView coverImage, TextView nameText,
      ArgCountdownView countdownView, TextView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.itemLayout = itemLayout;
    this.coverImage = coverImage;
    this.nameText = nameText;
    this.countdownView = countdownView;
    this.stateView = stateView;
  }

  public abstract void setVo(@Nullable ArgGamesVO vo);

  @Nullable
  public ArgGamesVO getVo() {
    return mVo;
  }

  /**
   * There is no one-argument overload here, so callers always give a parent and the attach choice.
   */
  @NonNull
  public static ItemArgHomeViewpage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_arg_home_viewpage2, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemArgHomeViewpage2Binding bind(@NonNull View view) {
    return (ItemArgHomeViewpage2Binding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(),
        view, R.layout.item_arg_home_viewpage2);
  }
}

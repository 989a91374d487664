/*
 * Abstract binding for arg_game_identity_dialog that exposes eight views as final fields: title,
 * explanation and tip texts, the cover, identity and blink images, and two shaped text views. Both
 * inflate methods and bind use DataBindingUtil's default component with this layout id. A subclass
 * supplies the views through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import com.hjq.shape.view.ShapeTextView;

/** Binding for R.layout.arg_game_identity_dialog: the card that reveals the player's role. */
public abstract class IdentityDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvExplain;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivIdentity;

    @NonNull
    public final ImageView ivBlink;

    @NonNull
    public final ShapeTextView stVictory;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final ShapeTextView sbIdentity;

    /**
     * Stores each view once; the parameter order must match the order in which the subclass passes
     * the views it looked up.
     */
    protected IdentityDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvExplain, ImageView ivCover, ImageView ivIdentity, ImageView ivBlink, ShapeTextView stVictory, TextView tvTip, ShapeTextView sbIdentity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvExplain = tvExplain;
        this.ivCover = ivCover;
        this.ivIdentity = ivIdentity;
        this.ivBlink = ivBlink;
        this.stVictory = stVictory;
        this.tvTip = tvTip;
        this.sbIdentity = sbIdentity;
    }

    @NonNull
    public static IdentityDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root; when it is false, root
        // only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.arg_game_identity_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IdentityDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToRoot false, so the caller
        // must attach the root view itself.
        return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.arg_game_identity_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static IdentityDialogBinding bind(@NonNull View view) {
        // Casts the ViewDataBinding found for this layout to this class.
        return (IdentityDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.elveria.sheshu.R.layout.arg_game_identity_dialog);
    }
}

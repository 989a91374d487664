/*
 * Holds typed references to the views of the clue-verification layout and one bindable clue value.
 * It also offers static factories that inflate or bind that layout through the default binding
 * component. A subclass supplies the views in constructor order and implements setVo. getVo
 * returns whatever the last setVo stored, and that stays null until the first call. The title bar
 * is an included layout, so it appears as its own binding rather than as a View.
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

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.elveria.sheshu.http.module.arg.ClueInfoDataVo;
import com.hjq.shape.layout.ShapeConstraintLayout;

/** Binding for R.layout.jalrobex_verfiytrack_act: a clue (vo) and the form that verifies it (pictures, text, place). */
public abstract class JalroBexVerifyTrackBinding extends ViewDataBinding {
    /**
     * Included title bar, held as its own binding so a subclass can forward invalidation, the
     * lifecycle owner and rebinds to it.
     */
    @NonNull
    public final JalroBexVerifyTitlebarBinding inTitlebar;

    @NonNull
    public final FrameLayout clueImageContainer;

    @NonNull
    public final ImageView clueImage;

    @NonNull
    public final TextView tvClueTitle;

    @NonNull
    public final TextView tvClueContent;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final ShapeConstraintLayout scTail;

    @NonNull
    public final LinearLayout explainLayout;

    /**
     * Free-text field that the subclass's executeBindings never writes to, so its text is whatever
     * the user types.
     */
    @NonNull
    public final EditText etExplain;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout clLoaction;

    @NonNull
    public final TextView tvLoactionTip;

    /**
     * Last value passed to setVo. The subclass reads it in executeBindings and treats null as no
     * clue, which sets the title and content texts to null.
     */
    @Bindable
    protected ClueInfoDataVo mVo;

    /**
     * The arguments become final fields strictly by position, so their order must match what the
     * subclass reads from its mapped view array. _localFieldCount is the number of observable
     * fields to watch, and the subclass passes 0.
     */
    protected JalroBexVerifyTrackBinding(Object _bindingComponent, View _root, int _localFieldCount, JalroBexVerifyTitlebarBinding inTitlebar, FrameLayout clueImageContainer, ImageView clueImage, TextView tvClueTitle, TextView tvClueContent, ImageView ivLocation, ShapeConstraintLayout scTail, LinearLayout explainLayout, EditText etExplain, TextView tvIndex, RecyclerView recyclerView, ConstraintLayout clLoaction, TextView tvLoactionTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inTitlebar = inTitlebar;
        this.clueImageContainer = clueImageContainer;
        this.clueImage = clueImage;
        this.tvClueTitle = tvClueTitle;
        this.tvClueContent = tvClueContent;
        this.ivLocation = ivLocation;
        this.scTail = scTail;
        this.explainLayout = explainLayout;
        this.etExplain = etExplain;
        this.tvIndex = tvIndex;
        this.recyclerView = recyclerView;
        this.clLoaction = clLoaction;
        this.tvLoactionTip = tvLoactionTip;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind; they do not update the
     * views at once.
     */
    public abstract void setVo(@Nullable ClueInfoDataVo vo);

    @Nullable
    public ClueInfoDataVo getVo() {
        return mVo;
    }

    /**
     * With attachToRoot false, root only supplies layout params, and the caller adds the returned
     * root view itself.
     */
    @NonNull
    public static JalroBexVerifyTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.jalrobex_verfiytrack_act, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form with no parent and no attach, so the returned root gets no
     * layout params from a parent.
     */
    @NonNull
    public static JalroBexVerifyTrackBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.jalrobex_verfiytrack_act, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that is already inflated; the cast assumes the view came from
     * jalrobex_verfiytrack_act.
     */
    public static JalroBexVerifyTrackBinding bind(@NonNull View view) {
        return (JalroBexVerifyTrackBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.elveria.sheshu.R.layout.jalrobex_verfiytrack_act);
    }
}

/*
 * Binds article_comment_fragment: one scan finds five id'd views and an included comment bar, and
 * CommentBottomBarBinding.bind wraps the include. The binding has no variables of its own, so it
 * exists to keep the include in step. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass on to includeBottomDialog after handling this binding's own flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.CommentBottomBarBinding;
import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.StatusLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The binding of layout article_comment_fragment (genbinding.py): executeBindings() shows the variables. */
public class ArticleCommentBindingImpl extends ArticleCommentBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 6 follow the constructor's argument order; slot 6 is the root of the included
        // bar.
        sViewsWithIds.put(R.id.titleBar3, 1);
        sViewsWithIds.put(R.id.ll_head, 2);
        sViewsWithIds.put(R.id.sl_rv_hint, 3);
        sViewsWithIds.put(R.id.rl_status_refresh, 4);
        sViewsWithIds.put(R.id.rv_status_list, 5);
        sViewsWithIds.put(R.id.include_bottom_dialog, 6);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ArticleCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ArticleCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TitleBar) bindings[1],
                (LinearLayout) bindings[2],
                (StatusLayout) bindings[3],
                (SmartRefreshLayout) bindings[4],
                (RecyclerView) bindings[5],
                CommentBottomBarBinding.bind((View) bindings[6]));
        // Makes the comment bar a child of this binding; it must come after super, which assigns
        // includeBottomDialog.
        setContainedBinding(includeBottomDialog);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Passes the full invalidation on to the bar so its views are rebound along with this
        // screen.
        includeBottomDialog.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's flag is clear, so a pending change in the bar alone
        // still reports true.
        return includeBottomDialog.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The bar gets the same owner, so both bindings share one lifecycle.
        includeBottomDialog.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the bar's pending bindings after this binding's flag is cleared.
        executeBindingsOn(includeBottomDialog);
    }
}

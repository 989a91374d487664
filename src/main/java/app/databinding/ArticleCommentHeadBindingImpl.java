/*
 * Finds the article view, the hot comment block with its title and list, and the all-comments
 * title in one scan of the root, and hands them to the superclass in slot order. The layout has no
 * variables, so invalidateAll only sets the flag to 0x1 and asks for a rebind. executeBindings
 * clears the flag without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.DetailArticleNewView;

/** The binding of layout article_comment_head (genbinding.py): executeBindings() shows the variables. */
public class ArticleCommentHeadBindingImpl extends ArticleCommentHeadBinding {
    /**
     * Indices 1 to 5 match the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.detail_view, 1);
        sViewsWithIds.put(R.id.ll_hot_comment, 2);
        sViewsWithIds.put(R.id.tv_hot_title, 3);
        sViewsWithIds.put(R.id.rv_hot_comment, 4);
        sViewsWithIds.put(R.id.tv_all_comment, 5);
    }

    /**
     * All bits stay set until invalidateAll, called last in the constructor, narrows the flag to
     * 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ArticleCommentHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ArticleCommentHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (DetailArticleNewView) bindings[1],
                (LinearLayout) bindings[2],
                (TextView) bindings[3],
                (RecyclerView) bindings[4],
                (TextView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

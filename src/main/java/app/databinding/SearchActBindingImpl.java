/*
 * Binds the search_act layout with no layout variables. mapBindings finds eleven views by id, and
 * the constructor casts each to the type the base class expects and passes them in a fixed order.
 * The binding pass only clears the dirty flag, so this class never writes to these views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.elveria.sheshu.R;
import com.hjq.widget.view.ClearEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/** The binding of layout search_act (genbinding.py): executeBindings() shows the variables. */
public class SearchActBindingImpl extends SearchActBinding {
    /**
     * Slots 1 to 11 follow the alphabetical order of the id names, and the private constructor
     * reads them in that same order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ce_search, 1);
        sViewsWithIds.put(R.id.iv_search, 2);
        sViewsWithIds.put(R.id.iv_search_delete, 3);
        sViewsWithIds.put(R.id.ll_search_history, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.rv_search, 6);
        sViewsWithIds.put(R.id.search_tags, 7);
        sViewsWithIds.put(R.id.toolbar_back, 8);
        sViewsWithIds.put(R.id.tv_relative_recommend, 9);
        sViewsWithIds.put(R.id.v_bar, 10);
        sViewsWithIds.put(R.id.v_line, 11);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public SearchActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private SearchActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is taken as a RelativeLayout and slots 10 and 11 as plain View, so those views
        // are handed over with only those types.
        super(bindingComponent, root, 0,
                (ClearEditText) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (LinearLayout) bindings[4],
                (RecyclerView) bindings[5],
                (RelativeLayout) bindings[6],
                (TagFlowLayout) bindings[7],
                (ImageView) bindings[8],
                (TextView) bindings[9],
                (View) bindings[10],
                (View) bindings[11]);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id; this binding takes no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Maps the ten tagged views of select_topic_act into SelectTopicBinding and renders the two int
 * variables as one line in tvSelectCount. Each setter stores its value, sets its own bit in
 * mDirtyFlags and requests a rebind, while invalidateAll replaces the bits with 0x4.
 * executeBindings swaps the bits for 0 under the lock, so a setter that runs during the pass
 * leaves its bit for the next pass. It then formats the text when any of the three bits is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;

/** The binding of layout select_topic_act (genbinding.py): executeBindings() shows the variables. */
public class SelectTopicBindingImpl extends SelectTopicBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ce_search, 2);
        sViewsWithIds.put(R.id.ll_selected, 3);
        sViewsWithIds.put(R.id.tv_select_count, 4);
        sViewsWithIds.put(R.id.select_tags, 5);
        sViewsWithIds.put(R.id.ll_create, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_relative_recommend, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.sl_rv_hint, 10);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public SelectTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots hold indices 1 to 10 from the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private SelectTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.hjq.bar.TitleBar) bindings[1],
                (com.hjq.widget.view.ClearEditText) bindings[2],
                (android.widget.LinearLayout) bindings[3],
                (android.widget.TextView) bindings[4],
                (com.zhy.view.flowlayout.TagFlowLayout) bindings[5],
                (android.widget.LinearLayout) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8],
                (androidx.recyclerview.widget.RecyclerView) bindings[9],
                (com.elveria.sheshu.widget.StatusLayout) bindings[10]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSelectCount(int selectCount) {
        this.mSelectCount = selectCount;
        synchronized (this) {
            // ORed in, so a pending max-count change or full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setSelectMaxCount(int selectMaxCount) {
        this.mSelectMaxCount = selectMaxCount;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: 0x4 alone re-formats the only bound text, so dropping a pending
            // 0x1 or 0x2 loses nothing.
            mDirtyFlags = 0x4L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mSelectCount, 0x2 mSelectMaxCount, 0x4 invalidateAll
        if ((dirty & 0x7L) != 0) {
            // Example: a count of 2 and a max of 5 call getString(select_topic_count, 2, 5);
            // before any setter runs, the first pass formats 0 and 0.
            tvSelectCount.setText(getRoot().getContext().getString(com.elveria.sheshu.R.string.select_topic_count,
                    mSelectCount, mSelectMaxCount));
        }
    }
}

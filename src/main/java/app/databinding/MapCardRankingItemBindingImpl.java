/*
 * Concrete binding for a ranking list row, with a ranking value and a position as its two
 * variables. Each setter stores its value, ORs in its own dirty bit and requests a rebind.
 * invalidateAll instead replaces the whole mask with its bit. executeBindings takes and clears the
 * mask under the lock, so hasPendingBindings reports false once a pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.map.RankingsVO;

/** The binding of layout map_card_ranking_item (genbinding.py): executeBindings() shows the variables. */
public class MapCardRankingItemBindingImpl extends MapCardRankingItemBinding {
    /**
     * Six views take slots 1 to 6, read in this order by the constructor; mapBindings gets 7 slots
     * so that index 6 fits.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ranking_head, 1);
        sViewsWithIds.put(R.id.ranking_name, 2);
        sViewsWithIds.put(R.id.ranking_new_icon, 3);
        sViewsWithIds.put(R.id.ranking_num, 4);
        sViewsWithIds.put(R.id.ranking_time, 5);
        sViewsWithIds.put(R.id.ranking_order, 6);
    }

    /**
     * Bit 0x1 is the ranking, 0x2 the position and 0x4 a full invalidation. The constructor
     * replaces the all-ones start with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MapCardRankingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private MapCardRankingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setRanking(@Nullable RankingsVO ranking) {
        this.ranking = ranking;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        // A boxed Integer, so null is accepted and stored as is.
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, so pending ranking or position bits are replaced by this
            // one.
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
        // Returns false for every id, so both variables can only be set through their typed
        // setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 ranking, 0x2 position, 0x4 invalidateAll
    }
}

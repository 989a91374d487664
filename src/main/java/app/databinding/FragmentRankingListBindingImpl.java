/*
 * Binds the fragment_ranking_list layout: two ranking stat views, an image and three text views
 * are found by id into slots 1 to 6 and passed to the superclass. Its one variable, a RankingsVO,
 * is stored by setRankings, which raises bit 0x1 and requests a rebind, while invalidateAll uses
 * bit 0x2. executeBindings reads and clears both bits together under the instance lock.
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

/** The binding of layout fragment_ranking_list (genbinding.py): executeBindings() shows the variables. */
public class FragmentRankingListBindingImpl extends FragmentRankingListBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.in_sec, 1);
        sViewsWithIds.put(R.id.thirst_view, 2);
        sViewsWithIds.put(R.id.head_image, 3);
        sViewsWithIds.put(R.id.name_text, 4);
        sViewsWithIds.put(R.id.num_text, 5);
        sViewsWithIds.put(R.id.time_text, 6);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRankingListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentRankingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are both cast to RankingStatView, so both ids must name views of that type
        // in the layout.
        super(bindingComponent, root, 0,
                (RankingStatView) bindings[1],
                (RankingStatView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setRankings(@Nullable RankingsVO rankings) {
        // Written before the dirty bit, so the scheduled pass reads the new value. Null is
        // accepted and stored as is.
        this.rankings = rankings;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction, because invalidateAll leaves 0x2, until executeBindings
            // resets it.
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
        // dirty bits: 0x1 rankings, 0x2 invalidateAll
    }
}

/*
 * Binds the eight tagged views of the select_city_act layout to SelectCityActBinding and keeps one
 * string variable, mText, which is shown in locationName. setText and invalidateAll each set a bit
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock and, if either is set, copies mText into the view. Because the constructor ends with
 * invalidateAll, the first pass always writes mText, which is null until setText runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.elveria.sheshu.R;
import com.hjq.bar.TitleBar;

/** The binding of layout select_city_act (genbinding.py): executeBindings() shows the variables. */
public class SelectCityActBindingImpl extends SelectCityActBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_location, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.rv_loaction, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.current_city, 5);
        sViewsWithIds.put(R.id.hot_city, 6);
        sViewsWithIds.put(R.id.location, 7);
        sViewsWithIds.put(R.id.location_name, 8);
    }

    /**
     * Read and written only inside synchronized (this) blocks; 0x1 marks a new mText and 0x2 a
     * full rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SelectCityActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SelectCityActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (RecyclerView) bindings[2],
                (RelativeLayout) bindings[3],
                (TitleBar) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setText(@Nullable String text) {
        this.mText = text;
        synchronized (this) {
            // ORed in, so a pending 0x2 from invalidateAll survives; setting the same text twice
            // still schedules a rebind.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x2 alone already makes executeBindings rewrite
            // the bound view, so a pending 0x1 need not be kept.
            mDirtyFlags = 0x2L;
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
        // dirty bits: 0x1 mText, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            // Example: after the constructor dirty is 0x2, and 0x2 & 0x3 is nonzero, so
            // locationName gets mText; with dirty 0 nothing is written.
            locationName.setText(mText);
        }
    }
}

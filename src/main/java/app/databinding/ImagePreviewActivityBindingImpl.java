/*
 * Binds image_preview_activity, which has no variables: the indicator, its text and the photo
 * pager are looked up once by id and handed to the base class. The flag word only records whether
 * a rebind is pending, and executeBindings() just clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.PhotoViewPager;
import me.relex.circleindicator.CircleIndicator;

/** The binding of layout image_preview_activity (genbinding.py): executeBindings() shows the variables. */
public class ImagePreviewActivityBindingImpl extends ImagePreviewActivityBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings() fills; slots start at 1, so
     * the array is sized 4 for three views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ci_image_preview_indicator, 1);
        sViewsWithIds.put(R.id.indicator_text, 2);
        sViewsWithIds.put(R.id.image_pager, 3);
    }

    /**
     * Starts nonzero so the binding counts as pending from the start; the constructor's
     * invalidateAll() then sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ImagePreviewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ImagePreviewActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CircleIndicator) bindings[1],
                (AppCompatTextView) bindings[2],
                (PhotoViewPager) bindings[3]);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, because this layout declares no variable to receive.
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

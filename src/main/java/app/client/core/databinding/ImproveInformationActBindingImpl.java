/*
 * Fills ImproveInformationActBinding's twelve view fields by looking up their ids in the inflated
 * layout. mapBindings places each view at the slot listed in sViewsWithIds, and the private
 * constructor casts each slot to its view type. The layout has no variables and no observed
 * fields, so setVariable and onFieldChange always decline. A binding pass only clears the dirty
 * flag, which leaves hasPendingBindings false until the next invalidateAll.
 */
package app.client.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;

/** The binding of layout improve_information_act (genbinding.py): executeBindings() shows the variables. */
public class ImproveInformationActBindingImpl extends ImproveInformationActBinding {
    /**
     * Slot numbers 1 to 12 here are the indices the constructor's casts read; slot 0 is not read.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.username_input, 2);
        sViewsWithIds.put(R.id.male_layout, 3);
        sViewsWithIds.put(R.id.male_icon, 4);
        sViewsWithIds.put(R.id.male_text, 5);
        sViewsWithIds.put(R.id.female_layout, 6);
        sViewsWithIds.put(R.id.female_icon, 7);
        sViewsWithIds.put(R.id.female_text, 8);
        sViewsWithIds.put(R.id.invite_code_input, 9);
        sViewsWithIds.put(R.id.invite_code_error, 10);
        sViewsWithIds.put(R.id.submit_button, 11);
        sViewsWithIds.put(R.id.skip_button, 12);
    }

    /**
     * Replaced by 0x1 in the constructor's invalidateAll; zero means no pass is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ImproveInformationActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, slot 0 plus the twelve mapped slots; it must grow with any id
        // added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ImproveInformationActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view at that slot, or the constructor throws a
        // ClassCastException.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (EditText) bindings[2],
                (LinearLayout) bindings[3],
                (ImageView) bindings[4],
                (TextView) bindings[5],
                (LinearLayout) bindings[6],
                (ImageView) bindings[7],
                (TextView) bindings[8],
                (EditText) bindings[9],
                (TextView) bindings[10],
                (Button) bindings[11],
                (TextView) bindings[12]);
        // Tags the root view with this binding, so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit is used, so assignment and OR have the same effect.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that the writers take.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Declines every variable id, because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass: no view takes a value from a variable.
            mDirtyFlags = 0;
        }
    }
}

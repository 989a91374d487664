/*
 * Concrete binding for persion_setting_activity. A static table maps each view id to a slot,
 * mapBindings fills a 14-slot array from the inflated tree, and the constructor hands slots 1 to
 * 13 to the base class fields. The layout has no variables and no observed fields, so a binding
 * pass only clears the dirty flags that invalidateAll sets.
 */
package d.app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.hjq.bar.TitleBar;
import com.hjq.widget.view.SwitchButton;

/** The binding of layout persion_setting_activity (genbinding.py): executeBindings() shows the variables. */
public class PersionSettingActivityBindingImpl extends PersionSettingActivityBinding {
    /**
     * Slot numbers must match the casts in the private constructor, which reads slots 1 to 13 and
     * never slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.wechat_nickname_text, 2);
        sViewsWithIds.put(R.id.wechat_bind_text, 3);
        sViewsWithIds.put(R.id.phone_bar, 4);
        sViewsWithIds.put(R.id.bind_phone_view, 5);
        sViewsWithIds.put(R.id.account_bar, 6);
        sViewsWithIds.put(R.id.safety_bar, 7);
        sViewsWithIds.put(R.id.watermark_switch, 8);
        sViewsWithIds.put(R.id.notify_bar, 9);
        sViewsWithIds.put(R.id.privacy_bar, 10);
        sViewsWithIds.put(R.id.about_bar, 11);
        sViewsWithIds.put(R.id.customer_service_bar, 12);
        sViewsWithIds.put(R.id.logout_bar, 13);
    }

    /**
     * Guarded by this; any non-zero value means a binding pass is still pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PersionSettingActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private PersionSettingActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TitleBar) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (SwitchButton) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[13]);
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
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
        // This layout declares no variables, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; there is nothing to write to the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

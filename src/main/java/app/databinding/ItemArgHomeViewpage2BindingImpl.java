/*
 * Implements the game card binding: the constructor finds five views by id and uses the root view
 * itself as the container, and each rebind writes the game's name into the name text. setVo()
 * stores the game and raises bit 0x1, invalidateAll() sets 0x2, and both schedule a pass;
 * executeBindings() takes and clears the bits under the lock. The cover, countdown and state views
 * are not written by the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.arg.home.widget.ArgCountdownView;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.arg.ArgGamesVO;

/** The binding of layout item_arg_home_viewpage2 (genbinding.py): executeBindings() shows the variables. */
public class ItemArgHomeViewpage2BindingImpl extends ItemArgHomeViewpage2Binding {
    /**
     * Ids start at slot 2 of a 7-entry array. The root is not looked up by id but cast straight to
     * FrameLayout, so the layout's root must be a FrameLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_layout, 2);
        sViewsWithIds.put(R.id.cover_image, 3);
        sViewsWithIds.put(R.id.name_text, 4);
        sViewsWithIds.put(R.id.countdown_view, 5);
        sViewsWithIds.put(R.id.state_view, 6);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemArgHomeViewpage2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemArgHomeViewpage2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FrameLayout) root,
                (LinearLayout) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (ArgCountdownView) bindings[5],
                (TextView) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVo(@Nullable ArgGamesVO vo) {
        this.mVo = vo;
        synchronized (this) {
            // OR keeps a pending full rebind; for example, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns false for every id; the game is set only through setVo().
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
        // dirty bits: 0x1 mVo, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            // A null game clears the name rather than keeping the previous game's name.
            nameText.setText(mVo != null ? mVo.getName() : null);
        }
    }
}

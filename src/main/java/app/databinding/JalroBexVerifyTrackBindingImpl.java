/*
 * Maps view ids to slots, builds the typed view fields from those slots, and keeps the clue title
 * and content texts in step with the clue value. setVo and invalidateAll never touch views
 * directly. Instead they set bits in a dirty mask and request a rebind. executeBindings later
 * takes and clears that mask under the object lock and applies the texts. The included title bar
 * binding is invalidated, checked for pending work, given the lifecycle owner and rebound
 * alongside this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.arg.ClueInfoDataVo;
import com.hjq.shape.layout.ShapeConstraintLayout;

/** The binding of layout jalrobex_verfiytrack_act (genbinding.py): executeBindings() shows the variables. */
public class JalroBexVerifyTrackBindingImpl extends JalroBexVerifyTrackBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 1 to 13 feed the
     * superclass constructor in the same order, so a new view needs both an entry here and a
     * matching argument.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.in_titlebar, 1);
        sViewsWithIds.put(R.id.clue_image_container, 2);
        sViewsWithIds.put(R.id.clue_image, 3);
        sViewsWithIds.put(R.id.tv_clue_title, 4);
        sViewsWithIds.put(R.id.tv_clue_content, 5);
        sViewsWithIds.put(R.id.iv_location, 6);
        sViewsWithIds.put(R.id.sc_tail, 7);
        sViewsWithIds.put(R.id.explain_layout, 8);
        sViewsWithIds.put(R.id.et_explain, 9);
        sViewsWithIds.put(R.id.tv_index, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.cl_loaction, 12);
        sViewsWithIds.put(R.id.tv_loaction_tip, 13);
    }

    /**
     * Bit 0x1 marks a new clue and bit 0x2 a full invalidation. The all-ones start is replaced by
     * 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public JalroBexVerifyTrackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, one more than the highest index in sViewsWithIds; slot 0 is never
        // read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private JalroBexVerifyTrackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                JalroBexVerifyTitlebarBinding.bind((View) bindings[1]),
                (FrameLayout) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (ImageView) bindings[6],
                (ShapeConstraintLayout) bindings[7],
                (LinearLayout) bindings[8],
                (EditText) bindings[9],
                (TextView) bindings[10],
                (RecyclerView) bindings[11],
                (ConstraintLayout) bindings[12],
                (TextView) bindings[13]);
        // Registers the included binding as a child of this one, so it rebinds together with this
        // binding.
        setContainedBinding(inTitlebar);
        setRootTag(root);
        // Schedules the first pass, so the texts reflect mVo (still null here) even before any
        // setVo.
        invalidateAll();
    }

    @Override
    public void setVo(@Nullable ClueInfoDataVo vo) {
        this.mVo = vo;
        synchronized (this) {
            // ORs in its bit so that a pending invalidation is kept.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any clue bit; bit 0x2 still rebinds the same
            // texts.
            mDirtyFlags = 0x2L;
        }
        inTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar also counts, even when this binding's own mask is clear.
        return inTitlebar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the clue can only be set through setVo.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (local field count 0), so no change is ever reported.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inTitlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // The flags are copied and cleared under the lock, then applied outside it. A setVo
            // that arrives meanwhile sets a fresh bit and triggers another pass.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mVo, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            // Example: after setVo alone, dirty is 0x1, and 0x1 & 0x3 is nonzero, so both texts
            // are set. A null clue sets both texts to null, which a TextView shows as empty.
            tvClueTitle.setText(mVo != null ? mVo.getTitle() : null);
            tvClueContent.setText(mVo != null ? mVo.getContent() : null);
        }
        // Runs on every pass, so the title bar rebinds even when this binding's own flags were
        // clear.
        executeBindingsOn(inTitlebar);
    }
}

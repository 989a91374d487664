/*
 * Binds a map screen whose layout includes two bottom-sheet layouts, each with its own child
 * binding. The parent has no variables of its own and mostly forwards its lifecycle to the
 * children. mapBindings fills 29 slots, and slots 3 and 4 receive the included bindings. The
 * constructor registers both as contained bindings, and their whole-object changes arrive through
 * onFieldChange. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each act
 * on this binding and then on both children, which keeps the two sheets in step with the parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.StatusLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeImageView;
import com.mapbox.mapboxsdk.maps.MapView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class MapHomeBinding extends MapCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(29);
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The include inside the view at slot 1 is given slot 3, so its binding lands in
        // bindings[3]. The include inside slot 2 is given slot 4.
        includes.setIncludes(1, new String[] {"layout_map_card_bottom_alone_sheet"}, new int[] {3},
                new int[] {R.layout.layout_map_card_bottom_alone_sheet});
        includes.setIncludes(2, new String[] {"layout_map_card_bottom_sheet_forios"}, new int[] {4},
                new int[] {R.layout.layout_map_card_bottom_sheet_forios});

        // Views found only by id start at slot 5. The slots before them are the root (0), the two
        // sheet containers (1 and 2) and the two includes (3 and 4).
        viewsWithIds.put(R.id.rv_bg, 5);
        viewsWithIds.put(R.id.mapView, 6);
        viewsWithIds.put(R.id.iv_card_exit, 7);
        viewsWithIds.put(R.id.iv_card_retreat, 8);
        viewsWithIds.put(R.id.ll_arg_game_bg, 9);
        viewsWithIds.put(R.id.iv_arg_img, 10);
        viewsWithIds.put(R.id.tv_arg_game_name, 11);
        viewsWithIds.put(R.id.tv_arg_to_game, 12);
        viewsWithIds.put(R.id.bt_share, 13);
        viewsWithIds.put(R.id.cl_location_alone_bg, 14);
        viewsWithIds.put(R.id.ll_location_alone_bg, 15);
        viewsWithIds.put(R.id.ll_punch_clock, 16);
        viewsWithIds.put(R.id.iv_punch_clock_head, 17);
        viewsWithIds.put(R.id.map_route, 18);
        viewsWithIds.put(R.id.map_add_mark, 19);
        viewsWithIds.put(R.id.cl_location_bg, 20);
        viewsWithIds.put(R.id.map_full, 21);
        viewsWithIds.put(R.id.map_location, 22);
        viewsWithIds.put(R.id.ll_item_map_buton, 23);
        viewsWithIds.put(R.id.iv_item_map_buton, 24);
        viewsWithIds.put(R.id.tv_item_map_buton, 25);
        viewsWithIds.put(R.id.ll_item_address_buton, 26);
        viewsWithIds.put(R.id.iv_item_address_buton, 27);
        viewsWithIds.put(R.id.tv_item_address_buton, 28);
    }

    /**
     * Bit 0x1 marks a change reported for local field 0 and bit 0x2 one for local field 1.
     * invalidateAll sets 0x4. The initial -1 keeps every bit set until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public MapHomeBinding(@Nullable DataBindingComponent bindingComponent,
                          @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29,
                includes, viewsWithIds));
    }

    private MapHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two local field ids, matching the two cases that onFieldChange handles: 0
        // for the bottom sheet binding and 1 for the alone sheet binding.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (Button) bindings[13]
                , (CoordinatorLayout) bindings[14]
                , (CoordinatorLayout) bindings[20]
                , (IncludeBottomAloneSheetBinding) bindings[3]
                , (IncludeBottomSheetBinding) bindings[4]
                , (ShapeImageView) bindings[10]
                , (Button) bindings[7]
                , (Button) bindings[8]
                , (ImageView) bindings[27]
                , (ImageView) bindings[24]
                , (ImageView) bindings[17]
                , (ShapeRelativeLayout) bindings[9]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[23]
                , (RelativeLayout) bindings[15]
                , (LinearLayout) bindings[16]
                , (Button) bindings[19]
                , (Button) bindings[21]
                , (Button) bindings[22]
                , (Button) bindings[18]
                , (MapView) bindings[6]
                , (RelativeLayout) bindings[5]
                , (StatusLayout) bindings[0]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[28]
                , (TextView) bindings[25]
                );
        this.llBottomAloneSheet.setTag(null);
        this.llBottomSheet.setTag(null);
        // Registers each child with this parent so that rebind requests from the child go through
        // this binding.
        setContainedBinding(this.includeAloneSheet);
        setContainedBinding(this.includeSheet);
        this.statusLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set here. The children are invalidated separately on the next
                // lines, so that each child also refreshes all of its own views.
                mDirtyFlags = 0x4L;
        }
        includeAloneSheet.invalidateAll();
        includeSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while either child still has work, even after the parent's
        // own flags are cleared.
        if (includeAloneSheet.hasPendingBindings()) {
            return true;
        }
        if (includeSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the child: 0 is the bottom sheet and 1 is the alone sheet. Any
        // other id is not watched and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeSheet((IncludeBottomSheetBinding) object, fieldId);
            case 1 :
                return onChangeIncludeAloneSheet((IncludeBottomAloneSheetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeSheet(IncludeBottomSheetBinding IncludeSheet, int fieldId) {
        // Only field id 0, the whole-object id in data binding, marks this binding dirty. Any
        // other property id from the child returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeAloneSheet(IncludeBottomAloneSheetBinding IncludeAloneSheet, int fieldId) {
        // Same rule as for the other sheet, but recorded in bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run. A change reported while they run
            // therefore sets a bit again instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs each child's pending work immediately, first the alone sheet and then the sheet.
        // The parent itself has no expressions to evaluate.
        ViewDataBinding.executeBindingsOn(includeAloneSheet);
        ViewDataBinding.executeBindingsOn(includeSheet);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner){
        // Each binding keeps its own owner, so without these two calls the included sheets would
        // have none.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeAloneSheet.setLifecycleOwner(lifecycleOwner);
        this.includeSheet.setLifecycleOwner(lifecycleOwner);
    }

}

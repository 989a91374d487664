/*
 * Shows one place search result as a title line and an address line. setVariable forwards id 39 to
 * setPoiItem, which stores the PoiItem, sets bit 0x1 and requests a rebind. executeBindings then
 * takes a snapshot of the flags and writes both texts. invalidateAll uses bit 0x2, and both bits
 * fall inside the 0x3 mask, so either a new item or a full invalidation refreshes both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.amap.api.services.core.PoiItem;
import com.elveria.sheshu.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PoiItemBinding extends PoiItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.text_title_top, 3);
        viewsWithIds.put(R.id.image_check, 4);
    }

    private long mDirtyFlags = -1L;

    public PoiItemBinding(@Nullable DataBindingComponent bindingComponent,
                          @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                includes, viewsWithIds));
    }

    private PoiItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout in bindings[0] becomes mboundView0 in the base class. The 0 means
        // no observable fields are watched.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                );
        // Clears the tags of the three tagged views once they have been located.
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any other id returns false. The item is accepted only under the id that setPoiItem
            // also passes to notifyPropertyChanged.
            if (39 == variableId) {
                setPoiItem((PoiItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPoiItem(@Nullable PoiItem Vo) {
        this.mPoiItem = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes the flags and clears them under the lock. A setPoiItem call made during this
            // pass sets a bit for the next pass.
            mDirtyFlags = 0;
        }
        PoiItem poiItem = mPoiItem;
        String title = null;
        String address = null;

        if ((dirtyFlags & 0x3L) != 0) {
            String adName = null;
            String cityName = null;
            String provinceName = null;
            String snippet = null;
            // With a null item, every part stays null, including the title.
            if(poiItem != null) {
                adName = poiItem.getAdName();
                title = poiItem.getTitle();
                cityName = poiItem.getCityName();
                provinceName = poiItem.getProvinceName();
                snippet = poiItem.getSnippet();
            }

            // The address joins provinceName, cityName, adName and snippet in that order with no
            // separators. For example, "P", "C", "A" and "S" give "PCAS".
            String provinceNameCityName = provinceName + cityName;

            String provinceNameCityNameAdName = provinceNameCityName + adName;

            address = provinceNameCityNameAdName + snippet;
        }

        // The same 0x3 mask guards the computation and the writes, so the title and address are
        // always updated together.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
            TextViewBindingAdapter.setText(this.tvSubtitle, address);
        }
    }
}

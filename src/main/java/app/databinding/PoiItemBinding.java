package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.amap.api.services.core.PoiItem;
import com.elveria.sheshu.R;

/**
 * Shows a PoiItem's title and an address built from its region names and snippet.
 */
public class PoiItemBinding extends PoiItemBaseBinding  {

    @a.b.j0
    private static final ViewDataBinding.j_2 includes = null;
    @a.b.j0
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Only slots 3 and 4 have ids. Slots 0-2 are the root, the title and the subtitle, whose
        // tags are cleared.
        viewsWithIds.put(R.id.text_title_top, 3);
        viewsWithIds.put(R.id.image_check, 4);
    }

    private long mDirtyFlags = -1L;

    public PoiItemBinding(@a.b.j0 a.m.k_2 bindingComponent,
                          @a.b.i0 View root) {
        this(bindingComponent, root, ViewDataBinding.X(bindingComponent, root, 5,
                includes, viewsWithIds));
    }

    private PoiItemBinding(a.m.k_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                );
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        y0(root);
        U();
    }

    @Override
    public void U() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and 0x1 is the poi item bit, so mask 0x3 covers
                // either.
                mDirtyFlags = 0x2L;
        }
        m0();
    }

    @Override
    public boolean S() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean R0(int variableId, @a.b.j0 Object variable)  {
        boolean variableSet = true;
            // 39 must match the id passed to notifyPropertyChanged in setPoiItem.
            if (39 == variableId) {
                setPoiItem((PoiItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public boolean Z(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPoiItem(@a.b.j0 PoiItem Vo) {
        this.mPoiItem = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.m0();
    }

    @Override
    public void m() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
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
            // A null poiItem leaves every part null. The title is then cleared, but each null part
            // is concatenated as the text "null".
            if(poiItem != null) {
                adName = poiItem.getAdName();
                title = poiItem.getTitle();
                cityName = poiItem.getCityName();
                provinceName = poiItem.getProvinceName();
                snippet = poiItem.getSnippet();
            }

            // The parts are joined with no separators. Province "A", city "B", district "C" and
            // snippet "D" give "ABCD".
            String provinceNameCityName = provinceName + cityName;

            String provinceNameCityNameAdName = provinceNameCityName + adName;

            address = provinceNameCityNameAdName + snippet;
        }

        // The title and the address are always written together.
        if ((dirtyFlags & 0x3L) != 0) {
            a.m.d0.f0.A(this.tvTitle, title);
            a.m.d0.f0.A(this.tvSubtitle, address);
        }
    }
}

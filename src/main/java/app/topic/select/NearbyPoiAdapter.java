/*
 * Binds nearby POI rows. The row at selectedPosition gets a visible tick. A first row whose id is
 * "regeo" hides its title and shows the regeo tag instead.
 */
package app.topic.select;

import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.elveria.sheshu.R;

import app.databinding.PoiItemBaseBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import org.jetbrains.annotations.NotNull;

public class NearbyPoiAdapter extends BaseQuickAdapter<PoiItem, BaseDataBindingHolder<PoiItemBaseBinding>> {
    private int selectedPosition = 0;

    public NearbyPoiAdapter() {
        super(R.layout.nearby_item);
    }

    @Override
    public void convert(@NotNull BaseDataBindingHolder<PoiItemBaseBinding> holder, PoiItem vo) {
        final PoiItemBaseBinding binding = holder.getDataBinding();
        binding.setPoiItem(vo);
        // INVISIBLE keeps the icon's space, so unticked rows stay aligned.
        binding.selectedIcon.setVisibility(holder.getLayoutPosition() == selectedPosition ? View.VISIBLE : View.INVISIBLE);

        // Both visibilities depend on the same test, row 0 with id "regeo", so exactly one of
        // title and tag shows.
        binding.tvTitle.setVisibility((holder.getLayoutPosition()==0 && vo.getPoiId().equals("regeo"))?View.GONE:View.VISIBLE);
        binding.regeoTagView.setVisibility((holder.getLayoutPosition()==0 && vo.getPoiId().equals("regeo"))?View.VISIBLE:View.GONE);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // This only stores the index; rows change once the caller notifies the adapter.
        this.selectedPosition = selectedPosition;
    }
}

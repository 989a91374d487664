/*
 * Binds POI search results. The row at selectedPosition gets a tick, and each row gets an address
 * line built from province, city, district and snippet, with parts that repeat the city left out.
 */
package app.topic.select;

import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.elveria.sheshu.R;

import app.databinding.SearchItemBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import org.jetbrains.annotations.NotNull;

public class SearchPoiAdapter extends BaseQuickAdapter<PoiItem, BaseDataBindingHolder<SearchItemBinding>> {
    private int selectedPosition = 0;

    public SearchPoiAdapter() {
        super(R.layout.search_item);
    }

    @Override
    public void convert(@NotNull BaseDataBindingHolder<SearchItemBinding> holder, PoiItem vo) {
        final SearchItemBinding binding = holder.getDataBinding();
        binding.setPoiItem(vo);
        binding.selectedIcon.setVisibility(holder.getLayoutPosition() == selectedPosition ? View.VISIBLE : View.INVISIBLE);

        // A first row with id "regeo" hides its address line.
        binding.addressView.setVisibility((holder.getLayoutPosition()==0 && vo.getPoiId().equals("regeo"))?View.GONE:View.VISIBLE);
        String addressStr = "";
        String province = vo.getProvinceName();
        String city = vo.getCityName();
        String ad = vo.getAdName();
        String streetNumber = vo.getSnippet();
        // Example: province "Beijing", city "Beijing", district "Chaoyang", snippet "Road 1". The
        // province equals the city, so it is dropped and the line reads "BeijingChaoyangRoad 1".
        if(vo.getCityName().equals(province)) province = "";
        if(vo.getCityName().equals(ad)) ad = "";
        if(vo.getCityName().equals(streetNumber)) streetNumber = "";
        // This compares against vo.getAdName() itself, so it applies even when the district was
        // cleared above.
        if(vo.getAdName().equals(streetNumber)) streetNumber = "";
        addressStr = province + city + ad + streetNumber;
        binding.addressView.setText(addressStr);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}

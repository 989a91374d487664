/*
 * Binds address entries into the shared member row layout, hiding the member-only controls and the
 * action button and showing the address icon. Only the row at layout position 0 carries the
 * section header, filled from placeCount, and the recommendation badge, filled from
 * recommendCount. Both counts are read while a row binds, so callers set them before the list is
 * bound or refreshed for the header to show the new values.
 */
package app.map.select.adapter;

import android.view.View;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.map.MapAddressVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.databinding.MapMemberItemBinding;
import timber.log.Timber;

public class MapAddressAdapter extends BaseQuickAdapter<MapAddressVo, BaseDataBindingHolder<MapMemberItemBinding>> {
    /***
     * 推荐数量
     */
    private int recommendCount = 0;

    /**
     * Number of places shown in the first row's header; defaults to 0 until setPlaceCount is
     * called.
     */
    private int placeCount;

    public MapAddressAdapter() {
        super(R.layout.item_map_member);
    }

    @Override
    public void convert(@org.jetbrains.annotations.NotNull BaseDataBindingHolder<MapMemberItemBinding> holder, MapAddressVo item) {
        // Logs the current data size on every bind.
        Timber.i("Addre============"+getData().size());
        MapMemberItemBinding itemBinding = holder.getDataBinding();

        itemBinding.setAddress(item);

        itemBinding.setIsMember(false);
        itemBinding.managerIcon.setVisibility(View.GONE);
        itemBinding.managerLayout.setVisibility(View.GONE);
        // Only the first row shows the header and badge; the else branch hides them again because
        // row views are recycled and could still show them from an earlier bind at position 0.
        if (holder.getLayoutPosition() == 0) {
            itemBinding.tabTitle.setVisibility(View.VISIBLE);
            itemBinding.tabTitle.setText(getContext().getString(R.string.map_card_tab_place,placeCount));
            itemBinding.recommendIcon.setVisibility(View.VISIBLE);
            itemBinding.recommendCountText.setVisibility(View.VISIBLE);
            // Negative counts are shown as zero, so -3 displays "0" and 5 displays "5".
            itemBinding.recommendCountText.setText(getContext().getString(R.string.recommend_count,
                    String.valueOf(recommendCount < 0 ? 0 : recommendCount)));
        } else {
            itemBinding.tabTitle.setVisibility(View.GONE);
            itemBinding.recommendIcon.setVisibility(View.GONE);
            itemBinding.recommendCountText.setVisibility(View.GONE);
        }

        itemBinding.actionButton.setVisibility(View.GONE);
        itemBinding.addressIcon.setVisibility(View.VISIBLE);

    }

    public int getPlaceCount() {
        return placeCount;
    }

    public void setPlaceCount(int placeCount) {
        this.placeCount = placeCount;
    }

    public int getRecommendCount() {
        return recommendCount;
    }

    public void setRecommendCount(int count) {
        this.recommendCount = count;
    }
}

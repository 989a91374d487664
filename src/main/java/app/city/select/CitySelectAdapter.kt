/*
 * Binds each city row of a selection list, showing the name with every "市" removed and giving a
 * highlighted background to the row whose id equals the first city in CityManager2's list. That id
 * is read once, on the first bind, and cached by lazy, so later changes to the manager's list do
 * not move the highlight for this adapter.
 */
package app.city.select

import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.city.CityVO
import app.databinding.SelectCityItemBinding
import app.manager.CityManager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class CitySelectAdapter(data: MutableList<CityVO>? = null) :
    BaseQuickAdapter<CityVO, BaseDataBindingHolder<SelectCityItemBinding>>(
        R.layout.select_city_item,
        data
    ) {


    /**
     * 当前城市id
     */
    val currentCityId: Int? by lazy {
        CityManager2.getInstance().getCityList()?.firstOrNull()?.id
    }

    override fun convert(holder: BaseDataBindingHolder<SelectCityItemBinding>, item: CityVO) {
        holder.dataBinding?.tvLocationName?.text =
            item.name?.replace("市", "")
        val id = currentCityId
        // A null current id, from a null or empty manager list, never equals a non-null item id,
        // so such rows get the plain background.
        if (id == item.id) {
            holder.dataBinding!!.rvLoaction.setBackgroundResource(R.drawable.bg_round_yellow_stroke_radius12)
        } else {
            holder.dataBinding!!.rvLoaction.setBackgroundResource(R.drawable.share_city_item_bg)
        }
        holder.dataBinding?.executePendingBindings()
    }

}

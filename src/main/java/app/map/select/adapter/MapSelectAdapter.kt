/*
 * Binds each map row by handing the nullable MapMyListVo to the item layout and loading its image,
 * with a default icon as the fallback.
 */
package app.map.select.adapter

import app.databinding.SelectMapItemBinding
import app.util.ImageLoader
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.map.MapMyListVo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class MapSelectAdapter :
        BaseQuickAdapter<MapMyListVo?, BaseDataBindingHolder<SelectMapItemBinding>>(R.layout.select_map_item) {

    override fun convert(holder: BaseDataBindingHolder<SelectMapItemBinding>, item: MapMyListVo?) {
        holder.dataBinding!!.vo = item
        ImageLoader.load(holder.dataBinding!!.ivMap, item?.img_info?.url,R.drawable.creat_map_default_icon,4)
        // Applies the binding at once, so a recycled row does not briefly show the previous item's
        // data.
        holder.dataBinding?.executePendingBindings()
    }
}

/*
 * Shows one prop icon per Int item in a luck-draw list. convert hands each item to showPropIcon,
 * which compares the item's decimal string with the id of each ArgPropId entry from prop_id_0 to
 * prop_id_5 and sets the drawable with the same suffix on iv_luck_draw.
 */
package app.jalrobex.adapter

import android.widget.ImageView
import com.elveria.sheshu.R
import app.databinding.ItemArgLuckDrawBinding
import com.elveria.sheshu.function.jalrobex.constant.ArgPropId
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class LuckDrawAdapter : BaseQuickAdapter<Int, BaseDataBindingHolder<ItemArgLuckDrawBinding>>(R.layout.item_arg_luck_draw) {
    private fun showPropIcon(holder: BaseDataBindingHolder<ItemArgLuckDrawBinding>, i: Int) {
        val iconProp = holder.getView<ImageView>(R.id.iv_luck_draw)
        // For example, item 4 becomes "4" and takes the first branch whose id equals it; an item
        // that matches no id leaves the ImageView's current image unchanged.
        when (i.toString()) {
            ArgPropId.prop_id_0.id -> iconProp.setImageResource(R.drawable.iconprop_id_0)
            ArgPropId.prop_id_1.id -> iconProp.setImageResource(R.drawable.iconprop_id_1)
            ArgPropId.prop_id_2.id -> iconProp.setImageResource(R.drawable.iconprop_id_2)
            ArgPropId.prop_id_3.id -> iconProp.setImageResource(R.drawable.iconprop_id_3)
            ArgPropId.prop_id_4.id -> iconProp.setImageResource(R.drawable.iconprop_id_4)
            ArgPropId.prop_id_5.id -> iconProp.setImageResource(R.drawable.iconprop_id_5)
        }

    }

    override fun convert(holder: BaseDataBindingHolder<ItemArgLuckDrawBinding>, item: Int) {
        showPropIcon(
            holder,
            item
        )
    }
}

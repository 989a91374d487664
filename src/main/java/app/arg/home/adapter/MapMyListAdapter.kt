/*
 * Backs a list of the user's maps. It binds each MapMyListVo into a data-bound item view and
 * reports taps on two views in that item through ItemClickListener. The list is held here and
 * changed in place: appendData adds entries at the end and updateItem copies edited fields onto
 * matching rows, each followed by RecyclerView change notices.
 */
package app.arg.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemArgHomeViewpageBinding
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.map.MapMyListVo

class MapMyListAdapter(var context: Context, var list: ArrayList<MapMyListVo>) :
    RecyclerView.Adapter<MapMyListAdapter.MapMyListViewHolder>() {

    /**
     * While null, taps on a row do nothing.
     */
    var clickListener : MapMyListAdapter.ItemClickListener?=null

    fun appendData(newData: ArrayList<MapMyListVo>) {
        list.addAll(newData)
        // The inserted range starts at the old size. With 10 rows and 5 new ones, positions 10 to
        // 14 are announced.
        notifyItemRangeInserted(list.size - newData.size, newData.size)
        compatibilityDataSizeChanged(newData.size)
    }

    fun compatibilityDataSizeChanged(size: Int) {
        // True only when the list was empty before the append, and then a full refresh follows the
        // range insert.
        if(list.size == size) {
            notifyDataSetChanged()
        }
    }

    /**
     * Every row sharing vo's map_id gets these five fields copied, while its map_id and any other
     * fields stay as they were. notifyItemChanged is sent for each index, whether it matched or
     * not.
     */
    fun updateItem(vo: MapMyListVo) {
        for (index in 0 until itemCount) {
            if (list[index].map_id == vo.map_id) {
                list[index].img_info = vo.img_info
                list[index].title = vo.title
                list[index].introduction = vo.introduction
                list[index].tag_info = vo.tag_info
                list[index].permission_key = vo.permission_key
            }
            notifyItemChanged(index)
        }
    }

    interface ItemClickListener {
        fun onItemClick(view: View,mapListVo: MapMyListVo,position: Int)
    }


    class MapMyListViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapMyListViewHolder {
        val inflater = LayoutInflater.from(context)
        val viewGroup = DataBindingUtil.inflate<ItemArgHomeViewpageBinding>(inflater, R.layout.item_arg_home_viewpage, parent, false).root
        return MapMyListViewHolder(viewGroup)
    }

    override fun onBindViewHolder(holder: MapMyListViewHolder, position: Int) {
        val vo = list[position]
        // The view was inflated through DataBindingUtil in onCreateViewHolder, so its binding can
        // be read back from the item view.
        val binding = DataBindingUtil.getBinding<ItemArgHomeViewpageBinding>(holder.itemView)
        binding?.mapMyList = vo
        vo?.let {
            binding?.let {
                // shapeLayout and joinText report the same vo and the position captured at bind
                // time.
                it.shapeLayout?.setOnClickListener { view ->
                    clickListener?.onItemClick(view,vo,position)
                }
            }
            binding?.let {
                it.joinText?.setOnClickListener { view ->
                    clickListener?.onItemClick(view,vo,position)
                }
            }
        }
    }
    
    override fun getItemCount(): Int {
        return list.size
    }


}

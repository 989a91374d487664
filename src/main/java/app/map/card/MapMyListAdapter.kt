/*
 * Fills map cards, one per MapMyListVo, with a city label, member avatars, a star icon and a
 * horizontal strip of article images. Every card uses the same holder type. All filling happens in
 * onBindView, which pads the image strip with placeholders up to four slots. It also builds a
 * fresh image adapter on each bind. bindItem is left empty.
 */
package app.map.card

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.MapHomeItemBinding
import app.home.article.BaseListAdapter
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.map.MapImageListVo
import com.elveria.sheshu.http.module.map.MapMyListVo
import lib.base.BaseRecyclerAdapter

class MapMyListAdapter(context: Context):BaseListAdapter<MapMyListVo>(context) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerAdapter<*>.ViewHolder {
        return MapMyListHolder()
    }

    inner class MapMyListHolder : AbstractItemHolder(R.layout.item_map_home_address) {

        private var currentItem: MapMyListVo? = null
        /**
         * Bound once per holder to its item view; it may be null, and the null-safe calls below
         * then leave the card untouched.
         */
        private val binding = DataBindingUtil.bind<MapHomeItemBinding>(getItemView())

        override fun onBindView(position: Int) {
            val itemPos = getItem(position)
            currentItem = itemPos
            val city = itemPos?.place_info?.city
            // Removes every "市" from the city name. A null city leaves the text empty.
            binding?.toolbarLayout?.tvCity?.text = ""
            city?.let { name ->
                binding?.toolbarLayout?.tvCity?.text = name.replace("市","")
            }

            //头像列表
            val imageUrlList = arrayListOf<String>()
            // Null members and null avatar URLs are skipped, so the avatar list can be shorter
            // than the member list.
            currentItem?.member_info?.data?.let { list->
                list.forEach { item->
                    item?.user_info?.avatar_url?.let { avatar_url ->
                        imageUrlList.add(avatar_url)
                    }
                }
            }

            binding?.toolbarLayout?.avatarView?.setUrlList(imageUrlList)
            // 收藏
            if (currentItem?.isIsStar == true) {
                binding?.toolbarLayout?.ivCollect?.setImageResource(R.drawable.map_card_collection_success)
            } else {
                binding?.toolbarLayout?.ivCollect?.setImageResource(R.drawable.map_card_collection)
            }

            val imgList = mutableListOf<MapImageListVo>()
            // 去除无效图片，并添加为0
            currentItem?.article_info?.data?.forEach {
               // Only the first image of each article is used, and articles with no image are
               // dropped; real images carry resource 0, while placeholders pair an empty URL with
               // a drawable.
               it?.img_info?.firstOrNull()?.let { imageInfo->
                   imgList.add(MapImageListVo(imageInfo.url,0))
               }
            }
            // Pads to four slots, and slot n always gets placeholder n. For example, two images
            // get placeholders 3 and 4, giving four items. Four or more images are left as they
            // are.
            if (imgList.size == 0) {
                imgList.add(MapImageListVo("",R.drawable.icon_placeholder1))
                imgList.add(MapImageListVo("",R.drawable.icon_placeholder2))
                imgList.add(MapImageListVo("",R.drawable.icon_placeholder3))
                imgList.add(MapImageListVo("",R.drawable.icon_placeholder4))
            } else if (imgList.size == 1) {
                //不足则使用默认的背景用于填充
                imgList.add(MapImageListVo("",R.drawable.icon_placeholder2))
                imgList.add(MapImageListVo("",R.drawable.icon_placeholder3))
                imgList.add(MapImageListVo("",R.drawable.icon_placeholder4))
            } else if (imgList.size == 2) {
                //不足则使用默认的背景用于填充
                imgList.add(MapImageListVo("",R.drawable.icon_placeholder3))
                imgList.add(MapImageListVo("",R.drawable.icon_placeholder4))
            }else if (imgList.size == 3) {
                //不足则使用默认的背景用于填充
                imgList.add(MapImageListVo("",R.drawable.icon_placeholder4))
            }



            // A new adapter and a horizontal layout manager replace the previous ones on every
            // bind, so a recycled card never shows an older item's images.
            val adapter = ImageGridAdapter(context)
            adapter.replaceData(imgList)
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding?.toolbarLayout?.rvImages?.layoutManager = linearLayoutManager
            binding?.toolbarLayout?.rvImages?.adapter = adapter

        }

        override fun bindItem(position: Int, vo: MapMyListVo?) {
        }
    }
}

/*
 * Binds a list of MapAddressVo places into map cards. Each card shows the place info with a
 * trimmed full name, a recommend flag, a row of user avatars with a caption, and a horizontal
 * strip of article images. The outer adapter creates AddressViewHolder, whose onBindView reads the
 * item and fills the binding. It then builds a fresh nested MapImageAdapter and loads it from the
 * address's article list. Tapping an image opens a widget event carrying that article's id.
 */
package app.map.card

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ImageLoader
import app.databinding.ItemMapAddressBinding
import app.databinding.ItemMapImageBinding
import app.home.article.BaseListAdapter
import app.widget.event.WidgetEventFactory
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.map.PlaceUserInfoItemVo
import com.elveria.sheshu.http.module.map.MapAddressVo
import com.elveria.sheshu.http.module.map.MapDynamicVo
import com.elveria.sheshu.http.module.map.MapMyListVo
import com.elveria.sheshu.support.viewtracker.enums.PageShowType
import lib.base.BaseRecyclerAdapter

/**
 * viewType is ignored, so every row uses the same address card holder.
 */
class MapAddressAdapter(context: Context, private val myList: MapMyListVo?) :
    BaseListAdapter<MapAddressVo>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerAdapter<*>.ViewHolder {
        return AddressViewHolder()
    }

    inner class AddressViewHolder :
        AbstractItemHolder(R.layout.map_card_address_item) {
        private val binding: ItemMapAddressBinding?
        private var address: MapAddressVo? = null
        override fun bindItem(position: Int, item: MapAddressVo?) {

        }

        override fun onBindView(position: Int) {
            // The caption is reset before anything else, so a recycled view keeps none of the
            // previous place's text when this place has no user info to replace it.
            address = getItem(position)
            binding!!.tvJoin.text = "暂无打卡"
            address?.apply {
                place_info?.apply {
                    val fullPlaceName = full_place_name
                    if (fullPlaceName != null) {
                        val placeName = place_name
                        // Drop the place name from the end of the full name
                        if (placeName != null && placeName.length < fullPlaceName.length) {
                            // Example: full name "CityPark" and place name "Park" give length 4;
                            // the suffix "Park" matches, so full_place_name becomes "City". The
                            // write goes back into the item, so a later rebind compares "City"
                            // with "Park", fails the length check and leaves the name unchanged.
                            val length = fullPlaceName.length - placeName.length
                            if (placeName == fullPlaceName.subSequence(
                                    length,
                                    fullPlaceName.length
                                ).toString()
                            ) {
                                full_place_name =
                                    fullPlaceName.subSequence(0, length).toString()
                            }
                        }
                    }
                    binding!!.setPlaceInfo(this)
                }
            }
            binding?.setIsRecommend(address?.isIs_recommend)
            val avatars: MutableList<String?> = ArrayList()
            address!!.place_user_info?.apply {
                val places: List<PlaceUserInfoItemVo?>? = data as List<PlaceUserInfoItemVo?>?
                if (places != null) {
                    // With articles present, every user's avatar is gathered and the caption shows
                    // "+", the total and the sign-in string. Without articles, only the first user
                    // is shown, captioned as the creator.
                    if (address?.article_info?.data != null) {
                        for (place in places) {
                            place?.user_info?.avatar_url?.let {
                                avatars.add(it)
                            }
                        }
                        binding!!.tvJoin.text = "+${address!!.place_user_info.total}${context.getString(R.string.map_sign_in)}"
                    } else {
                        places.getOrNull(0)?.apply {
                            avatars.add(user_info?.avatar_url)
                            binding!!.tvJoin.text = user_info?.username + " 创建"
                        }
                    }
                }
            }
            // Null URLs, which the creator branch can add, are dropped before a copy of the list
            // reaches the avatar group.
            binding!!.avatarGroup.setUrlList(ArrayList(avatars.filterNotNull()))
            // A new image adapter and layout manager are attached on every bind, so the strip
            // never shows a recycled card's images. With no articles the strip stays empty.
            val imageAdapater = MapImageAdapter(context)
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding.recyclerView.layoutManager = linearLayoutManager
            binding.recyclerView.adapter = imageAdapater
            address?.apply {
                article_info?.data?.let {
                    imageAdapater.replaceData(it)
                }
            }
        }

        init {
            // The binding is created once per holder from its inflated view; onBindView relies on
            // it being non-null.
            binding = DataBindingUtil.bind(itemView)
        }
    }


    /**
     * Backs the horizontal image strip inside each card, one cell per MapDynamicVo article.
     */
    private inner class MapImageAdapter(context: Context) : BaseListAdapter<MapDynamicVo>(context) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerAdapter<*>.ViewHolder {
            return ImageViewHolder()
        }

        private inner class ImageViewHolder :
            AbstractItemHolder(R.layout.map_card_address_image_item) {
            private val binding: ItemMapImageBinding?
            override fun bindItem(position: Int, t: MapDynamicVo?) {

            }

            override fun onBindView(position: Int) {
                val item = getItem(position)
                item?.apply {
                    // Only the first image of each article is loaded; without one the placeholder
                    // replaces the recycled cell's picture.
                    ImageLoader.load(binding!!.ivImage, img_info?.firstOrNull()?.url)
                }
                // The listener is set again on each bind so that it captures this position's item.
                // The event it opens carries the map place page as trace source, item code 1 and
                // the article id under "articleid".
                binding!!.ivImage.setOnClickListener {
                    WidgetEventFactory.Builder(context)
                        .withTraceSource(PageShowType.map_place_page.name)
                        .withItemCodeNumber(1)
                        .putBundleValue("articleid", item!!.article_id)
                        .open()
                }
            }

            init {
                // Bound once per holder; each rebind reuses it.
                binding = DataBindingUtil.bind(itemView)
            }
        }

    }
}

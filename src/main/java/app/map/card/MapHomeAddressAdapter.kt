/*
 * Binds card rows for a list of MapMyListVo items, each showing the item's city, first tag, title,
 * counts, author, cover image, member avatars and a horizontal strip of article images. The
 * adapter creates one ViewHolder per row. ViewHolder.onBindView reads the item at its position and
 * rewrites every view, clearing texts first so a reused row shows nothing from its previous item.
 * The adapter-level mapType decides which toolbar actions appear, and the optional listener
 * receives taps on the image strip. Both are read while rows are bound or tapped, so set them
 * before binding.
 */
package app.map.card

import androidx.databinding.DataBindingUtil
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MapHomeItemBinding
import app.helper.UserVOHelper
import app.home.article.BaseListAdapter
import app.client.core.ui.home.MapHomeDisplayMode
import app.util.ImageBindingAdapters
import app.util.ImageLoader
import app.widget.event.WidgetEventFactory
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.map.MapDynamicVo
import com.elveria.sheshu.http.module.map.MapImageListVo
import com.elveria.sheshu.http.module.map.MapMyListVo
import com.elveria.sheshu.http.module.map.MemberInfoItemVo
import lib.base.BaseRecyclerAdapter

class MapHomeAddressAdapter(context: Context) : BaseListAdapter<MapMyListVo>(context) {
    /**
     * Stays null until setListener is called, and image taps are dropped while it is null.
     */
    private var listener: OnItemClickListener? = null

    /**
     * Read on every bind, so a change shows only on rows bound afterwards. MORE shows the share
     * and more icons, ACTIVITY shows only the activity link when the item has an url, and EMPTY
     * hides all three.
     */
    var mapType=MapHomeDisplayMode.EMPTY
    /**
     * Every row uses the same holder, and viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerAdapter<*>.ViewHolder {
        return ViewHolder()
    }

    fun setListener(onListener: OnItemClickListener?) {
        listener = onListener
    }

    /**
     * Receives the index of the article whose image was tapped inside a card, together with that
     * card's item.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, mapMyListVo: MapMyListVo)
    }

    /**
     * Declared inner so it can read the adapter's mapType, listener and context.
     */
    inner class ViewHolder : AbstractItemHolder(R.layout.item_map_home_address) {
        private val binding: MapHomeItemBinding
        /**
         * Holds the item from the last bind, possibly null, and the image-strip click handler
         * reads it at the moment of the tap.
         */
        private var currentVo: MapMyListVo? = null
        init {
            // Throws a NullPointerException if the inflated layout has no data binding.
            binding = DataBindingUtil.bind<MapHomeItemBinding>(getItemView())!!
        }
        override fun bindItem(position: Int, vo: MapMyListVo?) {



        }
        /**
         * Rebuilds the whole row from the item at position. A null item skips the card fields but
         * still sets an empty avatar strip and a strip of four placeholder images.
         */
        override fun onBindView(position: Int) {
            val vo = getItem(position)
            currentVo = vo
            if(vo!=null){
                //位置
                binding!!.toolbarLayout.tvMapHomeAddress.text = ""
                vo.place_info?.city?.let {
                    // Removes every "市" character from the city name before showing it.
                    binding!!.toolbarLayout.tvMapHomeAddress.text=  it.replace("市", "")
                }
                //分类
                 val tagInfo=vo.tag_info?.getOrNull(0)
                // Only the first tag is shown. INVISIBLE keeps its space, so the row layout
                // doesn't shift.
                if(tagInfo!=null){
                    binding!!.toolbarLayout.tvMapHomeType.text = tagInfo.name
                    binding!!.toolbarLayout.tvMapHomeType.visibility=View.VISIBLE
                }else{
                    binding!!.toolbarLayout.tvMapHomeType.visibility=View.INVISIBLE
                }

                when(mapType){
                    MapHomeDisplayMode.MORE->{
                        binding!!.toolbarLayout.llActivityUrl.visibility=View.GONE
                        binding!!.toolbarLayout.ivMapHomeShare.visibility=View.VISIBLE
                        binding!!.toolbarLayout.ivMapHomeMore.visibility=View.VISIBLE
                    }
                    MapHomeDisplayMode.ACTIVITY->{
                        // Hidden first and made visible only when activity_info has a non-empty
                        // url, so a row without one never shows the link left from a previous
                        // item.
                        binding!!.toolbarLayout.llActivityUrl.visibility = View.GONE
                        vo.activity_info?.let { activityInfo ->
                            if (activityInfo.activity_url.isNullOrEmpty()) {
                                binding!!.toolbarLayout.llActivityUrl.visibility = View.GONE
                            } else {
                                activityInfo.activity_url?.let { url ->
                                    binding!!.toolbarLayout.llActivityUrl.setOnClickListener {
                                        // opens the page of item code 995 with the activity url
                                        WidgetEventFactory.Builder(context)
                                            .withItemCodeNumber(995)
                                            .putBundleValue("url", url)
                                            .open()
                                    }
                                    binding!!.toolbarLayout.llActivityUrl.visibility = View.VISIBLE
                                }
                            }

                        }
                        binding!!.toolbarLayout.ivMapHomeShare.visibility=View.GONE
                        binding!!.toolbarLayout.ivMapHomeMore.visibility=View.GONE
                    }
                    MapHomeDisplayMode.EMPTY->{
                        binding!!.toolbarLayout.llActivityUrl.visibility=View.GONE
                        binding!!.toolbarLayout.ivMapHomeShare.visibility=View.GONE
                        binding!!.toolbarLayout.ivMapHomeMore.visibility=View.GONE
                    }
                }
                // A blocked title is replaced by the logged-in user's username followed by a
                // string resource, not by the author's name.
                val title= if(vo.is_blocked_title){
                    val currentVo=UserVOHelper.getInstance().currUserVO
                    currentVo.username+getString(R.string.map_is_blocked_title)
                }else{
                    vo.title
                }
                binding!!.toolbarLayout.tvMapHomeName.text = title
                binding!!.toolbarLayout.tvMapHomePlaceCount.text = ""
                // place_count is shown as given, and the text stays empty when it is null.
                vo.place_count?.let {
                    binding!!.toolbarLayout.tvMapHomePlaceCount.text =it
                }

                binding!!.toolbarLayout.tvComment.text = ""
                // The comment count comes from article_info.total, and the text stays empty when
                // article_info is null.
                vo.article_info?.let {
                    binding!!.toolbarLayout.tvComment.text=it.total.toString()
                }
                // A missing member_info counts as zero, giving "+0" followed by the member string.
                binding!!.toolbarLayout.tvJoin.text = "+"+(vo.member_info?.total ?: 0).toString()+context.getString(R.string.member)
                binding!!.toolbarLayout.ivMapCardCollection.visibility=View.INVISIBLE
                if(vo.isIsStar){
                    binding!!.toolbarLayout.ivMapCardCollection.setImageResource(R.drawable.map_card_collection_success)
                }else{
                    binding!!.toolbarLayout.ivMapCardCollection.setImageResource(R.drawable.map_card_collection)
                }
                // The author avatar url may be null, and it is passed to loadAvatar as it is.
                ImageLoader.loadAvatar(binding!!.toolbarLayout.ivAvatar,vo.author_user_info?.avatar_url)
                binding!!.toolbarLayout.tvUsername.text = ""
                vo.author_user_info?.let {
                    it.username?.let{ username ->
                        binding!!.toolbarLayout.tvUsername.text = username
                    }

                }

                // A blocked image shows a fixed violation drawable and hides the watermark.
                // Otherwise the cover url chooses between the loaded image with its top overlay
                // and watermark, or a grey default with both of them hidden.
                if(vo.is_blocked_img){
                    binding!!.toolbarLayout.ivContentBg.setImageResource(R.drawable.violation_img)
                    binding!!.toolbarLayout.ivMapWatermark.visibility=View.INVISIBLE
                }else{
                    val url = currentVo?.img_info?.url
                    if(url!=null){
                        ImageBindingAdapters.loadImage(binding!!.toolbarLayout.ivContentBg, url)
                        binding!!.toolbarLayout.ivContentBgTop.visibility=View.VISIBLE
                        binding!!.toolbarLayout.ivMapWatermark.visibility=View.VISIBLE
                    }else {
                            binding!!.toolbarLayout.ivContentBg.setImageResource(R.drawable.map_defalut_grey_icon)
                            binding!!.toolbarLayout.ivContentBgTop.visibility=View.GONE
                            binding!!.toolbarLayout.ivMapWatermark.visibility=View.INVISIBLE

                        }
                }
            }
            // Built from currentVo, so a null item gives an empty list. Members without an avatar
            // url are skipped.
            val avatarList =java.util.ArrayList<String>()

                currentVo?.member_info?.let {
                        val data= it.data as List<MemberInfoItemVo?>?
                         data?.let {
                             data.forEach { it ->
                                 val avatarUrl=it?.user_info?.avatar_url
                                 if (avatarUrl != null) {
                                     avatarList.add(avatarUrl)
                                 }
                             }
                        }
                    }


            // member avatars
            binding!!.toolbarLayout.avatarList.setUrlList(avatarList)


            val imageGridList=java.util.ArrayList<MapImageListVo>()
            // postIndices[k] is the article index behind imageGridList[k]. Only the first image of
            // each article is taken, and articles without images are skipped, so for articles [no
            // image, image, image] the grid gets two entries and postIndices is [1, 2].
            val postIndices = ArrayList<Int>()
            currentVo?.article_info?.let {
                val data= it.data as List<MapDynamicVo?>?
                data?.let {
                    data.forEachIndexed { postIndex, it ->
                        it?.img_info?.let {
                            it.getOrNull(0)?.let { imgInfoListVo ->
                                imageGridList?.add(MapImageListVo(imgInfoListVo.url,0))
                                postIndices.add(postIndex)
                            }
                        }
                    }
                }
            }
            // fill up to four images with placeholders
            when(imageGridList.size){
                // Each case appends the remaining placeholders in order. With two images, case 2
                // appends placeholders 3 and 4 to make four entries. Four or more images match no
                // case and are shown without padding.
                0->{
                    imageGridList.add(MapImageListVo("",R.drawable.icon_placeholder1))
                    imageGridList.add(MapImageListVo("",R.drawable.icon_placeholder2))
                    imageGridList.add(MapImageListVo("",R.drawable.icon_placeholder3))
                    imageGridList.add(MapImageListVo("",R.drawable.icon_placeholder4))

                }
                1->{
                    imageGridList.add(MapImageListVo("",R.drawable.icon_placeholder2))
                    imageGridList.add(MapImageListVo("",R.drawable.icon_placeholder3))
                    imageGridList.add(MapImageListVo("",R.drawable.icon_placeholder4))


                }
                2->{
                    imageGridList.add(MapImageListVo("",R.drawable.icon_placeholder3))
                    imageGridList.add(MapImageListVo("",R.drawable.icon_placeholder4))
                }
                3->{
                    imageGridList.add(MapImageListVo("",R.drawable.icon_placeholder4))
                }
            }
            // A new adapter and horizontal layout manager are created on every bind and replace
            // the ones this row had before.
            val adapters= ImageGridAdapter(context)
            adapters.replaceData(imageGridList)
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding!!.toolbarLayout.recyclerView.layoutManager = layoutManager
            adapters.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
                override fun onItemClick(viewGroup: RecyclerView, view: View, i: Int) {
                    // Reports the index of the tapped image's article, not this card's adapter
                    // position, together with the card's item; a placeholder reports nothing.
                    postIndices.getOrNull(i)?.let { listener?.onItemClick(it,currentVo!!) }
                }
            })
            // Attached after the layout manager and click listener are set, so the strip never
            // runs with a stale handler from an earlier bind.
            binding!!.toolbarLayout.recyclerView.setAdapter(adapters)




        }


    }
}

/*
 * Backs a pager of group cards: each page inflates item_map_home_viewpage, sets the inner card to
 * cardWidth less a side margin on each side, and binds one MapMyListVo into it. The cards live in
 * a private list that callers grow with addItems or patch by map_id with updateItem. Each change
 * notifies only the touched positions, so the other pages are not rebound. Taps on the card and on
 * its collect, share and more icons reach the one OnCardActionListener with the holder's position
 * at tap time. A tap on a post picture is first mapped back to that post's index.
 */
package app.map.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemMapHomeViewpageBinding
import app.helper.UserVOHelper
import app.util.ImageBindingAdapters
import app.util.ImageLoader
import com.elveria.sheshu.R
import com.elveria.sheshu.app.AppActivity
import com.elveria.sheshu.http.module.map.MapImageListVo
import com.elveria.sheshu.http.module.map.MapMyListVo
import lib.base.BaseRecyclerAdapter

/**
 * The group cards of the home screen's card pager (MapHomeAllFragment, a ViewPager2): one
 * item_map_home_viewpage page per group, the card itself [cardWidth] wide less its side margins.
 * A card shows the group's cover, name, place, tag, author, members, post count and the pictures
 * of its latest posts; the listener hears a tap on the card, its collect, share and more icons
 * and its pictures.
 */
class MapCardPagerAdapter(
    private val activity: AppActivity<*>,
    items: ArrayList<MapMyListVo>?,
    private val cardWidth: Int
) : RecyclerView.Adapter<MapCardPagerAdapter.CardHolder>() {

    interface OnCardActionListener {
        fun onCardClick(adapterPosition: Int)

        /** [cancel] is true when the card is collected already, so the tap un-collects it. */
        fun onCollectClick(pos: Int, cancel: Boolean)

        fun onShareClick(pos: Int)

        fun onMoreClick(pos: Int)

        /** [pos] is the index of the tapped picture among the card's posts. */
        fun onArticleClick(pos: Int, vo: MapMyListVo)
    }

    /**
     * A null list from the caller becomes an empty one, so the other members can index items
     * without a null check. A non-null list is kept as the same object, not copied.
     */
    private val items: ArrayList<MapMyListVo> = items ?: ArrayList()

    /**
     * Every click lambda calls it with a safe call, so while it is null, taps do nothing.
     */
    private var listener: OnCardActionListener? = null

    fun setListener(listener: OnCardActionListener?) {
        this.listener = listener
    }

    fun getItems(): List<MapMyListVo> = items

    fun itemCount(): Int = items.size

    fun addItems(list: ArrayList<MapMyListVo>?) {
        // Null or empty input returns before any notification is sent.
        if (list.isNullOrEmpty()) return
        // The inserted range starts at the old size. With 5 cards and 3 added, positions 5 to 7
        // are reported.
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    /** Cards are matched by map_id; the shown fields of each match are replaced. */
    fun updateItem(vo: MapMyListVo) {
        // Every card with the same map_id is patched in place, not only the first, and each one is
        // redrawn. Place, member and post counts keep their old values.
        items.forEachIndexed { index, item ->
            if (item.map_id == vo.map_id) {
                item.img_info = vo.img_info
                item.title = vo.title
                item.introduction = vo.introduction
                item.tag_info = vo.tag_info
                item.permission_key = vo.permission_key
                notifyItemChanged(index)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        val binding = ItemMapHomeViewpageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // ViewPager2 pages must fill the pager.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Example: a cardWidth of 1080 and a 40 px margin give a 1000 px card with 40 px on each
        // side.
        val margin = activity.resources.getDimensionPixelSize(R.dimen.map_card_side_margin)
        val card = binding.toolbarLayout.root
        // If the card's params are not LinearLayout params, they are replaced by new ones: full
        // width, wrapping height.
        val params = card.layoutParams as? LinearLayout.LayoutParams
            ?: LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // When cardWidth is not more than twice the margin, the card keeps the width it already
        // had and only the margins are set.
        if (cardWidth > 2 * margin) params.width = cardWidth - 2 * margin
        params.leftMargin = margin
        params.rightMargin = margin
        card.layoutParams = params
        return CardHolder(binding)
    }

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class CardHolder(private val binding: ItemMapHomeViewpageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(vo: MapMyListVo) {
            val card = binding.toolbarLayout
            // The listeners are set again on every bind and read adapterPosition when tapped, so a
            // recycled holder reports the card it shows now.
            card.root.setOnClickListener { listener?.onCardClick(adapterPosition) }
            card.ivMapCardCollection.setOnClickListener {
                // The collect state is read from items at tap time, not from the bound vo, so
                // cancel follows what the list holds at that moment.
                listener?.onCollectClick(adapterPosition, items[adapterPosition].isIsStar)
            }
            card.ivMapHomeShare.setOnClickListener { listener?.onShareClick(adapterPosition) }
            card.ivMapHomeMore.setOnClickListener { listener?.onMoreClick(adapterPosition) }

            // The city name with every 市 removed. A missing place or city leaves the label empty.
            card.tvMapHomeAddress.text = vo.place_info?.city?.replace("市", "") ?: ""
            val tag = vo.tag_info?.firstOrNull()
            // Only the first tag is shown. With no tag the label is INVISIBLE rather than GONE, so
            // it keeps its space.
            card.tvMapHomeType.visibility = if (tag == null) View.INVISIBLE else View.VISIBLE
            card.tvMapHomeType.text = tag?.name ?: ""
            card.llActivityUrl.visibility = View.GONE
            card.ivMapHomeShare.visibility = View.VISIBLE
            card.ivMapHomeMore.visibility = View.VISIBLE

            // A blocked title shows the current user's name followed by the map_is_blocked_title
            // string instead of the group title.
            card.tvMapHomeName.text = if (vo.is_blocked_title) {
                UserVOHelper.getInstance().currUserVO?.username + activity.getString(R.string.map_is_blocked_title)
            } else {
                vo.title
            }
            card.tvMapHomePlaceCount.text = vo.place_count ?: "0"
            card.tvComment.text = (vo.article_info?.total ?: 0).toString()
            card.tvJoin.text = "+" + (vo.member_info?.total ?: 0) + activity.getString(R.string.member)
            card.ivMapCardCollection.setImageResource(
                if (vo.isIsStar) R.drawable.map_card_collection_success else R.drawable.map_card_collection
            )
            ImageLoader.loadAvatar(card.ivAvatar, vo.author_user_info?.avatar_url)
            card.tvUsername.text = vo.author_user_info?.username ?: ""

            val url = vo.img_info?.url
            // Three cases: a blocked cover shows the violation drawable; a null or empty url shows
            // the grey default and hides the top overlay; otherwise the url loads and both
            // overlays show.
            if (vo.is_blocked_img) {
                card.ivContentBg.setImageResource(R.drawable.violation_img)
                card.ivMapWatermark.visibility = View.INVISIBLE
            } else if (url.isNullOrEmpty()) {
                card.ivContentBg.setImageResource(R.drawable.map_defalut_grey_icon)
                card.ivContentBgTop.visibility = View.GONE
                card.ivMapWatermark.visibility = View.INVISIBLE
            } else {
                ImageBindingAdapters.loadImage(card.ivContentBg, url)
                card.ivContentBgTop.visibility = View.VISIBLE
                card.ivMapWatermark.visibility = View.VISIBLE
            }

            // Members without a user or an avatar url are skipped, so the row can show fewer faces
            // than member_info.total.
            val avatars = ArrayList<String>()
            vo.member_info?.data?.forEach { member ->
                member?.user_info?.avatar_url?.let { avatars.add(it) }
            }
            card.avatarList.setUrlList(avatars)

            // The first picture of each post; the strip is padded to four with placeholders.
            val pictures = ArrayList<MapImageListVo>()
            // postIndices[i] is the index in article_info.data of the post whose picture is
            // pictures[i]. Posts without pictures are skipped. Example: if posts 0 and 2 have
            // pictures and post 1 has none, postIndices is [0, 2].
            val postIndices = ArrayList<Int>()
            vo.article_info?.data?.forEachIndexed { postIndex, post ->
                post?.img_info?.firstOrNull()?.let {
                    pictures.add(MapImageListVo(it.url, 0))
                    postIndices.add(postIndex)
                }
            }
            val placeholders = intArrayOf(
                R.drawable.icon_placeholder1, R.drawable.icon_placeholder2,
                R.drawable.icon_placeholder3, R.drawable.icon_placeholder4
            )
            // Each slot from the picture count up to index 3 gets the placeholder at that slot.
            // Two pictures add placeholders 3 and 4; four or more pictures add nothing.
            for (slot in pictures.size until placeholders.size) {
                pictures.add(MapImageListVo("", placeholders[slot]))
            }
            // A new grid adapter is built on every bind. A tap on a placeholder finds no entry in
            // postIndices and is dropped; a tap on a picture passes its post's index.
            val grid = ImageGridAdapter(activity)
            grid.replaceData(pictures)
            grid.setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener { _, _, index ->
                postIndices.getOrNull(index)?.let { listener?.onArticleClick(it, vo) }
            })
            card.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            card.recyclerView.adapter = grid
        }
    }
}

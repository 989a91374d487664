/*
 * Binds one group entry per row of a list to the group item layout: its tag label, cover image,
 * join button and member avatars. convert first hands the item to the binding. When the current
 * user is the entry's author, it then marks that item as joined. The button style depends on
 * join_state. Taps on the join button or state image go to the one ClickAction set through
 * setListener, which returns the adapter so calls can be chained.
 */
package app.arg.home.adapter

import android.view.View
import app.helper.UserVOHelper
import app.databinding.JalroBexGroupItemBinding
import app.util.ImageLoader
import com.hjq.base.action.ClickAction
import com.blankj.utilcode.util.ColorUtils
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.map.MapMyListVo
import com.elveria.sheshu.http.module.map.enums.Joinstate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class GameGroupAdapter : BaseQuickAdapter<MapMyListVo?, BaseDataBindingHolder<JalroBexGroupItemBinding>>(R.layout.item_arg_game_group) {

    /**
     * One receiver shared by every row; while it is null, taps are ignored.
     */
    private var mListener: ClickAction? = null

    fun getListener(): ClickAction? {
        return mListener
    }

    fun setListener(mListener: ClickAction?): GameGroupAdapter {
        this.mListener = mListener
        return this
    }

    override fun convert(holder: BaseDataBindingHolder<JalroBexGroupItemBinding>, item: MapMyListVo?) {
        val binding = holder.dataBinding
        binding?.mapList = item

        //判断自己是否是发布者
        if (item != null) {
            val userinfo = UserVOHelper.getInstance().currUserVO
            // Changes join_state on the list item itself, so the joined state stays on that entry
            // for later binds and for click handlers that read it from the view tag.
            if (userinfo.user_id.equals(item.author_user_info.user_id)) {
                item.join_state = Joinstate.joined.name
            }
        }

        // Only the first tag is shown. With no item or no tags the view is hidden, so a recycled
        // row does not keep the label of the entry bound there before.
        var tag=item?.tag_info?.firstOrNull()
        if (item!=null && tag!=null){
            binding?.tag?.visibility=View.VISIBLE
            binding?.tag?.text=tag?.name
        }else{
            binding?.tag?.visibility=View.GONE
        }

        // The group's own image comes first. Otherwise the first image of the first article is
        // used. If there is neither, the placeholder replaces the previous group's image.
        if (!item?.img_info?.url.isNullOrEmpty()){
            binding?.image?.let { ImageLoader.load(it, item?.img_info?.url) }
        }else{
            // Checks only that the first article's image list is non-empty, then loads the url of
            // that list's first image.
            if (!item?.article_info?.data?.firstOrNull()?.img_info.isNullOrEmpty()){
                binding?.image?.let { ImageLoader.load(it, item?.article_info?.data?.firstOrNull()?.img_info?.firstOrNull()?.url) }
            }else{
                binding?.image?.let { ImageLoader.load(it, null) }
            }
        }

        when {
            item?.join_state==Joinstate.joined.name -> {
                binding?.join?.text="进入群聊"
                binding?.join?.setTextColor(ColorUtils.getColor(com.hjq.base.R.color.white))
                binding?.join?.setBackgroundResource(R.drawable.bg_round_black80_radius4)
                binding?.join?.visibility=View.VISIBLE
                binding?.stateImg?.visibility=View.GONE
            }
            item?.join_state==Joinstate.not_joined.name -> {
                binding?.join?.text="加入小组"
                binding?.join?.setTextColor(ColorUtils.getColor(com.hjq.base.R.color.black))
                binding?.join?.setBackgroundResource(R.drawable.bg_round_white_stroke_radius4)
                binding?.join?.visibility=View.VISIBLE
                binding?.stateImg?.visibility=View.GONE
            }
            item?.join_state==Joinstate.pending.name -> {
                binding?.join?.text="已申请"
                binding?.join?.setTextColor(ColorUtils.getColor(R.color.dialog_line_bg))
                binding?.join?.setBackgroundResource(R.drawable.bg_round_gray_radius4)
                binding?.join?.visibility=View.VISIBLE
                binding?.stateImg?.visibility=View.GONE
            }
        }


        binding?.stateImg?.setOnClickListener {
            // The item rides in the tapped view's tag so the shared listener can tell which entry
            // was tapped.
            it.tag=item
            mListener?.onClick(it) }
        binding?.join?.setOnClickListener {
            it.tag=item
            mListener?.onClick(it)
        }


        //头像列表
        val avatarUrlList=ArrayList<String?>()
        // Null avatar URLs are skipped, and the rest keep the order of member_info.data.
        item?.member_info?.data?.forEachIndexed { index, it ->
            it.user_info.avatar_url?.let { it1 -> avatarUrlList.add(it1) }
            if (avatarUrlList.size >2){
            }
        }

        binding?.daview?.setUrlList(avatarUrlList)
    }
}

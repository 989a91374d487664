package app.map.card

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.MapHomeImageItemBinding
import app.home.article.BaseListAdapter
import app.util.ImageLoader
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.map.MapImageListVo
import lib.base.BaseRecyclerAdapter

/**
 * The strip of a group card's post pictures (map_home_image_item cells): an entry with a
 * placeholder drawable shows that drawable, any other entry loads its url. Taps report the
 * cell's position through setOnItemClickListener.
 */
class ImageGridAdapter(context: Context) : BaseListAdapter<MapImageListVo>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerAdapter<*>.ViewHolder {
        return ImageHolder()
    }

    inner class ImageHolder : AbstractItemHolder(R.layout.map_home_image_item) {

        private val binding = DataBindingUtil.bind<MapHomeImageItemBinding>(getItemView())

        override fun onBindView(position: Int) {
            bindItem(position, getItem(position))
        }

        override fun bindItem(pos: Int, data: MapImageListVo?) {
            val image = binding?.ivImage ?: return
            if (data == null) {
                image.setImageDrawable(null)
            } else if (data.placeholder != 0) {
                image.setImageResource(data.placeholder)
            } else {
                ImageLoader.load(image, data.url)
            }
        }
    }
}

/*
 * Binds each followed topic to one row of R.layout.topics_item. BaseQuickAdapter inflates that
 * layout and calls convert for every bound item, which fills in the formatted name and counts and
 * starts the picture load.
 */
package app.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.topic.FollowsTagArticleVo;

/** The topics one follows: picture, name, and how many posts and followers each has. */
public class TagAdapter extends BaseQuickAdapter<FollowsTagArticleVo, BaseViewHolder> {

    public TagAdapter() {
        super(R.layout.topics_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FollowsTagArticleVo item) {
        holder.setText(R.id.topics_item_name, getContext().getString(R.string.topic_name_format, item.getName()));
        // The article count fills the first format argument and the follow count the second, so
        // topic_count_format must expect them in that order.
        holder.setText(R.id.topics_item_count, getContext().getString(R.string.topic_count_format,
                item.getArticle_count(), item.getFollow_count()));
        ImageView imageView = holder.getView(R.id.topics_item_image);
        // Glide ties the request to the view, so when a row is recycled its earlier load is
        // replaced rather than landing on the wrong topic.
        Glide.with(getContext()).load(item.getImg_url()).into(imageView);
    }
}

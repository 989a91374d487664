package app.map.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.ImginfoVO;
import com.elveria.sheshu.http.module.map.MapDynamicVo;

import java.util.List;

import app.util.ImageBindingAdapters;
import app.util.ImageLoader;

/**
 * The posts at a place or in a group as a two-column grid: first photo, text, author and likes;
 * pinned posts carry the "置顶" tag. Taps on the like, the post and the author go to the
 * {@link OnPlaceItemActionListener}.
 */
public class MapCardPlaceAdapter extends BaseQuickAdapter<MapDynamicVo, BaseViewHolder> {

    /** What a tap on a post card asks for. position is the card's position at tap time. */
    public interface OnPlaceItemActionListener {
        void onLikeClick(MapDynamicVo item, int position, TextView likeCount, ImageView likeIcon);

        void onArticleClick(MapDynamicVo item, int position);

        void onAuthorClick(MapDynamicVo item, int position);
    }

    private OnPlaceItemActionListener listener;

    public MapCardPlaceAdapter() {
        super(R.layout.item_map_card_place);
    }

    public void setOnItemActionListener(OnPlaceItemActionListener listener) {
        this.listener = listener;
    }

    /** Replaces the posts shown (null empties the grid). */
    public void replaceData(List<MapDynamicVo> data) {
        setList(data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MapDynamicVo item) {
        ImageView image = holder.getView(R.id.iv_place_image);
        List<ImginfoVO> images = item.getImg_info();
        ImageLoader.load(image, images == null || images.isEmpty() ? null : images.get(0).getUrl());
        String text = item.getTitle() == null || item.getTitle().isEmpty() ? item.getContent() : item.getTitle();
        holder.setText(R.id.tv_place_content, text);
        holder.setVisible(R.id.tv_place_top, item.isTop());
        ImageView avatar = holder.getView(R.id.iv_place_avatar);
        TextView name = holder.getView(R.id.tv_place_author);
        if (item.getAuthor_user_info() != null) {
            ImageBindingAdapters.bindAvatar(avatar, item.getAuthor_user_info().getAvatar_url());
            name.setText(item.getAuthor_user_info().getUsername());
        } else {
            avatar.setImageDrawable(null);
            name.setText(null);
        }
        TextView likeCount = holder.getView(R.id.tv_place_like_count);
        ImageView likeIcon = holder.getView(R.id.iv_place_like);
        likeCount.setText(item.getLike_count() == null ? "0" : item.getLike_count());
        likeIcon.setImageResource(item.isIs_like() ? R.drawable.liked_icon : R.drawable.like_icon);

        View.OnClickListener like = v -> {
            if (listener != null) {
                listener.onLikeClick(item, holder.getLayoutPosition(), likeCount, likeIcon);
            }
        };
        likeIcon.setOnClickListener(like);
        likeCount.setOnClickListener(like);
        View.OnClickListener author = v -> {
            if (listener != null) {
                listener.onAuthorClick(item, holder.getLayoutPosition());
            }
        };
        avatar.setOnClickListener(author);
        name.setOnClickListener(author);
        // The photo and the text open the post; the card itself keeps the list's own item click.
        View.OnClickListener article = v -> {
            if (listener != null) {
                listener.onArticleClick(item, holder.getLayoutPosition());
            }
        };
        image.setOnClickListener(article);
        holder.getView(R.id.tv_place_content).setOnClickListener(article);
    }
}

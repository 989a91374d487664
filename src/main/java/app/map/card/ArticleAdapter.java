package app.map.card;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.elveria.sheshu.http.module.ArticleNewVO;

import app.databinding.ArticleItemBinding;
import app.feed.action.ArticleTopicListener;

/**
 * The article list of the feeds (square, best, a user's posts, a topic): each row is a
 * CommonArticleViewV3 card that hands its taps (like, more, author, place, share, detail, topic)
 * to the attached listener, normally the BaseArticleListFragment that shows the list.
 */
public class ArticleAdapter extends BaseQuickAdapter<ArticleNewVO, BaseDataBindingHolder<ArticleItemBinding>> {

    private ArticleTopicListener listener;
    /** Drawable behind each card; 0 keeps the card's own background. */
    private int itemBackground;
    /** Space under each card in px; 0 keeps the card's own margin. */
    private int itemSpacing;

    public ArticleAdapter(int layoutResId) {
        super(layoutResId);
    }

    /** The fragment that shows the list receives the card actions. */
    public void attachFragment(ArticleTopicListener fragment) {
        setListener(fragment);
    }

    public void setListener(ArticleTopicListener listener) {
        this.listener = listener;
    }

    public void setActionListener(ArticleTopicListener listener) {
        setListener(listener);
    }

    public ArticleTopicListener getListener() {
        return listener;
    }

    public int getItemBackground() {
        return itemBackground;
    }

    public void setItemBackground(int itemBackground) {
        this.itemBackground = itemBackground;
    }

    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ArticleItemBinding> holder, ArticleNewVO item) {
        ArticleItemBinding binding = holder.getDataBinding();
        if (binding == null || item == null) {
            return;
        }
        // The card's position is the data index (header rows not counted): the fragment writes the
        // liked article back at that index.
        int position = holder.getLayoutPosition() - getHeaderLayoutCount();
        binding.cnArtView
                .setItemBackground(itemBackground)
                .setItemMarginBottom(itemSpacing)
                .setListener(listener)
                .applyStyles();
        binding.cnArtView.bindArticle(item, Math.max(position, 0));
    }
}

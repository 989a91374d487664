/*
 * Rows are CommonArticleView cards built in code. Each bind applies the adapter's background and
 * action listener, then the style, then the article and its position, so a recycled card always
 * carries the current settings.
 */
package d.app.main.ui.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.http.module.ArticleVO;
import com.elveria.sheshu.widget.CommonArticleView;

import app.feed.action.ArticleActionListener;
import app.home.article.BaseListAdapter;
import lib.base.BaseRecyclerAdapter;

/**
 * Article cards of a community's post list: each row is a {@link CommonArticleView}; the card's
 * actions (like, share, author, tag ...) go to the listener.
 */
public class CardAdapter extends BaseListAdapter<ArticleVO> {

    private final ArticleActionListener listener;
    private int itemBackground;

    public CardAdapter(@NonNull Context context, ArticleActionListener listener) {
        super(context);
        this.listener = listener;
    }

    /** The card background drawable (0: the card's own). */
    public CardAdapter setItemBackground(int itemBackground) {
        // Takes effect at the next bind of each card; rows already on screen keep the old
        // background until they are bound again.
        this.itemBackground = itemBackground;
        return this;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommonArticleView card = new CommonArticleView(getContext());
        // The card is not inflated into the parent, so RecyclerView.LayoutParams are set by hand:
        // full width, height wrapping the card.
        card.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CardHolder(card);
    }

    private final class CardHolder extends ViewHolder {
        private final CommonArticleView card;

        CardHolder(CommonArticleView card) {
            super(card);
            this.card = card;
        }

        @Override
        public void onBindView(int position) {
            // Set on every bind rather than at creation, because a holder is reused for other
            // positions.
            card.setItemBackground(itemBackground).setListener(listener);
            card.applyStyle();
            card.bindData(getItem(position), position);
        }
    }
}

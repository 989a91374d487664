/*
 * Shows ArticleVO rows as CommonArticleView cards built in code, one card per holder. Each bind
 * restyles the card with the adapter's current background and listener before binding the row, so
 * a recycled card never keeps an earlier row's styling.
 */
package app.main.core.function.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.http.module.ArticleVO;
import com.elveria.sheshu.widget.CommonArticleView;

import app.feed.action.ArticleActionListener;
import app.home.article.BaseListAdapter;

/**
 * The legacy article list (ArticleVO rows): each row is a CommonArticleView card whose taps go
 * to the listener with the row position.
 */
public class ArticleListAdapter extends BaseListAdapter<ArticleVO> {

    private final ArticleActionListener listener;
    /** Drawable behind each card; 0 keeps the card's own background. */
    private int itemBackground;

    public ArticleListAdapter(@NonNull Context context, ArticleActionListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Returns the adapter for chaining; the value is read at bind time, so only rows bound
     * afterwards pick it up.
     */
    public ArticleListAdapter setItemBackground(int itemBackground) {
        this.itemBackground = itemBackground;
        return this;
    }

    @NonNull
    @Override
    public ArticleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommonArticleView view = new CommonArticleView(parent.getContext());
        // RecyclerView.LayoutParams are used because the card is a direct child of the list: it
        // takes the full width, and its height comes from the card's content.
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ArticleHolder(view);
    }

    public final class ArticleHolder extends ViewHolder {
        private final CommonArticleView articleView;

        ArticleHolder(CommonArticleView articleView) {
            super(articleView);
            this.articleView = articleView;
        }

        @Override
        public void onBindView(int position) {
            articleView.setItemBackground(itemBackground).setListener(listener).applyStyle();
            // The position goes in with the data so that the listener's callbacks can name the
            // row.
            articleView.bindData(getItem(position), position);
        }
    }
}

package com.elveria.sheshu.function.homepage.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elveria.sheshu.http.module.ArticleNewVO;
import com.elveria.sheshu.widget.CommonArticleViewV3;

import app.feed.action.ArticleTopicListener;

/**
 * Article cards of the search results: each row is a {@link CommonArticleViewV3} with the searched
 * keyword highlighted; card actions go to the listener.
 */
public class Article2Adapter extends BaseQuickAdapter<ArticleNewVO, BaseViewHolder> {

    private int backgroundRes;
    private String keyword;
    private ArticleTopicListener listener;

    public Article2Adapter() {
        // rows are made in onCreateDefViewHolder, not inflated from a layout
        super(0);
    }

    /** The card background drawable (0: the card's own). */
    public Article2Adapter setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }

    /** The searched keyword, highlighted in the cards; null when none was set. */
    public String getKeyword() {
        return keyword;
    }

    public Article2Adapter setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public Article2Adapter setmListener(ArticleTopicListener listener) {
        this.listener = listener;
        return this;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommonArticleViewV3 card = new CommonArticleViewV3(parent.getContext());
        card.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return createBaseViewHolder(card);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ArticleNewVO item) {
        CommonArticleViewV3 card = (CommonArticleViewV3) holder.itemView;
        card.setItemBackground(backgroundRes)
                .setSearchKeyword(keyword == null ? "" : keyword)
                .setListener(listener)
                .applyStyles();
        // the data index: header rows come before the data in the layout positions
        int position = holder.getLayoutPosition() - getHeaderLayoutCount();
        if (position >= 0) {
            card.bindArticle(item, position);
        }
    }
}

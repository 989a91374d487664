/*
 * Binds the article detail screen's views and fills its bottom bar from an ArticleVO. The
 * constructor hands ten views found by id, plus the included toolbar's binding, to the superclass
 * and then marks everything dirty. setArticle and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later clears the bits and writes the like, comment and share
 * counts, and the toolbar include is invalidated, rebound and given the lifecycle owner along with
 * this binding.
 */
package com.app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import app.databinding.IncludeArticleToolbarBinding;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.ArticleVO;
import com.elveria.sheshu.widget.StatusLayout;
import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The binding of layout article_detail_activity (genbinding.py): executeBindings() shows the variables. */
public class ArticleDetailBindingImpl extends ArticleDetailBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; the constructor reads
     * slots 1 to 10 in this order, so changing an index here means changing the cast there too.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_include, 1);
        sViewsWithIds.put(R.id.nav_bar, 2);
        sViewsWithIds.put(R.id.ll_head, 3);
        sViewsWithIds.put(R.id.sl_rv_hint, 4);
        sViewsWithIds.put(R.id.rl_status_refresh, 5);
        sViewsWithIds.put(R.id.rv_status_list, 6);
        sViewsWithIds.put(R.id.comment_input, 7);
        sViewsWithIds.put(R.id.like_button, 8);
        sViewsWithIds.put(R.id.comment_button, 9);
        sViewsWithIds.put(R.id.share_button, 10);
    }

    /**
     * Bit 0x1 means the article changed and bit 0x2 means a full rebind, both guarded by this
     * object's lock; the all-ones start value is replaced by 0x2 in the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ArticleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the ten ids above plus slot 0, which the constructor does not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ArticleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                IncludeArticleToolbarBinding.bind((View) bindings[1]),
                (TitleBar) bindings[2],
                (LinearLayout) bindings[3],
                (StatusLayout) bindings[4],
                (SmartRefreshLayout) bindings[5],
                (WrapRecyclerView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10]);
        setContainedBinding(toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setArticle(@Nullable ArticleVO article) {
        this.mArticle = article;
        synchronized (this) {
            // Set under the lock so the bit cannot be lost between executeBindings reading the
            // flags and resetting them.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are clean, so it is still pending only if the toolbar include
        // has work.
        return toolbarInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted by id; the article is set only through setArticle.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mArticle, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            ArticleVO article = mArticle;
            // A null article reads as not liked and blanks all three counts; for example, before
            // setArticle is first called, the like button shows the off icon and no text.
            boolean liked = article != null && article.isIs_like();
            likeButton.setText(article != null ? article.getLike_count() : null);
            likeButton.setSelected(liked);
            likeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    liked ? R.drawable.feed2_like_on : R.drawable.feed2_like_off, 0, 0, 0);
            commentButton.setText(article != null ? article.getComment_count() : null);
            shareButton.setText(article != null ? article.getShare_count() : null);
        }
        // Runs on every pass, even when neither bit was set, so toolbar changes are bound whether
        // or not the article changed.
        executeBindingsOn(toolbarInclude);
    }
}

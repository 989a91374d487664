package app.client.core.util;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveria.sheshu.http.module.ArticleVO;

/** Redraws one article row after its data changed in place. */
public final class ItemNotifier {

    private ItemNotifier() {
    }

    /**
     * {@code index} is the article's index in the adapter's data. A BaseQuickAdapter gets the item
     * written back there (it shifts the redraw past its header rows); any other adapter redraws
     * row {@code index}.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void notifyItemChanged(RecyclerView.Adapter adapter, int index, ArticleVO item) {
        if (adapter instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter) adapter).setData(index, item);
        } else if (adapter != null) {
            adapter.notifyItemChanged(index);
        }
    }
}

/*
 * Lists AreaVO sections, each row built from area_item with a heading and a text block. setData
 * swaps the backing list and redraws every row. onBindView picks the heading string from the
 * area's type string and builds the text from the section's seeing and article entries. A section
 * whose lists are missing or empty shows only its heading.
 */
package app.map.card;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.ArticleVO;
import com.elveria.sheshu.http.module.homepage.AreaVO;
import com.elveria.sheshu.http.module.homepage.SeeingVO;

import java.util.ArrayList;
import java.util.List;

import app.main.core.function.home.FeedViewType;
import lib.base.BaseRecyclerAdapter;

/**
 * The sections of the legacy sectioned home (HomeFeedFragment): one row per AreaVO, a heading
 * after its FeedViewType and, once the section's request has answered, one line per entry
 * (the users being seen, the recommended posts).
 */
public class AreaAdapter extends BaseRecyclerAdapter<AreaAdapter.AreaHolder> {

    private List<AreaVO> areas = new ArrayList<>();

    public AreaAdapter(Context context) {
        super(context);
    }

    /** The list is kept as given: rows redraw from it when notified. */
    public void setData(List<AreaVO> areas) {
        // A null list becomes an empty one, so getItemCount and getItem never deal with null.
        this.areas = areas != null ? areas : new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Throws for a position outside the list, as ArrayList does.
     */
    public AreaVO getItem(int position) {
        return areas.get(position);
    }

    @Override
    public int getItemCount() {
        return areas.size();
    }

    @NonNull
    @Override
    public AreaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AreaHolder();
    }

    public final class AreaHolder extends BaseRecyclerAdapter<?>.ViewHolder {
        private final TextView titleView;
        private final TextView contentView;

        AreaHolder() {
            super(R.layout.area_item);
            titleView = findViewById(R.id.area_item_title);
            contentView = findViewById(R.id.area_item_content);
        }

        @Override
        public void onBindView(int position) {
            AreaVO area = getItem(position);
            titleView.setText(title(area.getType()));
            // Seeing names come before article texts: for two seen users A and B and one post C,
            // the block reads A, B and C on three lines.
            List<String> lines = new ArrayList<>();
            if (area.getSeeingVOS() != null) {
                for (SeeingVO seeing : area.getSeeingVOS()) {
                    lines.add(seeing.getName());
                }
            }
            if (area.getArticleVOS() != null) {
                for (ArticleVO article : area.getArticleVOS()) {
                    lines.add(article.getArticle_content());
                }
            }
            contentView.setText(TextUtils.join("\n", lines));
            // An empty block is hidden rather than left blank, and it is shown again when a
            // recycled row has lines.
            contentView.setVisibility(lines.isEmpty() ? View.GONE : View.VISIBLE);
        }

        /**
         * Compares the constant's text to the type, so a null type is handled; hot topic, topic
         * card, article, null or unknown types all get the recommended-topic heading.
         */
        private int title(String type) {
            if (FeedViewType.VIEW_TYPE_SEEING.getTypeStr().equals(type)) {
                return R.string.area_seeing;
            } else if (FeedViewType.VIEW_TYPE_RECOMMAND_ARTICLE.getTypeStr().equals(type)) {
                return R.string.area_recommend_article;
            } else if (FeedViewType.VIEW_TYPE_POST.getTypeStr().equals(type)) {
                return R.string.area_post;
            } else if (FeedViewType.VIEW_TYPE_NEARBY_CIRCLE.getTypeStr().equals(type)) {
                return R.string.area_nearby_circle;
            }
            return R.string.area_recommend_topic;
        }
    }
}

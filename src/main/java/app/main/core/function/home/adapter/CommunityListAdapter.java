/*
 * Shows CommunityVO rows from the community_list_item layout. Each holder looks up its five views
 * once and fills them on every bind. The cover, name, description, article count and recommended
 * badge all come from the row's item.
 */
package app.main.core.function.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.response.community.vo.CommunityVO;

import app.home.article.BaseListAdapter;
import app.util.ImageLoader;
import lib.base.BaseRecyclerAdapter;

/**
 * The community ("circle") list: cover, name, description and post count of each community; a
 * tapped row goes to the item click listener.
 */
public class CommunityListAdapter extends BaseListAdapter<CommunityVO> {

    public CommunityListAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder inflates its own layout through the base holder constructor; the parent and
        // view type are not used.
        return new CommunityHolder();
    }

    private final class CommunityHolder extends ViewHolder {
        private final ImageView cover;
        private final TextView name;
        private final TextView description;
        private final TextView count;
        private final TextView recommend;

        CommunityHolder() {
            super(R.layout.community_list_item);
            cover = findViewById(R.id.iv_community_cover);
            name = findViewById(R.id.tv_community_name);
            description = findViewById(R.id.tv_community_desc);
            count = findViewById(R.id.tv_community_count);
            recommend = findViewById(R.id.tv_community_recommend);
        }

        @Override
        public void onBindView(int position) {
            CommunityVO item = getItem(position);
            ImageLoader.load(cover, item.getImg_url());
            name.setText(item.getName());
            description.setText(item.getDescription());
            // The count goes through a format string, so the number is placed wherever
            // community_article_count puts it.
            count.setText(getContext().getString(R.string.community_article_count, item.getArticle_count()));
            // Visibility is set both ways on each bind, so a recycled holder that showed the badge
            // hides it for a row that is not recommended.
            recommend.setVisibility(item.isIs_recommend() ? View.VISIBLE : View.GONE);
        }
    }
}

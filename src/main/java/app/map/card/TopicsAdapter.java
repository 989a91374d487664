/*
 * Lists topics in topics_item rows, one per TopicInfoVO. Each holder looks up its three views once
 * when built, and on every bind fills them from the item at its position.
 */
package app.map.card;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.TopicInfoVO;

import app.home.article.BaseListAdapter;

/** The hot-topic list under the carousel: picture, name, and how many posts and followers. */
public class TopicsAdapter extends BaseListAdapter<TopicInfoVO> {

    public TopicsAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public TopicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopicHolder();
    }

    public final class TopicHolder extends ViewHolder {
        private final ImageView imageView;
        private final TextView nameView;
        private final TextView countView;

        TopicHolder() {
            super(R.layout.topics_item);
            imageView = findViewById(R.id.topics_item_image);
            nameView = findViewById(R.id.topics_item_name);
            countView = findViewById(R.id.topics_item_count);
        }

        @Override
        public void onBindView(int position) {
            TopicInfoVO item = getItem(position);
            // The name and the counts go through the format strings topic_name_format and
            // topic_count_format. The article count is passed first and the follow count second.
            nameView.setText(getContext().getString(R.string.topic_name_format, item.getName()));
            countView.setText(getContext().getString(R.string.topic_count_format,
                    item.getArticle_count(), item.getFollow_count()));
            // Glide loads the topic's image url into the row's image view each time the row is
            // bound, so a recycled row shows the new topic's picture.
            Glide.with(getContext()).load(item.getImg_url()).into(imageView);
        }
    }
}

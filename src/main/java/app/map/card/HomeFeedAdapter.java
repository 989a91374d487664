/*
 * Lays out FeedItem sections from home_feed_item: a heading from the item's type string and
 * clickable lines built from whichever Widget* subclass the item is. Every tap goes through send,
 * which wraps an item code and at most one string extra into a WidgetEvent for the listener. The
 * post section is the exception: it has no lines, and its heading itself sends the post entry
 * code. Because holders are reused, onBindView clears the old lines and the heading's click
 * listener before filling them again.
 */
package app.map.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.function.homepage.base.WidgetEvent;
import com.elveria.sheshu.http.module.ArticleVO;
import com.elveria.sheshu.http.module.homepage.TagsVO;
import com.elveria.sheshu.http.module.homepage.WidgetArticle;
import com.elveria.sheshu.http.module.homepage.WidgetHotTopic;
import com.elveria.sheshu.http.module.homepage.WidgetHotTopicCard;
import com.elveria.sheshu.http.module.homepage.WidgetNearbyCircle;
import com.elveria.sheshu.http.module.homepage.WidgetTags;
import com.elveria.sheshu.http.response.community.vo.CommunityVO;

import java.util.List;

import app.feed.action.WidgetEventListener;
import app.home.article.BaseListAdapter;
import app.main.core.function.home.FeedViewType;
import app.main.core.function.home.model.FeedItem;

/**
 * The sections of the legacy home and hot-topic pages: one row per FeedItem, a heading and one
 * line per entry of its Widget* list. A tap becomes a WidgetEvent for the screen: a post opens
 * code 1 ("articleid"), a topic code 4 ("name"), a circle code 6 ("id"), the post entry code 17.
 */
public class HomeFeedAdapter extends BaseListAdapter<FeedItem> {

    private final WidgetEventListener listener;

    public HomeFeedAdapter(@NonNull AppActivity activity, WidgetEventListener listener) {
        super(activity);
        this.listener = listener;
    }

    @NonNull
    @Override
    public SectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SectionHolder();
    }

    /**
     * A null listener drops the event; with a null key the bundle goes out empty, as it does for
     * the post entry.
     */
    private void send(String itemCode, String key, String value) {
        if (listener == null) {
            return;
        }
        Bundle bundle = new Bundle();
        if (key != null) {
            bundle.putString(key, value);
        }
        listener.onWidgetEvent(new WidgetEvent(itemCode, null, bundle));
    }

    public final class SectionHolder extends ViewHolder {
        private final TextView titleView;
        private final LinearLayout linesLayout;

        SectionHolder() {
            super(R.layout.home_feed_item);
            titleView = findViewById(R.id.home_feed_item_title);
            linesLayout = findViewById(R.id.home_feed_item_lines);
        }

        @Override
        public void onBindView(int position) {
            FeedItem item = getItem(position);
            // Recycled holders still carry the previous section's lines, so those lines are
            // removed before any are added.
            linesLayout.removeAllViews();
            String type = item.getType();
            if (FeedViewType.VIEW_TYPE_POST.getTypeStr().equals(type)) {
                titleView.setText(R.string.area_post);
                titleView.setOnClickListener(v -> send("17", null, null));
                // Returns before the class checks, so a post item shows only its clickable
                // heading, whatever subclass it is.
                return;
            }
            // Cleared because a holder that last showed the post section would otherwise keep
            // sending code 17 from its heading.
            titleView.setOnClickListener(null);
            titleView.setText(title(type));
            // The heading follows the type string while the lines follow the item's class; a class
            // not matched below leaves the section with a heading only.
            if (item instanceof WidgetArticle) {
                addArticles(((WidgetArticle) item).getItem());
            } else if (item instanceof WidgetNearbyCircle) {
                List<CommunityVO> circles = ((WidgetNearbyCircle) item).getItem();
                if (circles != null) {
                    for (CommunityVO circle : circles) {
                        // Each lambda captures its own circle, so a tap sends that circle's id
                        // under "id".
                        addLine(circle.getName(), v -> send("6", "id", circle.getId()));
                    }
                }
            } else if (item instanceof WidgetTags) {
                addTags(((WidgetTags) item).getItem());
            } else if (item instanceof WidgetHotTopic) {
                addTags(((WidgetHotTopic) item).getItem());
            } else if (item instanceof WidgetHotTopicCard) {
                addTags(((WidgetHotTopicCard) item).getItem());
            }
        }

        private void addArticles(List<ArticleVO> articles) {
            if (articles == null) {
                return;
            }
            for (ArticleVO article : articles) {
                addLine(article.getArticle_content(), v -> send("1", "articleid", article.getArticle_id()));
            }
        }

        private void addTags(List<TagsVO> tags) {
            if (tags == null) {
                return;
            }
            for (TagsVO tag : tags) {
                addLine("#" + tag.getName(), v -> send("4", "name", tag.getName()));
                // Each tag's posts are listed right under it: a tag x with two posts gives the
                // lines #x and then the two post texts, each post line sending code 1 with its
                // article id.
                addArticles(tag.getDynamic());
            }
        }

        private void addLine(String text, View.OnClickListener onClick) {
            // Inflated with the container as parent but not attached, so the line gets the
            // container's layout params; it is then added in order.
            TextView line = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.home_feed_line, linesLayout, false);
            line.setText(text);
            line.setOnClickListener(onClick);
            linesLayout.addView(line);
        }

        /**
         * Seeing is not matched here and falls back to the recommended-topic heading, like any
         * unknown or null type; post never reaches this method.
         */
        private int title(String type) {
            if (FeedViewType.VIEW_TYPE_RECOMMAND_ARTICLE.getTypeStr().equals(type)) {
                return R.string.area_recommend_article;
            } else if (FeedViewType.VIEW_TYPE_NEARBY_CIRCLE.getTypeStr().equals(type)) {
                return R.string.area_nearby_circle;
            } else if (FeedViewType.VIEW_TYPE_ARTICLE.getTypeStr().equals(type)) {
                return R.string.area_article;
            } else if (FeedViewType.VIEW_TYPE_HOTTOPIC_CARD.getTypeStr().equals(type)) {
                return R.string.area_hot_topic_card;
            } else if (FeedViewType.VIEW_TYPE_HOTTOPIC.getTypeStr().equals(type)) {
                return R.string.area_hot_topic;
            }
            return R.string.area_recommend_topic;
        }
    }
}

/*
 * Callback pair for feed items: one method for new-style article actions, one for topic-info
 * actions, each given the item's view-holder position.
 */
package app.feed.action;

import com.elveria.sheshu.http.module.ArticleNewVO;
import com.elveria.sheshu.http.module.TopicInfoVO;

public interface ArticleTopicListener {
    void onArticleNewAction(ArticleAction action, ArticleNewVO articleNewVO, int viewHolderPosition);
    void onTopicInfoAction(ArticleAction action, TopicInfoVO topicInfoVO, int viewHolderPosition);
}

/*
 * Two static dispatch entry points whose parameters mirror ArticleTopicListener's callbacks. One
 * takes a new-style article and the other takes topic info, and each also takes the action and the
 * item position.
 */
package app.feed.action;

import com.elveria.sheshu.http.module.ArticleNewVO;
import com.elveria.sheshu.http.module.TopicInfoVO;

public final class ArticleTopicDispatcher {
    public static void dispatchArticleNew(
            ArticleTopicListener l,
            ArticleAction a,
            ArticleNewVO articleVO,
            int position
    ) {
    }

    public static void dispatchTopicInfo(
            ArticleTopicListener l,
            ArticleAction a,
            TopicInfoVO topicVO,
            int position
    ) {

    }


}

/*
 * Callback that receives an action, its article, a string payload and the item's view-holder
 * position.
 */
package app.feed.action;

import com.elveria.sheshu.http.module.ArticleVO;

public interface ArticleActionListener {
    void onAction(ArticleAction action, ArticleVO article, String payload, int viewHolderPosition);
}

/*
 * Holds one static dispatch method whose parameters mirror ArticleActionListener.onAction, with
 * extra in place of payload.
 */
package app.feed.action;

import com.elveria.sheshu.http.module.ArticleVO;

public final class ArticleActionDispatcher {
    public static void dispatch(
            ArticleActionListener l,
            ArticleAction a,
            ArticleVO article,
            String extra,
            int position
    ) {
    }
}

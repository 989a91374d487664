/*
 * Enumerates the kinds of action a feed article can pass to listeners.
 */
package app.feed.action;

public enum ArticleAction {
    like, more, follow, toArticleDetail, share, toLocation, tag, toOtherPerson,
    circle, comment, map
}

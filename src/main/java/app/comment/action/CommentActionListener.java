/*
 * Callback for comment actions, with item and root list positions.
 */
package app.comment.action;

public interface CommentActionListener<T> {
    void onCommentAction(T article, int position, CommentAction action, int rootPosition);
}

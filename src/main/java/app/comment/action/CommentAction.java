/*
 * The three actions a comment item can report to its listener.
 */
package app.comment.action;

public enum CommentAction {
    more,like,comment
}

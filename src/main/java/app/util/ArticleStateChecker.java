package app.util;

import android.content.Context;

import com.elveria.sheshu.R;
import com.hjq.toast.ToastUtils;

/**
 * What the message lists show and allow for content in a state other than published: deleted (by
 * its author or by the user), rejected by review ("no_pass") or still under review ("invalid").
 * The text getters put a notice in place of such content; the checks tell the user why it cannot
 * be opened.
 */
public final class ArticleStateChecker {

    private static final String AUTHOR_DELETED = "author_deleted";
    private static final String SELF_DELETED = "self_deleted";
    private static final String NO_PASS = "no_pass";
    private static final String INVALID = "invalid";

    private ArticleStateChecker() {
    }

    /** The notice for content of {@code kind} in {@code state}, or null when it can be shown. */
    private static String notice(Context context, String state, int kind) {
        int text;
        if (AUTHOR_DELETED.equals(state) || SELF_DELETED.equals(state)) {
            text = R.string.core_b_state_deleted;
        } else if (NO_PASS.equals(state)) {
            text = R.string.core_b_state_no_pass;
        } else if (INVALID.equals(state)) {
            text = R.string.core_b_state_invalid;
        } else {
            return null;
        }
        return context.getString(text, context.getString(kind));
    }

    private static String text(Context context, String state, String content, int kind) {
        String notice = notice(context, state, kind);
        return notice != null ? notice : content;
    }

    /** Whether the article can be opened; if not, a toast says why. */
    public static boolean checkArticleState(Context context, String state) {
        return check(context, state, R.string.core_b_kind_article);
    }

    /** Same as {@link #checkArticleState(Context, String)}. */
    public static boolean isStateValid(Context context, String state) {
        return checkArticleState(context, state);
    }

    /** Whether the group can be opened; if not, a toast says why. */
    public static boolean checkMapState(Context context, String state) {
        return check(context, state, R.string.core_b_kind_map);
    }

    private static boolean check(Context context, String state, int kind) {
        String notice = notice(context, state, kind);
        if (notice != null) {
            ToastUtils.show(notice);
            return false;
        }
        return true;
    }

    public static String getArticleText(Context context, String state, String content) {
        return text(context, state, content, R.string.core_b_kind_article);
    }

    public static String getCommentText(Context context, String state, String content) {
        return text(context, state, content, R.string.core_b_kind_comment);
    }

    public static String getReplyText(Context context, String state, String content) {
        return text(context, state, content, R.string.core_b_kind_reply);
    }

    /** A comment on an article. */
    public static String articleCommentText(Context context, String state, String content) {
        return text(context, state, content, R.string.core_b_kind_comment);
    }

    /** A comment on a group's message board. */
    public static String mapCommentText(Context context, String state, String content) {
        return text(context, state, content, R.string.core_b_kind_map_comment);
    }

    /** The comment being answered, shown as a quote ("| …"). */
    public static String quotedCommentText(Context context, String state, String quoted) {
        String notice = notice(context, state, R.string.core_b_kind_comment);
        return notice != null ? "| " + notice : quoted;
    }
}

/*
 * Static target of ShareListener.onShare. showShareSheet receives the full share request:
 * description, id, image and link addresses, the article, the share type and the callback. Its
 * body is empty, so nothing is shown and the callback is never invoked from here.
 */
package app.ui;

import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.http.module.ArticleVO;

import app.share.provider.ShareManager;
import app.share.provider.ShareType;

/**
 * Share utility backing {@link ShareListener}.
 */
public final class ShareUtils {

    /**
     * Default share handling; does nothing.
     */
    public static void showShareSheet(ShareListener presenter, AppActivity activity,
                                       String description, String id, String imgUrl,
                                       String url, ArticleVO textNews, ShareType shareType,
                                       ShareManager.ShareCallback sheetListener) {
    }

    private ShareUtils() {}
}

/*
 * Mixin whose onShare default forwards every argument, with the implementer as presenter, to
 * ShareUtils.showShareSheet. That method has an empty body, so a share does nothing unless onShare
 * is overridden.
 */
package app.ui;

import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.http.module.ArticleVO;

import app.share.provider.ShareManager;
import app.share.provider.ShareType;

public interface ShareListener {
    /** Share the given content. */
    default void onShare(AppActivity activity, String description, String id,
                                       String imgUrl, String url, ArticleVO textNews,
                                       ShareType shareType,
                                       ShareManager.ShareCallback sheetListener) {
        ShareUtils.showShareSheet(this, activity, description, id, imgUrl, url,
                textNews, shareType, sheetListener);
    }
}

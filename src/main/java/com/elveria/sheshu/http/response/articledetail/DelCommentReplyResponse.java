package com.elveria.sheshu.http.response.articledetail;

import com.elveria.sheshu.http.model.HttpData;

/**
 * Reply to deleting a comment reply. The reply carries no data the app reads; only its code and message count.
 */
public class DelCommentReplyResponse extends HttpData<Object> {
}

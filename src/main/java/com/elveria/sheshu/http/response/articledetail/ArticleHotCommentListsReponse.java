package com.elveria.sheshu.http.response.articledetail;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.articledetail.CommentAndReplyVO;

import java.util.List;

/**
 * @ Description:文章/动态 热门评论
 */
public class ArticleHotCommentListsReponse extends HttpData<List<CommentAndReplyVO>> {
}

package com.elveria.sheshu.http.response.articledetail;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.articledetail.CommentAndReplyVO;

import java.util.List;

/**
 * @ Description:文章/动态 详情 评论列表re返回模型
 */
public class ArticleCommentListsReponse extends HttpData<List<CommentAndReplyVO>> {
}

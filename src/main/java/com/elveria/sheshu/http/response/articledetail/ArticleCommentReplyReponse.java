package com.elveria.sheshu.http.response.articledetail;

import com.elveria.sheshu.http.model.HttpData;

/**
 * @ Description:文章/动态 评论回复返回模型
 */
public class ArticleCommentReplyReponse extends HttpData {
}

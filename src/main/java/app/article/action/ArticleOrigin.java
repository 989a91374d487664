package app.article.action;

/**
 * Where an article comes from. unknown is the value for any origin not listed.
 */
public enum ArticleOrigin {
    original,//原创
    reprint,//转载
    op_game,
    sksd,
    unknown//不明
}

package app.home.city;

/**
 * Tells every article list what changed on one article or one author. Only the values that were set
 * are applied: counts and states stay -1 when not set. States are 1 (yes) or 0 (no).
 */
public class ArticleRefreshEvent {
    private String articleId;
    private String userId;
    private int likeCount = -1;
    private int commentCount = -1;
    private int shareCount = -1;
    private int likeState = -1;
    private int followState = -1;
    private int blockState = -1;
    /** The article was deleted: lists drop its row. */
    private boolean delete;
    /** Lists that show the article's content (map cards) reload. */
    private boolean refresh;
    /** Map lists reload from their first page. */
    private boolean refreshList;

    public String getArticleId() {
        return articleId;
    }

    public ArticleRefreshEvent setArticleId(String articleId) {
        this.articleId = articleId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public ArticleRefreshEvent setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public ArticleRefreshEvent setLikeCount(int likeCount) {
        this.likeCount = likeCount;
        return this;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public ArticleRefreshEvent setCommentCount(int commentCount) {
        this.commentCount = commentCount;
        return this;
    }

    public int getShareCount() {
        return shareCount;
    }

    public ArticleRefreshEvent setShareCount(int shareCount) {
        this.shareCount = shareCount;
        return this;
    }

    /** 1 liked, 0 not liked, -1 unchanged. */
    public int getLikeState() {
        return likeState;
    }

    /** Same as {@link #getLikeState()}. */
    public int getLiked() {
        return likeState;
    }

    public ArticleRefreshEvent setLiked(boolean liked) {
        this.likeState = liked ? 1 : 0;
        return this;
    }

    /** 1 followed, 0 not followed, -1 unchanged. */
    public int getFollowState() {
        return followState;
    }

    /** Same as {@link #getFollowState()}. */
    public int getFollowed() {
        return followState;
    }

    public ArticleRefreshEvent setFollowed(boolean followed) {
        this.followState = followed ? 1 : 0;
        return this;
    }

    /** 1 blocked, 0 not blocked, -1 unchanged. */
    public int getBlockState() {
        return blockState;
    }

    /** Same as {@link #getBlockState()}. */
    public int getBlocked() {
        return blockState;
    }

    public ArticleRefreshEvent setBlocked(boolean blocked) {
        this.blockState = blocked ? 1 : 0;
        return this;
    }

    public boolean isDelete() {
        return delete;
    }

    public ArticleRefreshEvent setDelete(boolean delete) {
        this.delete = delete;
        return this;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public ArticleRefreshEvent setRefresh(boolean refresh) {
        this.refresh = refresh;
        return this;
    }

    public boolean isRefreshList() {
        return refreshList;
    }

    public ArticleRefreshEvent setRefreshList(boolean refreshList) {
        this.refreshList = refreshList;
        return this;
    }
}

package app.misc;

import com.elveria.sheshu.http.module.ArticleNewVO;
import com.elveria.sheshu.http.response.postarticle.PostArticlesResponse;

/**
 * Posted when a place was added to a group, either directly (action addPlace) or by posting an
 * article at a place (type postArt). Group screens reload their places and select placeId.
 */
public class MapAddPlaceEvent {
    /** What added the place, sent as the constant's name. */
    public enum Action {
        addPlace
    }

    /** Which screen signed the place, sent as the constant's name. */
    public enum SignType {
        postArt
    }

    private String placeId;
    private String articleId;
    private String action;
    private String type;

    public MapAddPlaceEvent() {
    }

    /** From the reply to a posted article: its place and article ids, when the reply has them. */
    public MapAddPlaceEvent(PostArticlesResponse response) {
        ArticleNewVO article = response == null ? null : response.getData();
        if (article != null) {
            this.articleId = article.getArticle_id();
            if (article.getPlace_info() != null) {
                this.placeId = article.getPlace_info().getPlace_id();
            }
        }
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

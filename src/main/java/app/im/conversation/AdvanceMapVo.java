/*
 * Holds one group's id and title with the articles listed under it. It is Serializable, so it can
 * travel in an Intent or Bundle along with its article list.
 */
package app.im.conversation;

import com.elveria.sheshu.http.module.ArticleNewVO;
import java.io.Serializable;
import java.util.List;

/**
 * A group with the articles shown under it in the game home list.
 */
public class AdvanceMapVo implements Serializable {
    /**
     * A fixed version id keeps serialized copies readable as long as the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    private String mapId;
    private String title;
    private List<ArticleNewVO> articles;

    public String getMapId() {
        return mapId;
    }

    public void setMapId(String mapId) {
        this.mapId = mapId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ArticleNewVO> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticleNewVO> articles) {
        this.articles = articles;
    }
}

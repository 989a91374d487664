/*
 * Mutable holder wrapping a single ArticleVO, which is null until setArticle is called.
 */
package d.e.a.j.l.model;

import com.elveria.sheshu.http.module.ArticleVO;

public class ArticleHolder {

    private ArticleVO article;

    public ArticleVO getArticle() {
        return article;
    }

    public void setArticle(ArticleVO article) {
        this.article = article;
    }
}

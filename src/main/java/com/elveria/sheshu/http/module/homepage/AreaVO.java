package com.elveria.sheshu.http.module.homepage;

import com.elveria.sheshu.http.module.ArticleVO;
import java.io.Serializable;
import java.util.List;

/**
 * One row of the (old) home feed: its view type and the data loaded for it.
 */
public class AreaVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String type;
    private List<ArticleVO> articleVOS;
    private List<SeeingVO> seeingVOS;

    /** A FeedViewType type string. */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ArticleVO> getArticleVOS() {
        return articleVOS;
    }

    public void setArticleVOS(List<ArticleVO> articleVOS) {
        this.articleVOS = articleVOS;
    }

    public List<SeeingVO> getSeeingVOS() {
        return seeingVOS;
    }

    public void setSeeingVOS(List<SeeingVO> seeingVOS) {
        this.seeingVOS = seeingVOS;
    }
}

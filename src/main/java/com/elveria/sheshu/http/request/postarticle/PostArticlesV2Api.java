/*
 * Gathers the pieces of a new article through chained setters and posts them as one JSON body to
 * the v2 articles path; the lists and the place object are passed as given and keep their nesting
 * in the JSON.
 */
package com.elveria.sheshu.http.request.postarticle;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;
import java.util.List;

/**
 * Publishes an article: title and content, with optional emoji items, pictures (image info
 * objects), topics, a place (place info object), a map and a map place, for a city.
 */
public class PostArticlesV2Api extends ApiRequest implements IRequestType {
    private String title;

    private String content;

    private List<String> emoji_items;

    private List<?> img_info;

    private List<?> topic_ids;

    /**
     * Typed Object, so any place info shape the caller builds is sent as is.
     */
    private Object place_info;

    /**
     * The map and map place are plain ids, unlike place_info, which is a whole object.
     */
    private String map_id;

    private String place_id;

    /**
     * Integer rather than int, so the city can stay null when not set.
     */
    private Integer city_id;

    @Override
    public String getApi() {
        return "core/v2/articles";
    }

    /**
     * JSON rather than form, since a form body could not carry the nested lists and the place
     * object.
     */
    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    public PostArticlesV2Api setTitle(String title) {
        this.title = title;
        return this;
    }

    public PostArticlesV2Api setContent(String content) {
        this.content = content;
        return this;
    }

    public PostArticlesV2Api setEmoji_items(List<String> emoji_items) {
        this.emoji_items = emoji_items;
        return this;
    }

    public PostArticlesV2Api setImg_info(List<?> img_info) {
        this.img_info = img_info;
        return this;
    }

    public PostArticlesV2Api setTopic_ids(List<?> topic_ids) {
        this.topic_ids = topic_ids;
        return this;
    }

    public PostArticlesV2Api setPlace_info(Object place_info) {
        this.place_info = place_info;
        return this;
    }

    public PostArticlesV2Api setMap_id(String map_id) {
        this.map_id = map_id;
        return this;
    }

    public PostArticlesV2Api setPlace_id(String place_id) {
        this.place_id = place_id;
        return this;
    }

    public PostArticlesV2Api setCity_id(Integer city_id) {
        this.city_id = city_id;
        return this;
    }
}

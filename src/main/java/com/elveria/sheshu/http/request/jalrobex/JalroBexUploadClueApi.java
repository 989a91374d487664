package com.elveria.sheshu.http.request.jalrobex;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;
import java.util.List;

/**
 * Hands in a clue for an ARG game, answering the clue src_clue_id: a text, optional pictures
 * (image info objects) and place (place info object), for a city. The game id goes into the path.
 */
public class JalroBexUploadClueApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String game_id;

    private String title;

    private String content;

    private List<?> img_info;

    private Object place_info;

    private Integer city_id;

    private String src_clue_id;

    public JalroBexUploadClueApi(String game_id) {
        this.game_id = game_id;
    }

    @Override
    public String getApi() {
        return "core/v1/arg/games/" + game_id + "/clues";
    }

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    public JalroBexUploadClueApi setTitle(String title) {
        this.title = title;
        return this;
    }

    public JalroBexUploadClueApi setContent(String content) {
        this.content = content;
        return this;
    }

    public JalroBexUploadClueApi setImg_info(List<?> img_info) {
        this.img_info = img_info;
        return this;
    }

    public JalroBexUploadClueApi setPlace_info(Object place_info) {
        this.place_info = place_info;
        return this;
    }

    public JalroBexUploadClueApi setCity_id(Integer city_id) {
        this.city_id = city_id;
        return this;
    }

    public JalroBexUploadClueApi setSrc_clue_id(String src_clue_id) {
        this.src_clue_id = src_clue_id;
        return this;
    }
}

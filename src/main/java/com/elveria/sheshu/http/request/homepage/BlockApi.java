package com.elveria.sheshu.http.request.homepage;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Blocks an article or a user (block_type: a BlockType name, data: the article or user id); the
 * same request lifts an existing block. vo is the list entry the request was made for and stays on
 * the client.
 */
public class BlockApi extends ApiRequest implements IRequestType {
    private String data;

    private String block_type;

    /** List entry the request was made for; not sent. */
    @HttpIgnore
    private Object vo;

    public BlockApi() {
    }

    public BlockApi(String data, String block_type) {
        this.data = data;
        this.block_type = block_type;
    }

    /** What is blocked; sent by name. */
    public enum BlockType {
        article,
        user;
    }

    @Override
    public String getApi() {
        return "core/v1/blocks";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public BlockApi setData(String data) {
        this.data = data;
        return this;
    }

    public BlockApi setBlock_type(String block_type) {
        this.block_type = block_type;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T getVo() {
        return (T) vo;
    }

    public BlockApi setVo(Object vo) {
        this.vo = vo;
        return this;
    }
}

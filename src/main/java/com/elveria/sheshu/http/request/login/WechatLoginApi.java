/*
 * Sends the outcome of a WeChat authorization as form fields to core/v1/auth/wechat_login:
 * access_token, openid and unionid from WeChat, plus state. All four are set through chained
 * setters and stay null until set.
 */
package com.elveria.sheshu.http.request.login;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Login with a WeChat authorization; state is the nonce the server handed out for it.
 */
public class WechatLoginApi extends ApiRequest implements IRequestType {
    /**
     * Must be the nonce fetched through GetNonceApi for this login, not a value made up on the
     * client.
     */
    private String state;

    /**
     * access_token, openid and unionid are passed through unchanged; nothing here checks that they
     * belong together.
     */
    private String access_token;

    private String openid;

    private String unionid;

    @Override
    public String getApi() {
        return "core/v1/auth/wechat_login";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public WechatLoginApi setState(String state) {
        this.state = state;
        return this;
    }

    public WechatLoginApi setAccess_token(String access_token) {
        this.access_token = access_token;
        return this;
    }

    public WechatLoginApi setOpenid(String openid) {
        this.openid = openid;
        return this;
    }

    public WechatLoginApi setUnionid(String unionid) {
        this.unionid = unionid;
        return this;
    }
}

package com.elveria.sheshu.http.request.personal;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Binds a third-party account (device_type: a ThirdPartyType or DeviceType name) to the signed-in
 * user; data is the account id (WeChat openId or unionid).
 */
public class BindApi extends ApiRequest implements IRequestType {
    private String data;

    private String device_type;

    private String wechat_nickname;

    @Override
    public String getApi() {
        return "core/v1/account/bind";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public String getData() {
        return data;
    }

    public BindApi setData(String data) {
        this.data = data;
        return this;
    }

    public BindApi setDevice_type(String device_type) {
        this.device_type = device_type;
        return this;
    }

    public String getWechat_nickname() {
        return wechat_nickname;
    }

    public BindApi setWechat_nickname(String wechat_nickname) {
        this.wechat_nickname = wechat_nickname;
        return this;
    }
}

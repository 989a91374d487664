package com.elveria.sheshu.http.request.personal;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * One page of the users the signed-in user dealt with lately (candidates to block).
 */
public class LatelyUsersApi extends ApiRequest implements IRequestType {
    @Override
    public String getApi() {
        return "core/v1/users/me/lately_users";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}

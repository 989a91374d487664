/*
 * Carries the device's push registration id as the one form field sent to
 * core/v1/push/registrations. The caller sets it through the chained setter before sending.
 */
package com.elveria.sheshu.http.request.homepage;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Registers the device's push registration id for the signed-in user.
 */
public class RegistrationApi extends ApiRequest implements IRequestType {
    private String registration_id;

    @Override
    public String getApi() {
        return "core/v1/push/registrations";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    /**
     * The id is stored as given, with no check; left unset, it stays null.
     */
    public RegistrationApi setRegistration_id(String registration_id) {
        this.registration_id = registration_id;
        return this;
    }
}

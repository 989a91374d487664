package com.elveria.sheshu.http.request.share;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Base of the requests that report a share to the server: each names what was shared in its path
 * and sends how it was shared (a ShareMethod index) as share_method, when set.
 */
public abstract class ShareApi extends ApiRequest implements IRequestType {
    private Integer share_method;

    protected ShareApi() {
    }

    protected ShareApi(Integer share_method) {
        this.share_method = share_method;
    }

    /** Ways of sharing; the index is what is sent. */
    public enum ShareMethod {
        wechat(1),
        wehat_circle(2),
        copy_link(3),
        gen_img(4);

        private final int index;

        ShareMethod(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public ShareApi setShare_method(int share_method) {
        this.share_method = share_method;
        return this;
    }
}

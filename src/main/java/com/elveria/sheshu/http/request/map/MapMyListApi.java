package com.elveria.sheshu.http.request.map;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * One page of the signed-in user's maps of one kind (a MapMyListType type). oldPosition is the
 * card position the last load-more was started from and stays on the client.
 */
public class MapMyListApi extends ApiRequest implements IRequestType {
    private int type;

    /** Card position of the last load-more; not sent. */
    @HttpIgnore
    private int oldPosition;

    public MapMyListApi(int type) {
        this.type = type;
    }

    /** Kinds of the user's map list and their type values. */
    public enum MapMyListType {
        all(1),
        my_create(2),
        my_join(3),
        my_collection(4),
        browse_history(5);

        private final int type;

        MapMyListType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    @Override
    public String getApi() {
        return "core/v1/users/me/maps";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public int getOldPosition() {
        return oldPosition;
    }

    public MapMyListApi setOldPosition(int oldPosition) {
        this.oldPosition = oldPosition;
        return this;
    }
}

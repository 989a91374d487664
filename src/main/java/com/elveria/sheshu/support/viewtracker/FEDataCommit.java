package com.elveria.sheshu.support.viewtracker;

import com.elveria.sheshu.http.module.database.trace.ButtonClickVO;
import com.elveria.sheshu.http.module.database.trace.DynamicArticleDetailVO;
import com.elveria.sheshu.http.module.database.trace.MapPostVO;
import com.elveria.sheshu.http.module.database.trace.PageShowVO;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tmall.wireless.viewtracker.api.IDataCommit;
import com.tmall.wireless.viewtracker.internal.globals.GlobalsContext;

import java.util.HashMap;
import java.util.Map;

import app.session.UserSession;
import app.util.JsonUtils;

/**
 * One tracking event (a page shown, a button clicked, an article opened from a source, a map
 * post), built with {@link Builder} and handed to the tracker's data sink by {@link #commitEvent()}
 * while the tracker is switched on ({@link GlobalsContext#trackerOpen}, set by the splash screen).
 * Clicks go to the sink as click events, everything else as exposure events.
 */
public final class FEDataCommit {

    public static final String EVENT_PAGE_SHOW = "page_show";
    public static final String EVENT_BUTTON_CLICK = "button_click";
    public static final String EVENT_ARTICLE_DETAIL = "dynamic_article_detail";
    public static final String EVENT_MAP_POST = "map_post";

    private static IDataCommit dataCommit = new FEDataCommitImpl();

    private final String eventId;
    private final Object data;

    private FEDataCommit(String eventId, Object data) {
        this.eventId = eventId;
        this.data = data;
    }

    /** Where events go; the logging sink by default. */
    public static void setDataCommit(IDataCommit commit) {
        dataCommit = commit == null ? new FEDataCommitImpl() : commit;
    }

    public static IDataCommit getDataCommit() {
        return dataCommit;
    }

    public String getEventId() {
        return eventId;
    }

    public Object getData() {
        return data;
    }

    /** Sends the event; nothing happens without data or while the tracker is off. */
    public void commitEvent() {
        if (eventId == null || data == null || !GlobalsContext.trackerOpen) {
            return;
        }
        HashMap<String, Object> common = new HashMap<>();
        String userId = UserSession.getUserId();
        if (userId != null) {
            common.put("user_id", userId);
        }
        HashMap<String, Object> values = toMap(data);
        if (EVENT_BUTTON_CLICK.equals(eventId)) {
            dataCommit.commitClickEvent(common, eventId, values);
        } else {
            dataCommit.commitExposureEvent(common, eventId, values, System.currentTimeMillis(), null);
        }
    }

    private static HashMap<String, Object> toMap(Object data) {
        HashMap<String, Object> map = new HashMap<>();
        JsonElement tree = JsonUtils.getGson().toJsonTree(data);
        if (tree.isJsonObject()) {
            JsonObject object = tree.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                JsonElement value = entry.getValue();
                map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        return map;
    }

    public static final class Builder {

        private String eventId;
        private Object data;

        public Builder setPageShowVO(PageShowVO vo) {
            return set(EVENT_PAGE_SHOW, vo);
        }

        public Builder setButtonClickVO(ButtonClickVO vo) {
            return set(EVENT_BUTTON_CLICK, vo);
        }

        public Builder setDynamicArticleDetailVO(DynamicArticleDetailVO vo) {
            return set(EVENT_ARTICLE_DETAIL, vo);
        }

        public Builder setMapPostVO(MapPostVO vo) {
            return set(EVENT_MAP_POST, vo);
        }

        private Builder set(String eventId, Object data) {
            this.eventId = eventId;
            this.data = data;
            return this;
        }

        public FEDataCommit create() {
            return new FEDataCommit(eventId, data);
        }
    }
}

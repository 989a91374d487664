/*
 * Holds one stage as plain fields with getters and setters; ArgGamesVO keeps a list of these.
 */
package com.elveria.sheshu.http.module.arg;

import java.io.Serializable;

/**
 * One stage of a game: its order, kind (a StageType value, e.g. vote), title and its time window in
 * epoch seconds.
 */
public class Stage implements Serializable {
    private static final long serialVersionUID = 1L;

    private int stage_idx;
    /**
     * Kept as a raw string rather than a StageType, so any string is accepted here, including
     * kinds StageType does not list.
     */
    private String stage_type;
    private String title;
    private String content;
    /**
     * Boxed Long, unlike the primitive long times of ArgGamesVO, so a stage without a window holds
     * null; unboxing the getter's result into a long then throws NullPointerException.
     */
    private Long begin_timestamp;
    private Long end_timestamp;

    public int getStage_idx() {
        return stage_idx;
    }

    public void setStage_idx(int stage_idx) {
        this.stage_idx = stage_idx;
    }

    public String getStage_type() {
        return stage_type;
    }

    public void setStage_type(String stage_type) {
        this.stage_type = stage_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getBegin_timestamp() {
        return begin_timestamp;
    }

    public void setBegin_timestamp(Long begin_timestamp) {
        this.begin_timestamp = begin_timestamp;
    }

    public Long getEnd_timestamp() {
        return end_timestamp;
    }

    public void setEnd_timestamp(Long end_timestamp) {
        this.end_timestamp = end_timestamp;
    }
}

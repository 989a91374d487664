package com.elveria.sheshu.http.module.arg;

/**
 * Kinds of stages of an ARG game, as the stage_type of a stage.
 */
public enum StageType {
    vote("vote");

    private final String value;

    StageType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

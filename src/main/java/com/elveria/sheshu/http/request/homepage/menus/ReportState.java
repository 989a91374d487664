package com.elveria.sheshu.http.request.homepage.menus;

/**
 * Reportable things; the tip is the report module sent and the key the report reasons are kept under.
 */
public enum ReportState {
    article("article"),
    article_comment("article_comment"),
    map_comment("map_comment"),
    user("user");

    private final String tip;

    ReportState(String tip) {
        this.tip = tip;
    }

    public String getTip() {
        return tip;
    }
}

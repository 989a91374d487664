package app.webview.jsbridge;

/**
 * Native pages a web page may ask to open, by name.
 */
public enum PageType {
    ARTICLE_DETAIL,
    FULL_HTML,
    SCANCODE,
    POST_ARTICLE,
    MAP_CARD,
    SEARCH,
    TOPIC_DETAIL,
    MAP,
    OTHER_PEOPLE,
    CREAT_NEW_MAP,
    ARG_GAME,
    PRIVATE_CHAT;
}

package app.webview.jsbridge

/** App pages a web page can open (JumpPageVO.pageName is the constant's name). */
enum class PageType {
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
    PRIVATE_CHAT
}

package app.request;

/**
 * How a list screen sends its list request: POST goes through requestPost, every other value
 * through the screen's default list request.
 */
public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE
}

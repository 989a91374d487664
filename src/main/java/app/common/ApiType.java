package app.common;

/**
 * Upload kinds that are not pictures of a screen of their own; sent by name.
 */
public enum ApiType {
    feedback;
}

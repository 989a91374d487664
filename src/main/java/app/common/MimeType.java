package app.common;

/**
 * Mime types of uploaded files; sent by name.
 */
public enum MimeType {
    image;
}

package app.share.provider;

/**
 * What a share sheet shares.
 */
public enum ShareType {
    article,
    community,
    map,
    personal;
}

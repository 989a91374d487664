package app.client.core.ui.home;

/**
 * How the map cards of a list show their toolbar: with the activity link, with share and more
 * buttons, or bare.
 */
public enum MapHomeDisplayMode {
    ACTIVITY,
    MORE,
    EMPTY;
}

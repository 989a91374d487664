package app.list.model;

/**
 * Posted when the current user's groups changed; the profile reloads.
 */
public class MapChangeEvent {
}

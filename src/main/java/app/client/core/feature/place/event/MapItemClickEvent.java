package app.client.core.feature.place.event;

/**
 * Posted when an article row of a place list was tapped.
 */
public class MapItemClickEvent {
}

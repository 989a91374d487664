package app.topic.model;

/**
 * Sticky event posted before opening the publish screen from the home tab; its presence makes the
 * publish screen return to the home feed after posting.
 */
public class PublishEvent {
}

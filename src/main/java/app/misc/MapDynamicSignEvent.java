package app.misc;

/**
 * Posted when a group's articles (type sign) or places (type place) changed; the group's lists
 * reload.
 */
public class MapDynamicSignEvent {
    /** What changed. */
    public enum Type {
        sign,
        place
    }

    /** The signing screens' spelling of {@link Type#sign}. */
    public enum SignType {
        sign
    }

    private final Type type;

    public MapDynamicSignEvent(Type type) {
        this.type = type;
    }

    public MapDynamicSignEvent(SignType signType) {
        this(Type.valueOf(signType.name()));
    }

    public Type getType() {
        return type;
    }
}

package app.message;

/**
 * Tags of comment messages, as the msg_tag of a message.
 */
public enum MessageTag {
    article_comment("article_comment"),
    article_comment_reply("article_comment_reply"),
    map_comment("map_comment"),
    map_comment_reply("map_comment_reply");

    private final String value;

    MessageTag(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

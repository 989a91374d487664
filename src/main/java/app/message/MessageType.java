/*
 * Each constant names one kind of message tag and keeps its wire string, which matches the
 * constant's name; besides MessageTag's comment tags it adds likes, comment audit and activity
 * tags.
 */
package app.message;

/**
 * Tags of messages, as the msg_tag of a message.
 */
public enum MessageType {
    article_comment("article_comment"),
    article_comment_reply("article_comment_reply"),
    like_article("like_article"),
    like_article_comment("like_article_comment"),
    like_article_comment_reply("like_article_comment_reply"),
    map_comment("map_comment"),
    map_comment_reply("map_comment_reply"),
    map_comment_audit("map_comment_audit"),
    activity_award("activity_award"),
    activity_promotion("activity_promotion");

    private final String value;

    MessageType(String value) {
        this.value = value;
    }

    /**
     * Returns the constructor's string, e.g. "like_article" for like_article.
     */
    public String getValue() {
        return value;
    }
}

/*
 * Holds one topic's id, name and image URL, all supplied together by the constructor and each
 * replaceable later through its own setter.
 */
package app.topic.model;

public class TopicItem {
    private String id;
    private String name;
    private String imgUrl;

    /**
     * No argument is checked, so any of the three may be null.
     */
    public TopicItem(String id, String name, String imgUrl) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}

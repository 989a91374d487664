/*
 * Carries the measured pixel height of the detail page header, which CommunityDetailPage posts
 * once layout has run.
 */
package community.detail.event;

/**
 * 头部高度事件
 */
public class HeightEvent {

    private int height;
    public HeightEvent(int height) {
        this.height = height;
    }
    public int getHeight() {
        return height;
    }
    public void setHeight(int height) {
        this.height = height;
    }
}

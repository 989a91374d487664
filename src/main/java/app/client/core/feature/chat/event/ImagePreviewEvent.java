package app.client.core.feature.chat.event;

/**
 * Asks the chat to open the image preview at the image with this original path.
 */
public class ImagePreviewEvent {
    private final String imagePath;

    public ImagePreviewEvent(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}

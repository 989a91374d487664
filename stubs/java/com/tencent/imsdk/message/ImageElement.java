/** Stand-in for the Tencent IM SDK (not served; needs its native library and servers): the image element of a message, kept as a file path. */
package com.tencent.imsdk.message;

public class ImageElement extends MessageBaseElement {
    private final String imagePath;

    public ImageElement(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}

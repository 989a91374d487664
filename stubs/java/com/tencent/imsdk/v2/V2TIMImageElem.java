/** Stand-in for the Tencent IM SDK (not served; needs its native library and servers): image of an image message, as a file path. */
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.ImageElement;

public class V2TIMImageElem {
    private final ImageElement element;

    V2TIMImageElem(ImageElement element) {
        this.element = element;
    }

    public String getPath() {
        return element.getImagePath();
    }
}

/** Stand-in for the Tencent IM SDK (not served; needs its native library and servers): payload of a custom message. */
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.CustomElement;

public class V2TIMCustomElem {
    private final CustomElement element;

    V2TIMCustomElem(CustomElement element) {
        this.element = element;
    }

    public byte[] getData() {
        return element.getData();
    }

    public String getDescription() {
        return element.getDescription();
    }
}

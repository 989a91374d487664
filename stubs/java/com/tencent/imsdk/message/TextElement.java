/** Stand-in for the Tencent IM SDK (not served; needs its native library and servers): the text element of a message. */
package com.tencent.imsdk.message;

public class TextElement extends MessageBaseElement {
    private final String textContent;

    public TextElement(String textContent) {
        this.textContent = textContent;
    }

    public String getTextContent() {
        return textContent;
    }
}

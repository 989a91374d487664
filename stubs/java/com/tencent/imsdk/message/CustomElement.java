/** Stand-in for the Tencent IM SDK (not served; needs its native library and servers): the custom-data element of a message. */
package com.tencent.imsdk.message;

public class CustomElement extends MessageBaseElement {
    private final byte[] data;
    private final String description;

    public CustomElement(byte[] data, String description) {
        this.data = data == null ? new byte[0] : data.clone();
        this.description = description;
    }

    public byte[] getData() {
        return data.clone();
    }

    public String getDescription() {
        return description;
    }
}

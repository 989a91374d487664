/** Stand-in for the Tencent IM SDK (not served; needs its native library and servers): the body of a message as a list of elements. */
package com.tencent.imsdk.message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Message {
    private final List<MessageBaseElement> messageBaseElements;

    public Message(List<MessageBaseElement> elements) {
        this.messageBaseElements = elements == null ? new ArrayList<>() : new ArrayList<>(elements);
    }

    public List<MessageBaseElement> getMessageBaseElements() {
        return Collections.unmodifiableList(messageBaseElements);
    }
}

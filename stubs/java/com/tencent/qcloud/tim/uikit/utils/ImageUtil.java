/** Stand-in for Tencent TUIKit (a customised fork no registry serves): image helpers of the chat screens. */
package com.tencent.qcloud.tim.uikit.utils;

import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ImageUtil {
    private ImageUtil() {
    }

    /** The full-size image file of an image message (its path as sent), or null when it has none. */
    public static String getOriginImagePath(MessageInfo msg) {
        if (msg == null) return null;
        V2TIMImageElem image = msg.getTimMessage() == null ? null : msg.getTimMessage().getImageElem();
        return image != null ? image.getPath() : msg.getDataPath();
    }
}

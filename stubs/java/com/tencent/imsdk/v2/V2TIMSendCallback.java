/** Stand-in for the Tencent IM SDK (not served; needs its native library and servers): result of sending a message; an image reports progress 100 once, before success. */
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}

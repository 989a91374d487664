/** Stand-in for the Tencent IM SDK (not served; needs its native library and servers): result of an operation that returns no value. */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}

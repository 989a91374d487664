/** Stand-in for the Tencent IM SDK (not served; needs its native library and servers): result of an operation that returns a value. */
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}

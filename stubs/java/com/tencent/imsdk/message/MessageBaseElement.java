/** Stand-in for the Tencent IM SDK (not served; needs its native library and servers): base of one element of a message's body. */
package com.tencent.imsdk.message;

public abstract class MessageBaseElement {
}

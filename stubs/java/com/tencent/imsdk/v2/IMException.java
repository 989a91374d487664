/** Stand-in for the Tencent IM SDK (not served; needs its native library and servers): an operation's failure, with the SDK's error code. */
package com.tencent.imsdk.v2;

final class IMException extends Exception {
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NO_PERMISSION = 10007;
    static final int ERR_OWNER_CANNOT_QUIT = 10009;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_ALREADY_MEMBER = 10013;
    static final int ERR_GROUP_ID_IN_USE = 10021;

    final int code;

    IMException(int code, String desc) {
        super(desc);
        this.code = code;
    }

    static IMException invalid(String desc) {
        return new IMException(ERR_INVALID_PARAMETERS, desc);
    }
}

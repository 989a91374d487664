/** Stand-in for Umeng Share (not served by Maven Central): the platforms the app signs in and shares with. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}

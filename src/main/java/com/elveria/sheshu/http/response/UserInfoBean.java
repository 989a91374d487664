/*
 * Empty final class that declares no fields or methods.
 */
package com.elveria.sheshu.http.response;

public final class UserInfoBean {
}

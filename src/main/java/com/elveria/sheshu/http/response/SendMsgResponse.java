/*
 * Non-final raw HttpData subclass with no members of its own.
 */
package com.elveria.sheshu.http.response;

import com.elveria.sheshu.http.model.HttpData;

public class SendMsgResponse extends HttpData {
}

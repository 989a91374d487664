package com.elveria.sheshu.http.response.message;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.message.MsgTypeVO;
import java.util.List;

/**
 * The message modules with their unread counts; total is the unread count of all of them.
 */
public class MessageResponse extends HttpData<List<MsgTypeVO>> {
}

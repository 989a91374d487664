package com.elveria.sheshu.http.response.message;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.message.MessageListVO;
import java.util.List;

/**
 * A page of the messages of one module.
 */
public class MessageListResponse extends HttpData<List<MessageListVO>> {
}

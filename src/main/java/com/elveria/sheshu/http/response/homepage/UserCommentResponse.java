package com.elveria.sheshu.http.response.homepage;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.message.MessageListVO;
import java.util.List;

/**
 * A page of a user's comments, as messages (to = what was commented).
 */
public class UserCommentResponse extends HttpData<List<MessageListVO>> {
}

package com.elveria.sheshu.http.response.homepage;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.message.MessageListVO;
import java.util.List;

/**
 * A page of a user's likes, as messages (to = what was liked).
 */
public class UserLikeResponse extends HttpData<List<MessageListVO>> {
}

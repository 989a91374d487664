package com.elveria.sheshu.http.response.personal;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.BaseUserInfoVO;
import java.util.List;

/**
 * A page of the users the current user blocked.
 */
public class BlockedUsersResponse extends HttpData<List<BaseUserInfoVO>> {
}

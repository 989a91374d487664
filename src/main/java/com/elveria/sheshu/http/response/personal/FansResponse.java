package com.elveria.sheshu.http.response.personal;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.BaseUserInfoVO;
import java.util.List;

/**
 * A page of a user's fans.
 */
public class FansResponse extends HttpData<List<BaseUserInfoVO>> {
}

package com.elveria.sheshu.http.module.map;

import com.elveria.sheshu.http.model.HttpData;
import java.io.Serializable;
import java.util.List;

/**
 * A group's members: the reply of the member list (data = the members, total = all of them), and the
 * same shape nested in a group (member_info).
 */
public class MemberInfoVo extends HttpData<List<MemberInfoItemVo>> implements Serializable {
    private static final long serialVersionUID = 1L;
}

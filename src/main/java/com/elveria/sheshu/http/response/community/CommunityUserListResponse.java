/*
 * Binds HttpData's type parameter to a list of TagUsersVO and declares no members.
 */
package com.elveria.sheshu.http.response.community;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.topic.TagUsersVO;

import java.util.List;

public class CommunityUserListResponse extends HttpData<List<TagUsersVO>> {

}

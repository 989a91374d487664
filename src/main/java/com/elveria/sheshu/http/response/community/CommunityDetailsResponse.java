/*
 * Binds HttpListData to CommunityVO items and adds no members, the same shape as
 * CommunityResponse.
 */
package com.elveria.sheshu.http.response.community;

import com.elveria.sheshu.http.model.HttpListData;
import com.elveria.sheshu.http.response.community.vo.CommunityVO;

public class CommunityDetailsResponse extends HttpListData<CommunityVO> {
}

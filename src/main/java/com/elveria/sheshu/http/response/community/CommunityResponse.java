/*
 * Binds HttpListData's item type to CommunityVO and adds nothing.
 */
package com.elveria.sheshu.http.response.community;

import com.elveria.sheshu.http.model.HttpListData;
import com.elveria.sheshu.http.response.community.vo.CommunityVO;

public class CommunityResponse extends HttpListData<CommunityVO> {


}

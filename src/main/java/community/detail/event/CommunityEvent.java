/*
 * Carries a CommunityVO; CommunityDetailPage subscribes to it as a sticky main-thread event and
 * swaps its current community for the carried one.
 */
package community.detail.event;

import com.elveria.sheshu.http.response.community.vo.CommunityVO;

/**
 * 社区事件
 */
public class CommunityEvent {

    private CommunityVO community;
    public CommunityEvent(CommunityVO community) {
        this.community = community;
    }

    public CommunityVO getCommunity() {
        return community;
    }

    public void setCommunity(CommunityVO community) {
        this.community = community;
    }
}

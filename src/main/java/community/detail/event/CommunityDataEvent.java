/*
 * Wraps one CommunityVO in a mutable event object, set through the constructor or the setter and
 * read back by the getter.
 */
package community.detail.event;

import com.elveria.sheshu.http.response.community.vo.CommunityVO;

public class CommunityDataEvent {
    private CommunityVO community;
    public CommunityDataEvent(CommunityVO community) {
        this.community = community;
    }

    public CommunityVO getCommunity() {
        return community;
    }

    public void setCommunity(CommunityVO community) {
        this.community = community;
    }
}

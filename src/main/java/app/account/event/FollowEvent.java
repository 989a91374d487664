package app.account.event;

import com.elveria.sheshu.http.module.BaseUserInfoVO;

/**
 * Posted after a follow or unfollow from a user list, so the other lists update the same user.
 * followed is null when the state is unknown.
 */
public class FollowEvent {
    private Boolean followed;
    private BaseUserInfoVO user;

    public Boolean getFollowed() {
        return followed;
    }

    /** Same as {@link #getFollowed()}. */
    public Boolean isFollowed() {
        return followed;
    }

    public void setFollowed(Boolean followed) {
        this.followed = followed;
    }

    public BaseUserInfoVO getUser() {
        return user;
    }

    public void setUser(BaseUserInfoVO user) {
        this.user = user;
    }

    /** Same as {@link #getUser()}. */
    public BaseUserInfoVO getUserInfo() {
        return user;
    }

    public void setUserInfo(BaseUserInfoVO user) {
        this.user = user;
    }
}

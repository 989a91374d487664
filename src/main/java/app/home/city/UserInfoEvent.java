package app.home.city;

import com.elveria.sheshu.http.module.database.UserVO;

/**
 * Posted after the current user's profile changed, with the new profile.
 */
public class UserInfoEvent {
    private final UserVO userVO;

    public UserInfoEvent(UserVO userVO) {
        this.userVO = userVO;
    }

    public UserVO getUserVO() {
        return userVO;
    }
}

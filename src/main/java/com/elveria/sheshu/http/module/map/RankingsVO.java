package com.elveria.sheshu.http.module.map;

import com.elveria.sheshu.http.module.UserInfoVO;
import java.io.Serializable;

/**
 * One entry of a group's ranking: the member, their rank, how many times they signed in and when
 * last; is_new marks a member new to the ranking.
 */
public class RankingsVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private UserInfoVO user_info;
    private int rank;
    private int num;
    private String time;
    private boolean is_new;

    public UserInfoVO getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoVO user_info) {
        this.user_info = user_info;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isIs_new() {
        return is_new;
    }

    public void setIs_new(boolean is_new) {
        this.is_new = is_new;
    }
}

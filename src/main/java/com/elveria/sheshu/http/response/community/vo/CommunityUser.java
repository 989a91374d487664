/*
 * Pairs a list of CommunityUserVO with a total count. The two are set separately, so nothing keeps
 * total equal to the list's size.
 */
package com.elveria.sheshu.http.response.community.vo;

import java.util.List;

public class CommunityUser {
    private List<CommunityUserVO> data;
    private int total;

    public List<CommunityUserVO> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<CommunityUserVO> data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

package com.elveria.sheshu.http.module.map;

import com.elveria.sheshu.http.module.ListInfoVO;

/**
 * The clues hidden at a game place: the articles (clue posts) found there and how many clues are still
 * not found.
 */
public class MapClueInfoVo extends ListInfoVO<MapDynamicVo> {
    private int not_found_clue_count;

    public int getNot_found_clue_count() {
        return not_found_clue_count;
    }

    public void setNot_found_clue_count(int not_found_clue_count) {
        this.not_found_clue_count = not_found_clue_count;
    }
}

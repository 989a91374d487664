/*
 * Holds the emoji list from a response; the list stays null until setEmoji assigns it.
 */
package com.elveria.sheshu.http.response;

import com.elveria.sheshu.http.module.EmojiVO;

import java.util.List;

/**
 * @ Description: 表情返回模型
 */
public class EmojiReponse {
    private List<EmojiVO> emoji;

    public List<EmojiVO> getEmoji() {
        return emoji;
    }

    public void setEmoji(List<EmojiVO> emoji) {
        this.emoji = emoji;
    }
}

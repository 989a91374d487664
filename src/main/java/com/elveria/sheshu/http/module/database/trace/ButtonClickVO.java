/*
 * Holds one tracked button click as a plain serializable bean: a button name and a click count,
 * each read and written only through its own getter and setter, with no checks on either value.
 */
package com.elveria.sheshu.http.module.database.trace;

import java.io.Serializable;

/**
 * A tracked button click.
 */
public class ButtonClickVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String buttonName;
    /**
     * Starts at 0 until set. The setter replaces the value and takes any int, negatives included.
     */
    private int clickCount;

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }
}

/*
 * Data item for a sectioned list adapter. Each entry carries a description, an icon bitmap and a
 * filter string, or marks a section header through the head flag, which isHeader hands to the
 * adapter. Icon width and height default to 32dp converted to pixels.
 */
package app.chat.ui.menu;

import android.graphics.Bitmap;

import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.io.Serializable;

public class MenuItem2 extends com.chad.library.adapter.base.entity.JSectionEntity implements Serializable {
    private String desc;
    private Bitmap icon;
    private String filter;
    private boolean isHead;
    /**
     * Computed once when the class loads, from the screen density at that moment; setWidth and
     * setHeight override it per item.
     */
    private static final int DEFAULT_SIZE = ScreenUtil.getPxByDp(32);

    private int width = DEFAULT_SIZE;
    private int height = DEFAULT_SIZE;

    public MenuItem2() {
        isHead = false;
    }

    public String getDesc() {
        return desc;
    }

    public String getFilter() {
        return filter;
    }

    public int getHeight() {
        return height;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public int getWidth() {
        return width;
    }

    public boolean isHead() {
        return isHead;
    }

    @Override
    public boolean isHeader() {
        return isHead;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    /**
     * Returns this so a header can be built and flagged in one expression, as in new
     * MenuItem2().setHead(true).
     */
    public MenuItem2 setHead(boolean head) {
        isHead = head;
        return this;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}

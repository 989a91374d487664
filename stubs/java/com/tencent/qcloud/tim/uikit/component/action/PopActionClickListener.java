/** Stand-in for Tencent TUIKit (a customised fork no registry serves): what a long-press menu entry does with the message it was opened on. */
package com.tencent.qcloud.tim.uikit.component.action;

public interface PopActionClickListener {
    void onActionClick(int position, Object data);
}

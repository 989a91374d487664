/** Stand-in for Tencent TUIKit (a customised fork no registry serves): display properties of a message list; the app's host interface extends it and adds its own. */
package com.tencent.qcloud.tim.uikit.modules.chat.interfaces;

public interface IMessageProperties {
}

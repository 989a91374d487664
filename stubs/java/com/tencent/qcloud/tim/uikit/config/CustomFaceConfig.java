/** Stand-in for Tencent TUIKit (a customised fork no registry serves): custom sticker settings (the app sets none). */
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}

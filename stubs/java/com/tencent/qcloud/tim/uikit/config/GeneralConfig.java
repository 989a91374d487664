/** Stand-in for Tencent TUIKit (a customised fork no registry serves): general kit settings (the app sets none). */
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
}

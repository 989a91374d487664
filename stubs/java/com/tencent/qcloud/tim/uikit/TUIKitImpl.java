/** Stand-in for Tencent TUIKit (a customised fork no registry serves): holds the one group screen (ITUIKitImpl) that hears member changes; held weakly so a closed screen can go. */
package com.tencent.qcloud.tim.uikit;

import java.lang.ref.WeakReference;

public class TUIKitImpl {
    private static volatile WeakReference<ITUIKitImpl> impl = new WeakReference<>(null);

    private TUIKitImpl() {
    }

    public static void setITUIKitImpl(ITUIKitImpl tuiKitImpl) {
        impl = new WeakReference<>(tuiKitImpl);
    }

    public static ITUIKitImpl getITUIKitImpl() {
        return impl.get();
    }
}

/*
 * Base class for the chat screens. On creation it makes the status bar and navigation bar white
 * with dark icons, on API level 21 and higher. It also registers a single static TUIKit listener
 * that shows a long toast when the account is forced offline or its signature expires. The
 * listener is static, so every subclass instance adds the same object in onCreate.
 */
package com.elveria.sheshu.function.im;

import androidx.annotation.Nullable;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.elveria.sheshu.R;
import com.hjq.base.BaseActivity;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public abstract class IMBaseActivity extends BaseActivity {

    private static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * One listener shared by all instances. Each callback only shows a long toast and does not
     * close the screen.
     */
    private static IMEventListener imEventListener = new IMEventListener() {

        @Override
        public void onForceOffline() {

            ToastUtil.toastLongMessage("您的帐号已在其它终端登录");

        }

        @Override
        public void onUserSigExpired() {

            ToastUtil.toastLongMessage("帐号已过期，请重新登录");
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent navigation flag is cleared so that the navigation bar color set
            // below takes effect.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
            // OR-ing keeps the flags already set on the decor view. The light flags ask for dark
            // icons so they stay visible on white bars.
            int systemUiVisibility = getWindow().getDecorView().getSystemUiVisibility()| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
        }
        TUIKit.addIMEventListener(imEventListener);
    }
}

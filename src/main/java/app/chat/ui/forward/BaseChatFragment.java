/*
 * Base fragment for chat screens that handles network state, fragment navigation and the immersive
 * status bar. Network callbacks go straight to the subclass's presenter, and both connected and
 * reconnected are reported as available. Navigation pushes fragments onto the back stack so
 * backward() can pop them. onViewCreated sets up the status bar through a lazily built, cached
 * ImmersionBar and registers for network changes. An EventBus subscriber opens the image preview
 * over every image message the presenter holds.
 */
package app.chat.ui.forward;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.client.core.feature.chat.adapter.MessageListAdapter;
import app.client.core.feature.chat.event.ImagePreviewEvent;

import com.elveria.sheshu.function.im.utils.NetworkChangeReceiver;
import com.elveria.sheshu.ui.activity.ImagePreviewActivity;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ImageUtil;

import androidx.fragment.app.FragmentTransaction;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseChatFragment extends Fragment implements NetworkChangeReceiver.NetworkStateListener {
    /**
     * Built on first use by getRequestManager and reused after that, so an overridden
     * createRequestManager runs once per fragment instance.
     */
    private ImmersionBar requestManager;

    @Override
    public void onNetworkConnected() {
        getPresenter().onNetworkAvailable();

    }

    @Override
    public void onNetworkReconnected() {
        getPresenter().onNetworkAvailable();
    }


    @Override
    public void onNetworkLost() {
        getPresenter().onNetworkUnavailable();
    }

    /**
     * Returns silently when no fragment manager is available; otherwise pops the most recent
     * transaction, including those pushed by forward.
     */
    public void backward() {
        if (getFragmentManager() == null) {
            return;
        }
        getFragmentManager().popBackStack();
    }

    public void forward(Fragment fragment, boolean hide) {
        // Targets this fragment's own container id with no back-stack name, so the new fragment
        // goes into the same container as this one.
        forward(getId(), fragment, null, hide);
    }

    public void forward(int viewId, Fragment fragment, String name,
                        boolean hide) {
        if (getFragmentManager() == null) {
            return;
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Hiding keeps this fragment and its view under the new one, so popping the back stack
        // shows it again as it was; replace removes it from the container instead.
        if (hide) {
            transaction.hide(this);
            transaction.add(viewId, fragment);
        } else {
            transaction.replace(viewId, fragment);
        }
        // Both branches go on the back stack, which is what lets backward() undo either one.
        transaction.addToBackStack(name);
        transaction.commit();
    }

    public abstract MessageListAdapter getPresenter();

    public abstract int getLayoutId();

    /**
     * Feeds statusBarDarkFont: true gives dark status-bar text, and subclasses override it to turn
     * that off.
     */
    public boolean isImmersiveEnabled() {
        return true;
    }

    @NonNull
    public ImmersionBar createRequestManager() {
        return ImmersionBar.with(this)
                .statusBarDarkFont(isImmersiveEnabled())
                .navigationBarColor(android.R.color.white)
                .autoDarkModeEnable(true, 0.2f);
    }

    public ImmersionBar getRequestManager() {
        if (requestManager == null) {
            requestManager = createRequestManager();
        }
        return requestManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.setTitleBar(this, getLayoutId());
        // Initializes the cached bar each time the view is created, then registers for the network
        // callbacks that reach the presenter.
        getRequestManager().init();
        NetworkChangeReceiver.addListener(this);
    }

    /**
     * Opens the preview of all image messages, starting at the one named by the event.
     *
     * @param forwardEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retransmissionEvent(ImagePreviewEvent forwardEvent) {
        List<MessageInfo> allMessageInfos = getPresenter().getDataSource();
        List<String> strings = new ArrayList<>();
        // Index within the image-only list, not within all messages; it stays 0 when no path
        // matches the event.
        int currentItemPosition = 0;
        for (int i = 0; i < allMessageInfos.size(); i++) {
            // message types shown in the image preview
            if (allMessageInfos.get(i).getMsgType() == 32 || allMessageInfos.get(i).getMsgType() == 112) {
                String originImagePath = ImageUtil.getOriginImagePath(allMessageInfos.get(i));
                strings.add(originImagePath);
                // When several images share the path, the last one wins. Example: messages [text,
                // image A, text, image B] with event path B give strings [A, B] and position 1.
                if (forwardEvent.getImagePath().equals(originImagePath)) {
                    currentItemPosition = strings.size() - 1;
                }
            }
        }

        ImagePreviewActivity.start(TUIKit.getAppContext(), strings, currentItemPosition, false, "");
    }
}

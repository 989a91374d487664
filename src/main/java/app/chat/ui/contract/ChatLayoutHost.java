/*
 * Contract for a chat screen that accepts a parent layout object and exposes its title bar.
 */
package app.chat.ui.contract;

import com.elveria.sheshu.function.im.TitleBarLayout;

public interface ChatLayoutHost {

    void setParentLayout(Object layout);

    TitleBarLayout getTitleBar();

}

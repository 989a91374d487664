package app.client.core.feature.im.ui.contract;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The title bar of a chat screen: a left and a right group (icon and text) and the middle title. */
public interface TitleBar {

    /** Where a title text goes; NUM is the member count next to the middle title. */
    enum Position {
        LEFT,
        MIDDLE,
        RIGHT,
        NUM
    }

    void setTitle(String title, Position position);

    void setOnLeftClickListener(View.OnClickListener listener);

    void setOnRightClickListener(View.OnClickListener listener);

    TextView getMiddleTitle();

    TextView getRightTitle();

    TextView getLeftTitle();

    LinearLayout getLeftGroup();

    LinearLayout getRightGroup();

    ImageView getLeftIcon();

    ImageView getRightIcon();

    void setLeftIcon(int resId);

    void setRightIcon(int resId);
}

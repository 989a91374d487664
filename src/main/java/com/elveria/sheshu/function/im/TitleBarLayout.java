/*
 * A custom title bar that inflates my_title_bar_layout into itself. It exposes the inflated child
 * views so callers can change them directly. All three constructors call initViews, so every field
 * is bound whichever way the view is created. setTitle sends text to the left, middle or right
 * label, or formats it into the count label, based on the Position value. Click listeners attach
 * to the whole left and right groups rather than to single icons. The background is set to the
 * status bar color when the views are bound.
 */
package com.elveria.sheshu.function.im;

import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveria.sheshu.R;

import app.client.core.feature.im.ui.contract.TitleBar;

/**
 * Implements the TitleBar contract and adds extra getters for the disturb icon, the image icon and
 * the map link group.
 */
public class TitleBarLayout extends LinearLayout implements TitleBar {
    private RelativeLayout titleLayout;
    private LinearLayout leftGroup;
    private LinearLayout rightGroup;
    private ImageView leftIcon;
    private ImageView rightIcon;
    private TextView leftTitle;
    private TextView rightTitle;
    private TextView middleTitle;
    private TextView numTitle;
    private ImageView disturbIcon;
    private ImageView imgUrlIcon;
    private LinearLayout llToMap;

    public TitleBarLayout(Context context) {
        super(context);
        initViews();
    }

    public TitleBarLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public TitleBarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Passing this as the root attaches the inflated children to this layout, which is why the
     * following findViewById calls can find them.
     */
    private void initViews() {

        inflate(getContext(), R.layout.my_title_bar_layout, this);
        titleLayout = findViewById(R.id.page_title_layout);
        leftGroup = findViewById(R.id.page_title_left_group);
        rightGroup = findViewById(R.id.page_title_right_group);
        leftTitle = findViewById(R.id.page_title_left_text);
        rightTitle = findViewById(R.id.page_title_right_text);
        middleTitle = findViewById(R.id.page_title);
        numTitle = findViewById(R.id.num_title);
        leftIcon = findViewById(R.id.page_title_left_icon);
        rightIcon = findViewById(R.id.page_title_right_icon);
        disturbIcon = findViewById(R.id.iv_to_disturb);
        imgUrlIcon = findViewById(R.id.iv_img_url);
        setBackgroundColor(getResources().getColor(R.color.status_bar_color));
        // The cast is unchecked here, so the view with that id must be a LinearLayout in the
        // layout file.
        llToMap = (LinearLayout) findViewById(R.id.ll_to_map);

    }

    @Override
    public void setTitle(String title, Position position) {
        // A Position value not listed here changes nothing.
        switch (position) {
            case MIDDLE:
                middleTitle.setText(title);
                break;
            case RIGHT:
                rightTitle.setText(title);
                break;
            case LEFT:
                leftTitle.setText(title);
                break;
            case NUM:
                // The title is a format argument to a string resource. For example, "12" is
                // inserted into that resource's template rather than shown raw.
                numTitle.setText(getResources().getString(R.string.im_group_title_num,title));
                break;
        }
    }

    @Override
    public void setOnLeftClickListener(OnClickListener listener) {
        // The listener covers the whole group, so taps on either the left icon or the left text
        // trigger it.
        leftGroup.setOnClickListener(listener);
    }

    @Override
    public void setOnRightClickListener(OnClickListener listener) {
        rightGroup.setOnClickListener(listener);
    }

    @Override
    public TextView getMiddleTitle() {
        return middleTitle;
    }

    @Override
    public TextView getRightTitle() {
        return rightTitle;
    }

    /**
     * These getters are not part of TitleBar, so callers need a TitleBarLayout reference to reach
     * them.
     */
    public ImageView getDisturbIcon() {
        return disturbIcon;
    }

    public ImageView getImgUrlIcon() {
        return imgUrlIcon;
    }

    public LinearLayout getLlToMap() {
        return llToMap;
    }

    @Override
    public TextView getLeftTitle() {
        return leftTitle;
    }

    @Override
    public LinearLayout getLeftGroup() {
        return leftGroup;
    }

    @Override
    public ImageView getLeftIcon() {
        return leftIcon;
    }

    @Override
    public ImageView getRightIcon() {
        return rightIcon;
    }

    @Override
    public void setLeftIcon(int resId) {
        // resId must be a drawable resource id, since it is passed straight to setImageResource.
        leftIcon.setImageResource(resId);
    }

    @Override
    public LinearLayout getRightGroup() {
        return rightGroup;
    }

    @Override
    public void setRightIcon(int resId) {
        // This replaces whatever image the right icon currently shows.
        rightIcon.setImageResource(resId);
    }
}

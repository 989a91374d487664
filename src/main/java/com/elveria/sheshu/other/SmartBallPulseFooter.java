package com.elveria.sheshu.other;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.elveria.sheshu.R;
import com.scwang.smart.refresh.footer.BallPulseFooter;

/**
 * Default load-more footer of every SmartRefreshLayout (set in AppApplication): SmartRefreshLayout's
 * three pulsing balls, drawn in the app's accent colour while loading.
 */
public class SmartBallPulseFooter extends BallPulseFooter {

    public SmartBallPulseFooter(Context context) {
        this(context, null);
    }

    public SmartBallPulseFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setAnimatingColor(ContextCompat.getColor(context, R.color.common_accent_color));
    }
}

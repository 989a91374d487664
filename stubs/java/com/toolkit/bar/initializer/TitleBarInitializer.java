/** Stand-in for hjq TitleBar's style initializer (not served by Maven Central): background, text views and back icon of title bars. */
package com.toolkit.bar.initializer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

public interface TitleBarInitializer {

    default Drawable getBackgroundDrawable(Context context) {
        return null;
    }

    default TextView createTextView(Context context) {
        return new AppCompatTextView(context);
    }

    default Drawable getBackIcon(Context context) {
        return AppCompatResources.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material);
    }
}

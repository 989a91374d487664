package app.core.common.util.avatar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elveria.sheshu.R;

/** Loads the avatars of a DiscussionAvatarView: round or square, with or without a coloured ring. */
public final class AvatarLoader {

    private AvatarLoader() {
    }

    /** The avatar at {@code url}; no ring is drawn, so {@code borderColor} is not used. */
    public static void loadAvatar(Context context, String url, ImageView imageView, boolean circle, int borderColor) {
        imageView.setBackground(null);
        imageView.setPadding(0, 0, 0, 0);
        request(context, url, circle).into(imageView);
    }

    /** The avatar at {@code url} inside a ring {@code borderWidth} px wide of {@code borderColor}. */
    public static void loadAvatarWithBorder(Context context, String url, ImageView imageView, boolean circle,
                                            float borderWidth, int borderColor) {
        int width = Math.max(0, Math.round(borderWidth));
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(circle ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        ring.setColor(borderColor);
        imageView.setBackground(ring);
        imageView.setPadding(width, width, width, width);
        request(context, url, circle).into(imageView);
    }

    private static RequestBuilder<Drawable> request(Context context, String url, boolean circle) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(url).placeholder(R.drawable.avatar_placeholder);
        return circle ? builder.circleCrop() : builder;
    }
}

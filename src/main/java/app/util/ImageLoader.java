package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.signature.ObjectKey;
import com.elveria.sheshu.R;

/**
 * Image loading through Glide: plain, rounded, avatar (circle) and placeholder variants. A null
 * or empty URL shows the placeholder.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    /** Glide's request manager for {@code context}, for requests built by the caller. */
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    /** The Glide instance of the app, e.g. to trim its memory caches. */
    public static Glide get(Context context) {
        return Glide.get(context);
    }

    public static void load(ImageView view, String url) {
        request(view, url, R.drawable.core_b_image_placeholder).into(view);
    }

    /** Loads {@code url} cropped to the view with corners of {@code radiusDp}. */
    public static void load(ImageView view, String url, @DrawableRes int placeholder, int radiusDp) {
        request(view, url, placeholder)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, dp(radiusDp))))
                .into(view);
    }

    /**
     * Loads {@code url}, cached under {@code signature} as well as the URL: a changed signature
     * object (e.g. a refreshed profile) loads the image again.
     */
    public static void load(ImageView view, String url, Object signature) {
        RequestBuilder<?> request = request(view, url, R.drawable.core_b_image_placeholder);
        if (signature != null) {
            request = request.signature(new ObjectKey(signature));
        }
        request.into(view);
    }

    public static void loadImage(ImageView view, String url) {
        load(view, url);
    }

    public static void loadWithPlaceholder(ImageView view, String url, @DrawableRes int placeholder) {
        request(view, url, placeholder).into(view);
    }

    /** Loads {@code url} as a circle, with a grey circle while loading or when there is none. */
    public static void loadAvatar(ImageView view, String url) {
        request(view, url, R.drawable.core_b_avatar_placeholder)
                .transform(new CircleCrop())
                .into(view);
    }

    /** Loads a drawable resource with corners of {@code radiusDp}. */
    public static void loadRounded(ImageView view, @DrawableRes int resource, @DrawableRes int placeholder, int radiusDp) {
        Glide.with(view)
                .load(resource)
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, dp(radiusDp))))
                .into(view);
    }

    private static RequestBuilder<?> request(ImageView view, String url, @DrawableRes int placeholder) {
        Object model = TextUtils.isEmpty(url) ? null : model(url);
        return Glide.with(view)
                .load(model)
                .placeholder(placeholder)
                .error(placeholder)
                .fallback(placeholder);
    }

    /** Web addresses go through {@link Url}; anything else (a file path, a content uri) as it is. */
    private static Object model(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return new Url(url);
        }
        if (url.startsWith("content://") || url.startsWith("file://")) {
            return Uri.parse(url);
        }
        return url;
    }

    private static int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                Resources.getSystem().getDisplayMetrics()));
    }

    /**
     * A web image address whose cache key leaves out the query string, so the same picture served
     * under changing signed parameters is fetched once. The address must not be blank.
     */
    public static class Url extends GlideUrl {

        private final String cacheKey;

        public Url(String url) {
            super(url);
            int query = url.indexOf('?');
            cacheKey = query >= 0 ? url.substring(0, query) : url;
        }

        @Override
        public String getCacheKey() {
            return cacheKey;
        }
    }
}

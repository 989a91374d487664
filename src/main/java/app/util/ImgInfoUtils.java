package app.util;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.elveria.sheshu.http.module.ImginfoVO;

import java.io.File;

/** Readies the picture entries of a post before they are sent. */
public final class ImgInfoUtils {

    private ImgInfoUtils() {
    }

    /**
     * Fills in the width, height and size (bytes) of {@code info} from its local file, where they
     * are not set yet; an entry without a readable local file is left as it is.
     */
    public static void prepare(ImginfoVO info) {
        if (info == null || TextUtils.isEmpty(info.getPath())) {
            return;
        }
        File file = new File(info.getPath());
        if (!file.isFile()) {
            return;
        }
        if (info.getWidth() <= 0 || info.getHeight() <= 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (options.outWidth > 0 && options.outHeight > 0) {
                info.setWidth(options.outWidth);
                info.setHeight(options.outHeight);
            }
        }
        if (info.getSize() <= 0) {
            info.setSize((int) Math.min(Integer.MAX_VALUE, file.length()));
        }
    }
}

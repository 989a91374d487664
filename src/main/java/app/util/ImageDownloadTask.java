/*
 * run() blocks. It fetches the bytes with a shared OkHttp client, decodes them to a Bitmap and
 * saves it through ImageUtils.saveToGallery. It then posts either the saved Uri or the exception
 * to the callback on the main thread. Failures of status, decoding or saving all surface as
 * IOException.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import app.mobile.client.utils.ImageUtils;
import app.webview.jsbridge.DownloadImageCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a picture and saves it in the phone's album; run it on a worker thread. The callback
 * hears on the main thread whether it worked.
 */
public class ImageDownloadTask implements Runnable {

    /**
     * One client serves every task, so they share its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final String url;
    private final DownloadImageCallback callback;

    public ImageDownloadTask(Context context, String url, DownloadImageCallback callback) {
        // The application context keeps a task that outlives its screen from holding the Activity.
        this.context = context != null ? context.getApplicationContext() : null;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Bitmap bitmap = download();
            Uri saved = ImageUtils.saveToGallery(context, bitmap);
            if (saved == null) {
                // A null Uri from the save becomes an exception so it reaches onFail like a
                // download error.
                throw new IOException("the picture could not be saved");
            }
            MAIN.post(() -> callback.onSuccess(saved));
        } catch (IOException | IllegalArgumentException e) {
            MAIN.post(() -> callback.onFail(e));
        }
    }

    private Bitmap download() throws IOException {
        Request request = new Request.Builder().url(url).build();
        // Closing the response releases its connection, even when an exception is thrown below.
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            byte[] bytes = body.bytes();
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // decodeByteArray returns null for bytes in no supported image format.
            if (bitmap == null) {
                throw new IOException("not a picture: " + url);
            }
            return bitmap;
        }
    }
}

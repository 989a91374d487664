package com.elveria.sheshu.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.elveria.sheshu.R;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Takes one photo with the device's camera app and hands it back as a JPEG file in the app's cache
 * (camera/&lt;millis&gt;.jpg). It shows nothing itself and closes as soon as the camera app returns;
 * cancelling or a failure calls no callback.
 */
public class CameraActivity extends AppCompatActivity {

    private static final String EXTRA_CALLBACK = "callback";
    private static final int REQUEST_CAPTURE = 1;

    private static final SparseArray<CameraCallback> CALLBACKS = new SparseArray<>();
    private static int nextCallbackId = 1;

    private CameraCallback callback;

    /** Told about the photo taken. */
    public interface CameraCallback {
        void onCaptured(File file);
    }

    public static void start(Activity activity, CameraCallback callback) {
        Intent intent = new Intent(activity, CameraActivity.class);
        if (callback != null) {
            int id;
            synchronized (CALLBACKS) {
                id = nextCallbackId++;
                CALLBACKS.put(id, callback);
            }
            intent.putExtra(EXTRA_CALLBACK, id);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int id = getIntent().getIntExtra(EXTRA_CALLBACK, 0);
        synchronized (CALLBACKS) {
            callback = CALLBACKS.get(id);
        }
        if (savedInstanceState != null) {
            return;
        }
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(R.string.camera_not_available);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        Bitmap photo = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? (Bitmap) data.getExtras().get("data") : null;
        File file = photo == null ? null : save(photo);
        if (file != null && callback != null) {
            callback.onCaptured(file);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Kept while the screen is only recreated (a rotation), so the new one still has it.
        if (isFinishing()) {
            synchronized (CALLBACKS) {
                CALLBACKS.remove(getIntent().getIntExtra(EXTRA_CALLBACK, 0));
            }
        }
    }

    private File save(Bitmap photo) {
        File dir = new File(getCacheDir(), "camera");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}

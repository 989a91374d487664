/** Stand-in for the uuzuche ZXing library (not served by Maven Central): the scan fragment; the camera is simulated. */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.uuzuche.lib_zxing.view.ViewfinderView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The camera is a device: a test or the start command shows it a code with {@link #scan}, and every resumed
 * fragment that is scanning decodes it and calls its callback. After a result scanning pauses until a
 * message is sent to {@link #getHandler()} (the library's restart-preview message).
 */
public class ScanFragment extends Fragment {
    private static final List<ScanFragment> RESUMED = new CopyOnWriteArrayList<>();

    private ScanCodeUtils.ScanCallback scanCallback;
    private boolean scanning = true;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            scanning = true;
        }
    };

    /** Stand-in only: the camera decodes a code with this content (null or empty: a code without text). */
    public static void scan(final String content) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (ScanFragment fragment : RESUMED) {
                    fragment.decoded(content);
                }
            }
        });
    }

    public void setScanCallback(ScanCodeUtils.ScanCallback callback) {
        this.scanCallback = callback;
    }

    /** Takes the restart-preview message. */
    public Handler getHandler() {
        return handler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null && args.containsKey(ScanCodeUtils.LAYOUT_ID)) {
            return inflater.inflate(args.getInt(ScanCodeUtils.LAYOUT_ID), container, false);
        }
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.addView(new ViewfinderView(inflater.getContext()));
        return frame;
    }

    @Override
    public void onResume() {
        super.onResume();
        RESUMED.add(this);
    }

    @Override
    public void onPause() {
        RESUMED.remove(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void decoded(String content) {
        if (!scanning || scanCallback == null) return;
        scanning = false;
        if (content == null || content.isEmpty()) {
            scanCallback.onScanFailed();
            return;
        }
        Bitmap barcode = ScanCodeUtils.createImage(content, 400, 400, null);
        scanCallback.onScanSuccess(barcode, content);
    }
}

/*
 * Hosts a camera scan screen and routes each decoded code to another screen through
 * WidgetEventFactory. onCreate puts a ScanFragment into the container, wires the close and retry
 * buttons, and looks up the fragment's viewfinder view after a one-second delay. scanCallback
 * receives each result. It schedules a preview restart, then either opens a server page, decodes
 * the text into a QCodeVO and picks a target from its fields, or swaps the viewfinder for the
 * retry layout when the text does not contain the server base URL.
 */
package com.elveria.sheshu.function.activity.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.map.MapCardVO;
import com.elveria.sheshu.http.module.qcode.QCodeVO;
import com.uuzuche.lib_zxing.view.ViewfinderView;

import app.util.JsonUtils;
import app.core.ServerConfig;
import app.qcode.QCodeDecoder;
import app.widget.event.WidgetEventFactory;
import com.hjq.toast.ToastUtils;
import com.uuzuche.lib_zxing.activity.ScanCodeUtils;
import com.uuzuche.lib_zxing.activity.ScanFragment;

public class NewQCodeActivity extends AppCompatActivity {

    private FrameLayout containerLayout;

    /**
     * Stays null until the delayed lookup in onCreate finds it. Until then the retry button and
     * the not-from-server branch of the callback both return early.
     */
    private ViewfinderView viewfinderView;

    /**
     * Shown in place of the viewfinder when scanned text lacks the server base URL, and hidden
     * again by the retry button.
     */
    private LinearLayout againQCodeLayout;

    /**
     * Also supplies the Handler that the callback uses to restart the camera preview after each
     * result.
     */
    private ScanFragment captureFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_qcode);
        containerLayout = findViewById(R.id.fl_my_container);
        againQCodeLayout = findViewById(R.id.ll_again_qcode);

        findViewById(R.id.iv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewQCodeActivity.this.finish();
            }
        });
        findViewById(R.id.tv_again_qcode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry only swaps visibility back; the preview itself is restarted by the message
                // scheduled in onScanSuccess.
                if(viewfinderView == null) return;
                viewfinderView.setVisibility(View.VISIBLE);
                againQCodeLayout.setVisibility(View.GONE);
            }
        });

        // 扫描Fragment
        captureFragment = new ScanFragment();
        // 设置自定义二维码扫描布局
        ScanCodeUtils.setCameraLayout(captureFragment, R.layout.my_camera);

        // scanCallback is an instance field initializer, so it is already built before onCreate
        // runs and is not null here.
        captureFragment.setScanCallback(scanCallback);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_my_container, captureFragment, "CaptureFragment");
        fragmentTransaction.commit();

        // 延迟1秒获取扫描框视图
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The lookup runs once; if the fragment has no view after one second,
                // viewfinderView stays null for the life of the activity.
                View fragmentView = captureFragment.getView();
                if (fragmentView == null) return;
                viewfinderView = fragmentView.findViewById(R.id.viewfinder_view);
            }
        }, 1000);
    }

    /**
     * Requires a prefix match on the raw string plus an equal host, ignoring case, and an equal
     * port, so the text must begin with the base URL.
     */
    private static boolean isServerUrl(String url) {
        String baseUrl = ServerConfig.getBaseUrl();
        if (url == null || baseUrl == null || !url.startsWith(baseUrl)) return false;
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(baseUrl);
        // Uri.getPort gives -1 when no port is written, so a base without a port fails to match a
        // target that spells out its default port.
        return base.getHost() != null
                && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    /**
     * 二维码解析回调函数
     */
    public ScanCodeUtils.ScanCallback scanCallback = new ScanCodeUtils.ScanCallback() {

        @Override
        public void onScanSuccess(Bitmap mBitmap, String result) {
            //result  为二维码图片解析出来的文字
            // 1秒后重新开始预览
            Handler handler = captureFragment.getHandler();
            // Sent before any routing, so the preview resumes one second later on every branch,
            // including the toast and silent cases.
            Message message = Message.obtain();
            message.what = R.id.restart_preview;
            handler.sendMessageDelayed(message, 1000);

            // contains matches the base URL anywhere in the text, so text that embeds it
            // mid-string passes here, then fails isServerUrl below and goes to the decoder.
            if(result.contains(ServerConfig.getBaseUrl())){
                if(isServerUrl(result) && result.contains("h5/activity")){

                    new WidgetEventFactory.Builder(NewQCodeActivity.this)
                            .withItemCodeNumber(995)
                            .putBundleValue("url",result)
                            .open();

                    // Each successful route closes the scanner, so only one target opens per scan.
                    NewQCodeActivity.this.finish();
                }else {
                    // 解析二维码内容
                    String decrypt = QCodeDecoder.decode(result);
                    // A null or empty decode result opens nothing and shows no message; only the
                    // scheduled preview restart follows.
                    if (decrypt != null && !decrypt.isEmpty()) {
                        QCodeVO qCodeVO = JsonUtils.fromJson(decrypt, QCodeVO.class);
                        // Fields are tried in a fixed order: a non-empty map id wins over user id,
                        // user id over article id, article id over place id.
                        if (qCodeVO.getMapId() != null && !qCodeVO.getMapId().isEmpty()) {
                            // 如果二维码的MapId不为空，则执行此二维码的作用
                            String map_id = qCodeVO.getMapId();
                            MapCardVO mapCardVO = new MapCardVO();
                            // The invite id is copied only when non-empty, so the map card carries
                            // just map_id otherwise.
                            if (qCodeVO.getInvite_id() != null && !qCodeVO.getInvite_id().isEmpty()) {
                                mapCardVO.setInvite_id(qCodeVO.getInvite_id());
                            }
                            mapCardVO.setMap_id(map_id);
                            new WidgetEventFactory.Builder(NewQCodeActivity.this)
                                    .withItemCodeNumber(26)
                                    .putBundleValue("mapcard_vo", JsonUtils.toJson(mapCardVO))
                                    .open();
                            NewQCodeActivity.this.finish();
                        } else {
                            // 再次判断，如果内容包含userid属性则按用户二维码跳转
                            if (qCodeVO.getUserid() != null && !qCodeVO.getUserid().isEmpty()) {

                                new WidgetEventFactory.Builder(NewQCodeActivity.this)
                                        .withItemCodeNumber(20)
                                        .putBundleValue("id", qCodeVO.getUserid())
                                        .open();
                                NewQCodeActivity.this.finish();
                            } else {
                                // 再次判断，如果二维码里包含article_id属性则按文章二维码跳转
                                if (qCodeVO.getArticle_id() != null && !qCodeVO.getArticle_id().isEmpty()) {

                                    new WidgetEventFactory.Builder(NewQCodeActivity.this)
                                            .withItemCodeNumber(1)
                                            .putBundleValue("articleid", qCodeVO.getArticle_id())
                                            .open();
                                    NewQCodeActivity.this.finish();
                                } else {
                                    // 如果只有地点ID而没有MapID，则按地点ID跳转
                                    if (qCodeVO.getMapId() == null && qCodeVO.getPlace_id() != null) {
                                        MapCardVO mapCardVOFromQRCode = new MapCardVO();
                                        mapCardVOFromQRCode.setPlace_id(qCodeVO.getPlace_id());

                                        new WidgetEventFactory.Builder(NewQCodeActivity.this)
                                                .withItemCodeNumber(994)
                                                .putBundleValue("mapcard_vo", JsonUtils.toJson(mapCardVOFromQRCode))
                                                .open();
                                        NewQCodeActivity.this.finish();
                                    } else {
                                        ToastUtils.show("暂不支持跳转");
                                    }
                                }
                            }
                        }
                    }
                }
            }else {
                // Text without the base URL hides the scan frame and offers retry, but only after
                // the delayed lookup has found the viewfinder.
                if(viewfinderView == null) return;
                viewfinderView.setVisibility(View.GONE);

                againQCodeLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onScanFailed() {

        }
    };
}

package app.mobile.client.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.elveria.sheshu.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Sending to WeChat chats and Moments through the WeChat OpenSDK. */
public final class Wechat {

    private static final int THUMB_SIZE = 120;

    private Wechat() {
    }

    private static IWXAPI api(Context context) {
        String appId = context.getString(R.string.core_b_wechat_app_id);
        IWXAPI api = WXAPIFactory.createWXAPI(context, TextUtils.isEmpty(appId) ? null : appId, true);
        if (!TextUtils.isEmpty(appId)) {
            api.registerApp(appId);
        }
        return api;
    }

    public static boolean isInstalled(Context context) {
        return api(context).isWXAppInstalled();
    }

    /** Sends a link card; false when WeChat did not take it. */
    public static boolean shareWebPage(Context context, SharePlatform platform, String url, String title,
                                       String description, Bitmap thumb) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = description;
        if (thumb != null) {
            message.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        return send(context, platform, message, "webpage");
    }

    /** Sends a picture; false when WeChat did not take it. */
    public static boolean shareImage(Context context, SharePlatform platform, Bitmap image) {
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(image));
        message.setThumbImage(Bitmap.createScaledBitmap(image, THUMB_SIZE,
                Math.max(1, THUMB_SIZE * image.getHeight() / Math.max(1, image.getWidth())), true));
        return send(context, platform, message, "img");
    }

    private static boolean send(Context context, SharePlatform platform, WXMediaMessage message, String kind) {
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        request.transaction = kind + System.currentTimeMillis();
        request.message = message;
        request.scene = platform == SharePlatform.CIRCLE
                ? SendMessageToWX.Req.WXSceneTimeline
                : SendMessageToWX.Req.WXSceneSession;
        return api(context).sendReq(request);
    }
}

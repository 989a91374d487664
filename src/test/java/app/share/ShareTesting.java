package app.share;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.function.homepage.base.WidgetEvent;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.widget.event.WidgetEventFactory;

/** What the share area's tests share: the router's clock, started pages, QR codes read back, WeChat on the phone. */
public final class ShareTesting {

    private ShareTesting() {
    }

    /** The router ignores a second open within 500 ms; tests open pages faster than a thumb. */
    public static void resetRouterClock() {
        try {
            Field field = WidgetEventFactory.class.getDeclaredField("lastClickTime");
            field.setAccessible(true);
            field.setLong(null, -1L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Every activity the screen (then the application) asked for, newest first. */
    public static List<Intent> started(Activity from) {
        List<Intent> out = new ArrayList<>();
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) out.add(i);
        for (Intent i; (i = shadowOf(from.getApplication()).getNextStartedActivity()) != null; ) out.add(i);
        return out;
    }

    /** The router event of the newest page opened through the router, or null. */
    public static WidgetEvent routed(List<Intent> intents) {
        for (Intent i : intents) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(ParticularIntentActivity.class.getName())) {
                return i.getParcelableExtra(ParticularIntentActivity.EXTRA_EVENT);
            }
        }
        return null;
    }

    /** The text of the QR code an image view shows, read with zxing. */
    public static String qrText(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        // a drawn code, not a photo: read it as a pure barcode (one pixel may be one module)
        return new QRCodeReader().decode(binary, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /** Puts WeChat (its package, signed as the WeChat SDK checks) on the phone. */
    public static void installWechat(Application app) throws Exception {
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    /** The first view under root showing exactly this text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

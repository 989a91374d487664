import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubs.server.BackendServer;

/**
 * The app's host here (Robolectric stands in for a device): starts the backend stand-in on this machine,
 * points the app's own `debug_url` setting at it, starts the launcher activity from the manifest's launcher
 * intent, lets the splash timer run, follows the screens it opens, and shows what is on screen then: the
 * current activity and the texts of its visible views, and a PNG of its window under target/.
 * Run: mvn -q test -Dtest=ProgramStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer().start(0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            SPUtils.getInstance().put("debug_url", server.baseUrl());
            System.out.println("[host] backend stand-in at " + server.baseUrl());

            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity current = open(launch);
            // the splash waits 3 s on a timer before it routes; follow every screen it opens
            long until = System.currentTimeMillis() + Long.getLong("host.seconds", 6) * 1000;
            while (System.currentTimeMillis() < until) {
                settle();
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    current = open(next);
                }
                Thread.sleep(100);
            }
            settle();
            show(current);
        } finally {
            server.stop();
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        ComponentName component = intent.getComponent();
        Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        System.out.println("[host] starting " + component.getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(Activity activity) throws Exception {
        System.out.println("[host] on screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root, "  ");
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screen.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("[host] window written to " + out.getAbsolutePath());
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}

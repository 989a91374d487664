/** Stand-in for the JPush SDK (not served by Maven Central): registration id and alias of this install. */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.SecureRandom;

/**
 * Init registers this install with a registration id made once and kept in SharedPreferences; the alias is
 * kept there too. Notifications are played in through cn.jpush.android.service.PushDelivery.
 */
public class JPushInterface {
    private static final String PREFS = "cn.jpush.android.standin";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_ALIAS = "alias";
    private static boolean debugMode;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    /** Registers this install: the registration id is made on the first call and kept. */
    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getString(KEY_REGISTRATION_ID, null) == null) {
            byte[] bytes = new byte[10];
            new SecureRandom().nextBytes(bytes);
            StringBuilder id = new StringBuilder();
            for (byte b : bytes) id.append(String.format("%02x", b));
            prefs.edit().putString(KEY_REGISTRATION_ID, id.substring(0, 19)).apply();
        }
        if (debugMode) Log.d("JPush", "registered: " + getRegistrationID(context));
    }

    /** "" until init has registered this install. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        if (debugMode) Log.d("JPush", "setAlias seq=" + sequence + " alias=" + alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
        if (debugMode) Log.d("JPush", "deleteAlias seq=" + sequence);
    }

    /** Stand-in only: the alias set for this install, or null. */
    public static String getAlias(Context context) {
        return prefs(context).getString(KEY_ALIAS, null);
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

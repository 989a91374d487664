package com.elveria.sheshu.function.im.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Watches the device's connectivity for the chat screens while one is in front
 * ({@link #register}/{@link #unregister}) and tells the listeners: the first connection seen,
 * a connection that comes back after a loss, and a loss. Listeners are held weakly.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    /** Told of connectivity changes (on the main thread). */
    public interface NetworkStateListener {

        void onNetworkConnected();

        void onNetworkReconnected();

        void onNetworkLost();
    }

    private static final List<WeakReference<NetworkStateListener>> LISTENERS = new ArrayList<>();
    private static final Map<Context, NetworkChangeReceiver> RECEIVERS = new WeakHashMap<>();

    /** null until the first report, then whether the last report was "connected". */
    private static Boolean connected;

    public static synchronized void addListener(NetworkStateListener listener) {
        for (WeakReference<NetworkStateListener> ref : LISTENERS) {
            if (ref.get() == listener) {
                return;
            }
        }
        LISTENERS.add(new WeakReference<>(listener));
    }

    public static synchronized void removeListener(NetworkStateListener listener) {
        Iterator<WeakReference<NetworkStateListener>> it = LISTENERS.iterator();
        while (it.hasNext()) {
            NetworkStateListener l = it.next().get();
            if (l == null || l == listener) {
                it.remove();
            }
        }
    }

    /** Starts watching for {@code context}; a second call for the same context does nothing. */
    public static synchronized void register(Context context) {
        if (RECEIVERS.containsKey(context)) {
            return;
        }
        NetworkChangeReceiver receiver = new NetworkChangeReceiver();
        RECEIVERS.put(context, receiver);
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized void unregister(Context context) {
        NetworkChangeReceiver receiver = RECEIVERS.remove(context);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        report(info != null && info.isConnected());
    }

    /** Tells the listeners about the state {@code isConnected}, unless it is the one reported last. */
    static void report(boolean isConnected) {
        List<NetworkStateListener> listeners = new ArrayList<>();
        Boolean before;
        synchronized (NetworkChangeReceiver.class) {
            before = connected;
            if (before != null && before == isConnected) {
                return;
            }
            connected = isConnected;
            Iterator<WeakReference<NetworkStateListener>> it = LISTENERS.iterator();
            while (it.hasNext()) {
                NetworkStateListener l = it.next().get();
                if (l == null) {
                    it.remove();
                } else {
                    listeners.add(l);
                }
            }
        }
        for (NetworkStateListener listener : listeners) {
            if (!isConnected) {
                listener.onNetworkLost();
            } else if (before == null) {
                listener.onNetworkConnected();
            } else {
                listener.onNetworkReconnected();
            }
        }
    }
}

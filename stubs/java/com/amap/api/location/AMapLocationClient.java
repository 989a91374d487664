/** Stand-in for the AMap location SDK (not served by Maven Central): reports the simulated device fix. */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Location is a device: a started client reports, on the main thread, the fix set with {@link
 * #setSimulatedFix} (by a test or the start command) and each later one, or an error fix while none is set.
 * Nothing is reported after stopLocation.
 */
public class AMapLocationClient {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<AMapLocationClient> STARTED = new CopyOnWriteArrayList<>();
    private static AMapLocation simulatedFix;

    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
    }

    /** Stand-in only: the device's position from now on; started clients report it. */
    public static void setSimulatedFix(double latitude, double longitude, String province, String city, String district) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setProvince(province);
        fix.setCity(city);
        fix.setDistrict(district);
        synchronized (AMapLocationClient.class) {
            simulatedFix = fix;
        }
        for (AMapLocationClient client : STARTED) {
            client.report();
        }
    }

    /** Stand-in only: the device has no fix any more. */
    public static synchronized void clearSimulatedFix() {
        simulatedFix = null;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (!STARTED.contains(this)) STARTED.add(this);
        report();
    }

    public void stopLocation() {
        STARTED.remove(this);
    }

    public boolean isStarted() {
        return STARTED.contains(this);
    }

    private void report() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!isStarted() || listener == null) return;
                listener.onLocationChanged(currentFix());
            }
        });
    }

    private static synchronized AMapLocation currentFix() {
        if (simulatedFix != null) {
            AMapLocation fix = new AMapLocation(simulatedFix);
            fix.setTime(System.currentTimeMillis());
            return fix;
        }
        AMapLocation failure = new AMapLocation("");
        failure.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP);
        failure.setErrorInfo("no location fix available");
        return failure;
    }
}

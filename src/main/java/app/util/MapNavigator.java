package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.elveria.sheshu.http.module.NavigationVO;
import com.hjq.toast.ToastUtils;

/**
 * Starts turn-by-turn navigation to a place in an installed map app: the first choice is AMap
 * (Gaode), the second Baidu Maps. The place's coordinates are GCJ-02, as the app stores them.
 * Without the app installed the user is told so.
 */
public final class MapNavigator {

    static final String AMAP_PACKAGE = "com.autonavi.minimap";
    static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";

    private MapNavigator() {
    }

    /** Route to the place in AMap. */
    public static void startFirstNavigation(Context context, NavigationVO navigation) {
        Uri uri = Uri.parse("amapuri://route/plan/?sourceApplication=" + Uri.encode(context.getPackageName())
                + "&dlat=" + navigation.getDestinationlat()
                + "&dlon=" + navigation.getDestinationlon()
                + "&dname=" + Uri.encode(navigation.getRegion() == null ? "" : navigation.getRegion())
                + "&dev=0&t=0");
        start(context, uri, AMAP_PACKAGE, "未安装高德地图");
    }

    /** Route to the place in Baidu Maps. */
    public static void startSecondNavigation(Context context, NavigationVO navigation) {
        Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:"
                + navigation.getDestinationlat() + "," + navigation.getDestinationlon()
                + "|name:" + Uri.encode(navigation.getRegion() == null ? "" : navigation.getRegion())
                + "&coord_type=gcj02&mode=driving&src=" + Uri.encode(context.getPackageName()));
        start(context, uri, BAIDU_PACKAGE, "未安装百度地图");
    }

    private static void start(Context context, Uri uri, String packageName, String missing) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(packageName);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(missing);
        }
    }
}

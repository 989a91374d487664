package stubs.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's API server (test side): what the app asks at start. The version check
 * (UpgradeApi, POST core/v1/version, the app's version in header x-c-version) answers from the
 * RELEASES table: the newest release's version, update_log and download_url (a relative URL is a
 * file served here), and is_force_update when any release newer than the app's version is forced.
 */
final class StartEndpoints {
    private StartEndpoints() {
    }

    static void register(BackendServer server) {
        server.post("core/v1/version", StartEndpoints::version);
        server.get("core/v1/version", StartEndpoints::version);
    }

    /** data = {version, is_force_update, update_log, download_url}; {} when no release is known. */
    static Object version(Req req) {
        Store store = req.store();
        String current = req.header("x-c-version");
        List<Map<String, Object>> releases = store.all(Store.RELEASES);
        Map<String, Object> newest = null;
        boolean force = false;
        for (Map<String, Object> r : releases) {
            String v = Store.text(r.get("version"));
            if (newest == null || compareVersions(v, Store.text(newest.get("version"))) > 0) newest = r;
            if (current != null && compareVersions(v, current) > 0 && Store.truthy(r.get("is_force_update"))) force = true;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        if (newest == null) return data;
        data.put("version", Store.text(newest.get("version")));
        data.put("is_force_update", force);
        data.put("update_log", newest.get("update_log"));
        data.put("download_url", store.fileUrl(Store.text(newest.get("download_url"))));
        return data;
    }

    /** Compares dotted versions number by number ("3.10.0" > "3.9.1"); missing parts count as 0. */
    static int compareVersions(String a, String b) {
        String[] x = (a == null ? "" : a).replaceFirst("^\\D+", "").split("\\D+");
        String[] y = (b == null ? "" : b).replaceFirst("^\\D+", "").split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }
}

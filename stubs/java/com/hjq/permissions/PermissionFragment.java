/** Stand-in for hjq XXPermissions (not served by Maven Central): invisible fragment that asks for permissions and reports the answer. */
package com.hjq.permissions;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 0x5A5A;

    private List<String> permissions;
    private OnPermissionCallback callback;

    static void request(FragmentActivity activity, List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (permissions == null || callback == null) {
            finish();
            return;
        }
        // On Android 11 and later, when all-files access is missing, this stub opens only that
        // settings screen and does not ask for the other listed permissions, so any of them not
        // yet granted are reported denied on return; XXPermissions goes on to ask for the ordinary
        // permissions after the special one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && permissions.contains(XXPermissions.MANAGE_EXTERNAL_STORAGE)
                && !XXPermissions.isGranted(requireContext(), XXPermissions.MANAGE_EXTERNAL_STORAGE)) {
            Uri uri = Uri.parse("package:" + requireContext().getPackageName());
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri), REQUEST_CODE);
            return;
        }
        List<String> asked = new ArrayList<>();
        for (String permission : permissions) {
            if (XXPermissions.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                asked.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
                asked.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                asked.add(permission);
            }
        }
        requestPermissions(asked.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            report();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            report();
        }
    }

    private void report() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (XXPermissions.isGranted(requireContext(), permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        boolean never = false;
        for (String permission : denied) {
            if (!XXPermissions.MANAGE_EXTERNAL_STORAGE.equals(permission)
                    && !shouldShowRequestPermissionRationale(permission)) {
                never = true;
            }
        }
        OnPermissionCallback target = callback;
        finish();
        if (!granted.isEmpty()) {
            target.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            target.onDenied(denied, never);
        }
    }

    private void finish() {
        callback = null;
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}

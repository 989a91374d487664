/*
 * Implements the denial half of an XXPermissions callback and leaves the grant callback to
 * subclasses. If a permission is permanently denied, it shows a dialog on the top activity; it
 * names the denied permission groups, and its confirm button opens the permission settings screen.
 * Otherwise only a toast is shown. buildDeniedMessage maps each permission string to a localized
 * group label, removes duplicates while keeping first-seen order, and joins the labels with "、".
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.elveria.sheshu.R;

import app.manager.ActivityStack;
import app.widget.dialog.CommonDialog;

import com.hjq.base.BaseDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *  权限拒绝处理器
 */
public abstract class PermissionDeniedHandler implements OnPermissionCallback {

    @Override
    public void onDenied(List<String> deniedList, boolean never) {

        // never is true when the user has permanently refused, so asking again cannot succeed and
        // only the settings screen is left.
        if (never) {
            showDeniedDialog(deniedList);
        } else {
            // 权限未被永久拒绝，仅提示授予失败
            if (deniedList.size() == 1 && "android.permission.ACCESS_BACKGROUND_LOCATION".equals(deniedList.get(0))) {
                ToastUtils.show(R.string.common_permission_fail_4);
            } else {
                ToastUtils.show(R.string.common_permission_fail_1);
            }
        }
    }

    public void showDeniedDialog(List<String> deniedList) {
        // The dialog needs a live activity, so the current top one is taken from ActivityStack.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // Without a usable activity the method returns and shows neither a dialog nor a toast.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // 使用通用对话框提示用户前往设置页面开启权限
        new CommonDialog.Builder(activity)
                .setTitle(R.string.common_permission_alert)
                .setMessage(buildDeniedMessage(activity, deniedList))
                .setConfirm(R.string.common_permission_goto)
                .setCancel(null)
                .setCancelable(false)
                .setListener(dialog -> openSettings(activity, deniedList, dialog))
                .show();
    }

    /**
     * Opens the XXPermissions settings screen for the denied permissions.
     */
    public static void openSettings(final Activity activity, final List<String> deniedList, BaseDialog dialog) {
        XXPermissions.startPermissionActivity(activity, deniedList);
    }


    /**
     * A null or empty list returns the generic fail_2 text.
     */
    public String buildDeniedMessage(Context context, List<String> deniedList) {
        if (deniedList == null || deniedList.isEmpty()) {
            return context.getString(R.string.common_permission_fail_2);
        }

        List<String> labelList = new ArrayList<>();
        for (String permission : deniedList) {
            String label;
            switch (permission) {
                case "android.permission.READ_PHONE_STATE":
                case "android.permission.CALL_PHONE":
                case "android.permission.USE_SIP":
                case "android.permission.ANSWER_PHONE_CALLS":
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                case "android.permission.READ_PHONE_NUMBERS":
                    label = context.getString(R.string.common_permission_phone);
                    break;
                case "android.permission.READ_CALL_LOG":
                case "android.permission.WRITE_CALL_LOG":
                case "android.permission.PROCESS_OUTGOING_CALLS":
                    // On Android Q and later, call-log permissions get their own label; on earlier
                    // versions they share the phone label.
                    int callLogLabelId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            ? R.string.common_permission_call_log
                            : R.string.common_permission_phone;
                    label = context.getString(callLogLabelId);
                    break;
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.ACCESS_BACKGROUND_LOCATION":
                    // Each location entry checks the whole list. For example, [BACKGROUND] alone
                    // gives the background label, while [FINE, BACKGROUND] gives the general
                    // location label twice, which the duplicate check below reduces to one.
                    label = deniedList.contains("android.permission.ACCESS_FINE_LOCATION")
                            || deniedList.contains("android.permission.ACCESS_COARSE_LOCATION")
                            ? context.getString(R.string.common_permission_location)
                            : context.getString(R.string.common_permission_location_background);
                    break;
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                case "android.permission.MANAGE_EXTERNAL_STORAGE":
                    label = context.getString(R.string.common_permission_storage);
                    break;
                case "android.permission.BODY_SENSORS":
                    label = context.getString(R.string.common_permission_sensors);
                    break;
                case "android.permission.SEND_SMS":
                case "android.permission.RECEIVE_SMS":
                case "android.permission.READ_SMS":
                case "android.permission.RECEIVE_MMS":
                case "android.permission.RECEIVE_WAP_PUSH":
                    label = context.getString(R.string.common_permission_sms);
                    break;
                case "android.permission.GET_ACCOUNTS":
                case "android.permission.READ_CONTACTS":
                case "android.permission.WRITE_CONTACTS":
                    label = context.getString(R.string.common_permission_contacts);
                    break;
                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR":
                    label = context.getString(R.string.common_permission_calendar);
                    break;
                case "android.permission.CAMERA":
                    label = context.getString(R.string.common_permission_camera);
                    break;
                case "android.permission.REQUEST_INSTALL_PACKAGES":
                    label = context.getString(R.string.common_permission_install);
                    break;
                case "android.permission.NOTIFICATION_SERVICE":
                    label = context.getString(R.string.common_permission_notification);
                    break;
                case "android.permission.SYSTEM_ALERT_WINDOW":
                    label = context.getString(R.string.common_permission_window);
                    break;
                case "android.permission.WRITE_SETTINGS":
                    label = context.getString(R.string.common_permission_setting);
                    break;
                case "android.permission.ACTIVITY_RECOGNITION":
                    label = context.getString(R.string.common_permission_activity_recognition);
                    break;
                default:
                    // Permissions not listed above are skipped before the duplicate check, so they
                    // add no label.
                    continue;
            }
            // Removes duplicate labels: READ_PHONE_STATE plus CALL_PHONE produce the phone label
            // once.
            if (!labelList.contains(label)) {
                labelList.add(label);
            }
        }

        if (!labelList.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (String item : labelList) {
                // The separator goes only between labels, never before the first one.
                if (builder.length() == 0) {
                    builder.append(item);
                } else {
                    builder.append("、").append(item);
                }
            }
            // A space is added after the joined labels before they fill fail_3; for example,
            // camera plus storage give "camera、storage ".
            return context.getString(R.string.common_permission_fail_3, builder.append(" ").toString());
        }

        // Reached when every denied permission was unknown, so the label list stayed empty.
        return context.getString(R.string.common_permission_fail_2);
    }
}

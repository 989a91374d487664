package com.elveria.sheshu.aop;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.hjq.permissions.XXPermissions;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

import java.util.Arrays;
import java.util.List;

import app.common.PermissionDeniedHandler;
import app.manager.ActivityStack;
import d.e.a.annotation.Permissions;
import timber.log.Timber;

/**
 * Around advice of {@link Permissions}: the annotated method runs only once every permission the
 * annotation names is granted. Missing ones are asked for first; a denial is answered by
 * PermissionDeniedHandler (a toast, or the way to the settings when the user said "never"). The code
 * is woven by hand: the caller builds the join point and calls {@link #aroundJoinPoint}.
 */
public final class PermissionsAspect {

    private static final PermissionsAspect INSTANCE = new PermissionsAspect();

    private PermissionsAspect() {
    }

    public static PermissionsAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * Proceeds at once when the permissions are already granted (or none are named), else after the
     * user granted all of them, and not at all otherwise. The request goes through the activity of
     * the join point's object (an activity, or a fragment's host), else the top activity.
     */
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, Permissions permissions) {
        String[] wanted = permissions != null ? permissions.value() : new String[0];
        if (wanted.length == 0) {
            proceed(joinPoint);
            return;
        }
        Activity activity = findActivity(joinPoint);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Timber.e("No activity to ask for %s, %s is skipped", Arrays.toString(wanted), joinPoint.getSignature());
            return;
        }
        XXPermissions request = XXPermissions.with(activity);
        for (String permission : wanted) {
            request.permission(permission);
        }
        request.request(new PermissionDeniedHandler() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                if (all) {
                    proceed(joinPoint);
                }
            }
        });
    }

    private static Activity findActivity(JoinPoint joinPoint) {
        Object owner = joinPoint.getThis();
        if (owner instanceof Activity) {
            return (Activity) owner;
        }
        if (owner instanceof Fragment && ((Fragment) owner).getActivity() != null) {
            return ((Fragment) owner).getActivity();
        }
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof Activity) {
                return (Activity) arg;
            }
        }
        return ActivityStack.getInstance().getTopActivity();
    }

    /** Runs the method; what it throws passes on (a checked throwable wrapped). */
    private static void proceed(ProceedingJoinPoint joinPoint) {
        try {
            joinPoint.proceed();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }
}

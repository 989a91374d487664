package app.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, oldest first, kept by watching the activity lifecycle of the
 * Application it is {@link #init initialised} with.
 */
public final class ActivityStack implements Application.ActivityLifecycleCallbacks {

    private static volatile ActivityStack instance;

    private final List<Activity> activities = new ArrayList<>();
    private Application application;
    private Activity resumedActivity;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    /** Starts watching the application's activities; a second call with the same application does nothing. */
    public void init(Application application) {
        if (this.application == application) {
            return;
        }
        if (this.application != null) {
            this.application.unregisterActivityLifecycleCallbacks(this);
        }
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public Application getApplication() {
        return application;
    }

    /** The newest open activity that is not finishing, or null. */
    public Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /** The activity in the foreground, or null while none is. */
    public Activity getResumedActivity() {
        return resumedActivity;
    }

    public boolean isForeground() {
        return resumedActivity != null;
    }

    /** Finishes every open activity. */
    public void finishAllActivities() {
        finishAllActivities(new Class[0]);
    }

    public void finishAll() {
        finishAllActivities();
    }

    /** Finishes every open activity except those of the given classes. */
    @SafeVarargs
    public final void finishAllActivities(Class<? extends Activity>... keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            boolean kept = false;
            for (Class<? extends Activity> clazz : keep) {
                if (activity.getClass() == clazz) {
                    kept = true;
                    break;
                }
            }
            if (!kept && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Finishes the open activities of the given class. */
    public void finishActivity(Class<? extends Activity> clazz) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == clazz && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = activity;
        // The resumed activity is the top one.
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }
}

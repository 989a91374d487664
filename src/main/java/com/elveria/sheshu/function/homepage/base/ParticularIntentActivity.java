package com.elveria.sheshu.function.homepage.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;

import java.lang.reflect.Method;

import timber.log.Timber;

/**
 * The router's host screen: shows the page (a fragment) a {@link WidgetEvent} opens. The page is
 * the fragment class named in the intent extra "class" (the router puts it there), else the one
 * the router's WidgetFactory builds for the event's code. The page gets the event (its code,
 * arguments and typed data) before it is shown, and the event's arguments as its arguments.
 *
 * The router and the pages are reached by class name: they are built on this screen, so this
 * class cannot name them.
 */
public class ParticularIntentActivity extends AppActivity<ViewDataBinding> {

    public static final String EXTRA_EVENT = "event";
    public static final String EXTRA_CLASS = "class";

    private static final String WIDGET_FACTORY = "app.widget.event.WidgetFactory";

    /** The intent that opens the event's page. */
    public static Intent buildIntent(Context context, WidgetEvent event) {
        Intent intent = new Intent(context, ParticularIntentActivity.class);
        intent.putExtra(EXTRA_EVENT, event);
        return intent;
    }

    private WidgetEvent event;

    @Override
    protected int getLayoutId() {
        return R.layout.particular_intent_activity;
    }

    @Override
    protected void initView() {
        event = getIntent().getParcelableExtra(EXTRA_EVENT);
    }

    @Override
    protected void initData() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.findFragmentById(R.id.fl_particular_container) != null) {
            // Restored with its page already in place.
            return;
        }
        Fragment page = createPage();
        if (page == null) {
            Timber.e("no page for %s", event);
            finish();
            return;
        }
        manager.beginTransaction()
                .replace(R.id.fl_particular_container, page, page.getClass().getName())
                .commitNow();
    }

    /** The event this screen was opened with, or null. */
    public WidgetEvent getWidgetEvent() {
        return event;
    }

    /** The page shown, or null before it is added. */
    public Fragment getPage() {
        return getSupportFragmentManager().findFragmentById(R.id.fl_particular_container);
    }

    private Fragment createPage() {
        Fragment page = null;
        String className = getIntent().getStringExtra(EXTRA_CLASS);
        if (!TextUtils.isEmpty(className)) {
            page = instantiate(className);
        }
        if (page == null && event != null) {
            page = createWidget(event);
        }
        if (page == null) {
            return null;
        }
        if (event != null) {
            page.setArguments(event.toBundle());
            giveEvent(page, event);
        }
        return page;
    }

    private static Fragment instantiate(String className) {
        try {
            Object page = Class.forName(className).getDeclaredConstructor().newInstance();
            return page instanceof Fragment ? (Fragment) page : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            Timber.e(e, "cannot create page %s", className);
            return null;
        }
    }

    /** WidgetFactory.getInstance().createWidget(event). */
    private static Fragment createWidget(WidgetEvent event) {
        try {
            Class<?> factoryClass = Class.forName(WIDGET_FACTORY);
            Object companion = factoryClass.getField("Companion").get(null);
            Object factory = companion.getClass().getMethod("getInstance").invoke(companion);
            Object page = factoryClass.getMethod("createWidget", WidgetEvent.class).invoke(factory, event);
            return page instanceof Fragment ? (Fragment) page : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            Timber.e(e, "no router page for %s", event);
            return null;
        }
    }

    /** page.setWidgetEvent(event), for pages that take one. */
    private static void giveEvent(Fragment page, WidgetEvent event) {
        try {
            Method setter = page.getClass().getMethod("setWidgetEvent", WidgetEvent.class);
            setter.invoke(page, event);
        } catch (NoSuchMethodException e) {
            // A page without the setter reads its arguments only.
        } catch (ReflectiveOperationException | RuntimeException e) {
            Timber.e(e, "cannot give %s to %s", event, page);
        }
    }
}

package app.map.common.page;

import android.content.Context;

import app.widget.event.WidgetEventFactory;

/**
 * Opens one of the router's pages by its code (the codes of app.widget.event.WidgetFactory, e.g.
 * 27 = create a group) through {@link WidgetEventFactory}.
 */
public final class PageNavigator {

    private PageNavigator() {
    }

    public static final class Builder {

        private final WidgetEventFactory.Builder router;

        public Builder(Context context) {
            router = new WidgetEventFactory.Builder(context);
        }

        /** The router code of the page to open. */
        public Builder setPage(int code) {
            router.withItemCodeNumber(code);
            return this;
        }

        public void open() {
            router.open();
        }
    }
}

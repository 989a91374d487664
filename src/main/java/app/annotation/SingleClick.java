package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a click handler that should ignore a repeated tap within {@link #value()} milliseconds of
 * the previous one. The check is made where the handler is woven or wrapped; without that, the
 * handler runs on every tap. {@link app.util.ClickUtils#setThrottleClick} applies the same rule
 * to a single view.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {

    /** Minimum time between two accepted taps, in milliseconds. */
    long value() default 1000;
}

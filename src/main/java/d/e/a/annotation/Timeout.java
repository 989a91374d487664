/*
 * Declares a runtime-retained method annotation holding a long value that defaults to 1000.
 */
package d.e.a.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Timeout {
    long value() default 1000L;
}

/*
 * Marks methods and constructors for LogAspect to trace and time.
 */
package app.aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @ClassName Log
 * @Description 日志输出功能
 *
 */
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
public @interface Log {

    // Passed to printLog as the tag for both entry and exit messages.
    String value() default "AppLog";
}

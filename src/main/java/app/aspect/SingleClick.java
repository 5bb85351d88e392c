/*
 * Marks methods whose repeated calls SingleClickAspect drops inside a time window.
 */
package app.aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @ClassName SingleClick
 * @Description  判断是否快速点击，如果监听点击事件，避免二次点击
 *
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SingleClick {

    /**
     * Window in milliseconds, compared with differences of System.currentTimeMillis.
     */
    long value() default 1000L;//1秒
}

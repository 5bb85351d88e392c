/*
 * Lists the permissions PermissionAspect must obtain before the annotated method runs.
 */
package app.aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @ClassName Permissions
 * @Description 动态申请权限
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Permissions {
    /**
     * Permission names handed to XXPermissions.
     */
    String[] value();
}

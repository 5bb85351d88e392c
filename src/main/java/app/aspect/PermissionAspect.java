/*
 * Requests the runtime permissions listed in a Permissions annotation through XXPermissions and
 * runs the annotated method only after every one is granted. The advice picks an Activity from the
 * call's arguments, or failing that the top activity. The method then runs later inside the grant
 * callback, not during the original call.
 */
package app.aspect;

import android.app.Activity;

import java.util.List;

import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

/**
 * @ClassName PermissionAspect
 * @Description 动态申请权限
 */
@Aspect
public class PermissionAspect {
    @Pointcut(value = "execution(@app.aspect.Permissions * *(..))")
    public void method(){

    }

    @Around("method() && @annotation(permissions)")
    public void checkPermissions(ProceedingJoinPoint joinPoint, Permissions permissions){
        Activity context = null;
        for (Object object : joinPoint.getArgs()) {
            if (object instanceof Activity) {
                context = (Activity) object;
                break;
            }
        }
        // A finishing or destroyed argument activity is replaced by the top activity from
        // ActivityUtils.
        if(context == null || context.isFinishing() || context.isDestroyed()){
            context = ActivityUtils.getTopActivity();
        }

        // With no usable activity nothing is requested and the method never runs.
        if(context != null && !context.isFinishing() && !context.isDestroyed()){
            //申请权限，全部授予后执行原方法
            requestPermissions(joinPoint, context, permissions.value());
        }
    }

    private void requestPermissions(final ProceedingJoinPoint joinPoint, Activity context, String[] permissions){
        //动态申请权限  传自己要回调的方法
        XXPermissions.with(context)
                .permission(permissions)// 申请权限
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> list, boolean all) {
                        //权限申请成功
                        if (all) {
                            // Runs only when all requested permissions were granted; a partial
                            // grant leaves the method unrun.
                            try {
                                joinPoint.proceed(); //执行原方法
                            } catch (RuntimeException | Error e) {
                                throw e;
                            } catch (Throwable throwable) {
                                // Checked throwables are wrapped because onGranted cannot declare
                                // them; runtime exceptions and errors pass through unchanged.
                                throw new RuntimeException(throwable);
                            }
                        }
                    }
                });
    }
}

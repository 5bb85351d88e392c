/*
 * Runs methods annotated with CheckNet only when the device reports a connected active network,
 * and otherwise returns without calling them. The around advice looks up ConnectivityManager
 * through the application from AppUtils and checks the active NetworkInfo before it proceeds.
 */
package app.aspect;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import app.core.AppUtils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * @ClassName CheckNetAspect
 * @Description 判断网络是否可用
 *
 */
@Aspect
public class CheckNetAspect {
    /**
     * 定义一个切入点
     * 注解获取扩展的地方
     */
    @Pointcut("execution(@app.aspect.CheckNet * *(..))")
    public void method() {
    }

    /**
     * 定义一个切面方法，包裹切入点
     */
    @Around("method() && @annotation(checkNet)")
    public void checkNetwork(ProceedingJoinPoint joinPoint, CheckNet checkNet) throws Throwable {
        // 获取 ConnectivityManager 对象，它是一个系统服务，能访问网络状态
        Application application = AppUtils.getApplication();
        // With no application or no ConnectivityManager the check is skipped and the method still
        // runs.
        if (application != null) {
            ConnectivityManager connectivityManager = ContextCompat.getSystemService(application, ConnectivityManager.class);
            if (connectivityManager != null) {
                // 通过它获取 NetworkInfo 对象，它包含当前网络的各种信息
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // 网络不存在或未连接时不执行原方法
                if (networkInfo == null || !networkInfo.isConnected()) {
                    // Returning here drops the call silently, with no callback or message to the
                    // caller.
                    return;
                }
            }
        }
        // 执行原方法
        joinPoint.proceed();
    }
}

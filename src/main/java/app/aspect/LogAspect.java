/*
 * Wraps methods and constructors marked with Log. It builds an entry message of class, name,
 * arguments and thread, opens a systrace section and times the call. It then builds an exit
 * message with the duration and any return value. Each Trace.beginSection from logBegin is closed
 * once, in logEnd on success or in the catch block when the call throws.
 */
package app.aspect;

import android.os.Looper;
import android.os.Trace;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * @ClassName LogAspect
 * @Description 日志输出功能
 *
 */
//切面
@Aspect
public class LogAspect {
    /** -----------------------------  日志打印 -------------------------- */
    //切入点
    @Pointcut("execution(@app.aspect.Log * *(..))")
    public void method() {
    }

    /**
     * Constructors need their own pointcut, since execution of *.new is matched separately from
     * method execution.
     */
    @Pointcut("execution(@app.aspect.Log *.new(..))")
    public void constructor() {
    }

    @Around("(method() || constructor()) && @annotation(log)")
    public Object logAround(ProceedingJoinPoint joinPoint, Log log) throws Throwable {
        logBegin(joinPoint, log);
        // The start time is taken after logBegin, so building the entry message is not counted in
        // the duration.
        long begin = System.nanoTime();
        //执行函数
        Object result;
        try {
            result = joinPoint.proceed();
        } catch (Throwable throwable) {
            // Closes the section opened in logBegin before rethrowing; no exit message is built
            // for a failed call.
            Trace.endSection();
            throw throwable;
        }
        long end = System.nanoTime();
        // Whole milliseconds, truncated: a call of 1,999,999 ns reports 1.
        long durationInMillis = TimeUnit.NANOSECONDS.toMillis(end - begin);
        logEnd(joinPoint, log, result, durationInMillis);
        return result;
    }

    private void logBegin(ProceedingJoinPoint joinPoint, Log log){
        CodeSignature signature = (CodeSignature)joinPoint.getSignature();
        String className = signature.getDeclaringType().getName();
        String methodName = signature.getName();
        String[] parameterNames = signature.getParameterNames();
        Object[] parameterValues = joinPoint.getArgs();
        StringBuilder builder = buildLogMessage(className, methodName, parameterNames, parameterValues);
        printLog(log.value(), builder.toString());
        Trace.beginSection(builder.substring(2));
    }

    private void logEnd(ProceedingJoinPoint joinPoint, Log log, Object result, long durationMillis){
        // Closes the section first, so building the exit message is not traced inside it.
        Trace.endSection();
        //获取方法签名
        Signature signature = joinPoint.getSignature();
        String className = signature.getDeclaringType().getName();
        String methodName = signature.getName();
        StringBuilder builder = new StringBuilder();
        builder.append(className);
        builder.append(".");
        builder.append(methodName);
        builder.append(" [").append(durationMillis).append("");
        // Constructor join points carry a ConstructorSignature, so they and void methods get no "
        // = result" part.
        if (signature instanceof MethodSignature) {
            Class<?> rtype = ((MethodSignature) signature).getReturnType();
            if (rtype != void.class) {
                builder.append(" = ");
                builder.append(String.valueOf(result));
            }
        }
        printLog(log.value(), builder.toString());
    }

    @NonNull
    private StringBuilder buildLogMessage(String className, String methodName, String[] parameterNames, Object[] parameterValues){
        StringBuilder builder = new StringBuilder();
        builder.append(className);
        builder.append(".");
        builder.append(methodName);
        builder.append('(');
        //拼装方法中的参数
        for (int i = 0; i < parameterValues.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(parameterNames[i]).append('=');
            builder.append(String.valueOf(parameterValues[i]));
        }
        builder.append(')');
        //输出方法运行所在的线程
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Appended only when the current thread's looper is not the main one, so main-thread
            // calls show no thread tag.
            builder.append(" [Thread:\"").append(Thread.currentThread().getName()).append("\"]");
        }
        return builder;
    }

    /**
     * The body is empty, so the built messages are discarded and only the Trace sections have an
     * effect.
     */
    private void printLog(String tag, String message){
        // 不输出日志
    }
}

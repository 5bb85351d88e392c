/*
 * Drops a call to a SingleClick method when the same method with the same argument text ran less
 * than the annotation's window ago. An @Aspect is a single instance by default, so one time and
 * one key are held for all annotated methods. Any call that passes replaces the remembered pair.
 */
package app.aspect;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.CodeSignature;

/**
 * @ClassName SingleClickAspect
 * @Description 判断是否快速点击的切面类
 *
 */
//切面
@Aspect
public class SingleClickAspect {
    //上次点击的时间
    private long lastClickTime;
    //上次点击的方法及参数标识
    private String lastClickKey;
    //定义一个切入点
    //execution  表示要拦截的就是方法
    //切入点
    @Pointcut("execution(@app.aspect.SingleClick * *(..))")
    public void method() {
    }

    //方法里面写入拦截的逻辑  @Around  环绕通知
    @Around("method() && @annotation(singleClick)")
    public void checkSingleClick(ProceedingJoinPoint joinPoint, SingleClick singleClick) throws Throwable{
        CodeSignature methodSignature = (CodeSignature) joinPoint.getSignature();
        //获得类名
        String clazzName = methodSignature.getDeclaringType().getName();
        //获得方法名
        String methodName = methodSignature.getName();
        //定义一个拼接的 StringBuilder，用于构建唯一标识当前点击事件的字符串。
        StringBuilder keyBuilder = new StringBuilder(clazzName + "." + methodName);
        // Arguments enter the key through their string form, so arguments that print alike count
        // as the same click.
        keyBuilder.append("(");
        Object[] args = joinPoint.getArgs();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (i == 0) {
                keyBuilder.append(arg);
            } else {
                keyBuilder.append(", ").append(arg);
            }
        }
        keyBuilder.append(")");

        String key = keyBuilder.toString();
        long timeInMillis = System.currentTimeMillis();
        //两次点击的间隔时长小于设定值，且是同一个方法及参数，视为重复点击
        if (timeInMillis - lastClickTime < singleClick.value() && key.equals(lastClickKey)) {
            //认为是重复点击,不做处理
            return;
        }
        //点击通过，记录点击时间和点击标识
        lastClickTime = timeInMillis;
        // Only passing calls update the time and key; with a 1000 ms window, calls at 0, 600 and
        // 1100 ms run, skip, then run. The key starts null, so the first call always passes.
        lastClickKey = key;
        //执行原方法
        joinPoint.proceed();
    }
}

/*
 * Keeps one process-wide Application in a static field and passes it on to the utilcode Utils
 * helper. getApplication returns the cached value or, when none is set, fetches the running
 * Application from ActivityThread by reflection and stores it through setApplication; init does
 * the same from a Context's application context.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.lang.reflect.InvocationTargetException;

public class AppUtils
{
    @SuppressLint("StaticFieldLeak")
    private static Application application;

    private AppUtils()
    {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Calls currentActivityThread() then getApplication() reflectively. Any failure, including the
     * null check whose exception the last catch prints, ends in the final NullPointerException, so
     * null is never returned.
     */
    private static Application createApplication()
    {
        try
        {
            final Class<?> cls = Class.forName("android.app.ActivityThread");

            // 获取ActivityThread实例
            final Object activityThread = cls.getMethod("currentActivityThread").invoke(null);

            // 通过ActivityThread实例获取 Application 实例
            final Object application = cls.getMethod("getApplication").invoke(activityThread);

            if (application == null)
            {
                throw new NullPointerException("u should init first");
            }
            return (Application) application;
        }

        catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        }

        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }

        catch (InvocationTargetException e)
        {
            e.printStackTrace();
        }

        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }

        throw new NullPointerException("u should init first");
    }

    public static Application getApplication()
    {
        // 如果已经初始化,直接返回application实例
        if (application != null)
        {
            return application;
        }

        // 为application变量赋值
        final Application app = createApplication();
        setApplication(app);

        return app;
    }

    /**
     * A stored instance is replaced only by a non-null app of another runtime class; one of the
     * same class keeps the first. With nothing stored and a null app, reflection fills the field.
     */
    public static void setApplication(Application app)
    {
        if (application == null)
        {
            if (app == null)
            {
                application = createApplication();
            } else
            {
                application = app;
            }
        } else if (app != null)
        {
            if (app.getClass() != application.getClass())
            {
                application = app;
            }
        }

        initUtils(app);
    }

    public static void init(Context context)
    {
        if (context == null)
        {
            setApplication(createApplication());
            return;
        }

        // Throws ClassCastException if the application context is not an Application.
        setApplication((Application) context.getApplicationContext());
    }

    private static void initUtils(Application app)
    {
        Utils.init(app);
    }
}

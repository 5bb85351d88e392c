package app.core;

/**
 * Build-time constants; DEBUG is false and BUILD_TYPE is release here.
 */
public final class BuildConfig
{
    /**
     * 是否处于开发调试状态
     */
    public static final boolean DEBUG = false;
    /**
     * 包名
     */
    public static final String APPLICATION_ID = "com.example.data.business.base";
    /**
     * 编译类型
     */
    public static final String BUILD_TYPE = "release";
}

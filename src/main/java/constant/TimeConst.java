/*
 * Integer division drops the milliseconds, so 1,700,000,000,999 ms becomes 1,700,000,000 seconds.
 */
package constant;

/**
 * The current time in seconds, as last told by the server (RxSchedulers.handleResult keeps it in
 * step with each response's server_time); the device clock until the first response.
 */
public class TimeConst {
    public static long currentTime = System.currentTimeMillis() / 1000;
}

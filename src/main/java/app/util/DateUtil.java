/*
 * Formats and parses dates with SimpleDateFormat in the default time zone and locale, builds
 * clock-style durations and compares days. Each method makes its own formatter, so none is shared
 * between threads. parseDate and parseDateTime return 0 and print the stack trace when the text
 * does not match.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * 格式化时间戳（秒）
     */
    public static String formatTimestampMinute(String timeStr) {
        // Any failure, including a non-numeric string, leaves the result empty; the input is in
        // seconds, so "60" becomes 60000 ms.
        String resultTime = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            long time = Long.parseLong(timeStr);
            resultTime = sdf.format(time * 1000L);
        } catch (Exception e) {
        }
        return resultTime;
    }

    /**
     * 判断是否是同一天
     */
    public static boolean isSameDay(String time1, String time2) {
        try {
            Calendar pre = Calendar.getInstance();
            Calendar predate = Calendar.getInstance();

            // Both formats put two spaces between date and time; each string is parsed by the same
            // format that made it, so the spacing does not matter.
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");

            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");

            // The strings are epoch milliseconds; a non-numeric one throws here and the method
            // returns false.
            Long timestampLong1 = new Long(time1);
            Long timestampLong2 = new Long(time2);

            // Formatting and parsing back drops the milliseconds, which does not change the
            // calendar day.
            String d1 = sdf1.format(timestampLong1);
            String d2 = sdf2.format(timestampLong2);

            java.util.Date date1 = sdf1.parse(d1);
            java.util.Date date2 = sdf2.parse(d2);

            pre.setTime(date1);
            predate.setTime(date2);
            // Days are compared in the default time zone, so two instants can share a day in one
            // zone and not in another.
            if (isSameCalendarDay(pre, predate)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isSameCalendarDay(Calendar cal1, Calendar cal2) {
        if (null == cal1) {
            return false;
        }
        if (null == cal2) {
            return false;
        }
        // Era, year and day of year together identify one calendar day.
        return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Renders a count of seconds as mm:ss, or hh:mm:ss when at least one hour; 3725 gives 01:02:05
     * and 125 gives 02:05.
     */
    public static String formatDuration(int duration) {
        int minute = (duration % 3600) / 60;
        int hour = duration / 3600;
        int second = duration % 60;
        StringBuilder formatter = new StringBuilder();
        String hourStr;

        // Hours above 99 print all their digits, as 360000 seconds gives 100:00:00.
        if (hour < 10) {
            formatter.append("0").append(hour);
        } else {
            formatter.append(hour).append("");
        }
        hourStr = formatter.toString();

        formatter = new StringBuilder();
        String minStr;
        if (minute < 10) {
            formatter.append("0").append(minute);
        } else {
            formatter.append(minute).append("");
        }
        minStr = formatter.toString();

        String secondStr;
        if (second < 10) {
            secondStr = "0" + second;
        } else {
            secondStr = "" + second;
        }
        if (hour == 0) {
            return minStr + ":" + secondStr;
        } else {
            return hourStr + ":" + minStr + ":" + secondStr;
        }
    }

    public static String formatDateTime(long timeMills) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(timeMills));
    }

    public static String formatTimeOnly(long timeMills) {

        SimpleDateFormat sdf = new SimpleDateFormat("");
        return sdf.format(new Date(timeMills));
    }

    public static String formatMinute(long timeMills) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(new Date(timeMills));
    }

    public static String formatDate(long timeMills) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(timeMills));
    }

    public static String formatTimeShort(long timeMills) {

        SimpleDateFormat sdf = new SimpleDateFormat("");
        return sdf.format(new Date(timeMills));
    }

    public static String formatMonth(long timeMills) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(new Date(timeMills));
    }


    public static String formatTimeAlt(long timeMills) {
        SimpleDateFormat sdf = new SimpleDateFormat("");
        return sdf.format(new Date(timeMills));
    }


    public static String formatTimeAltTwo(long timeMills) {
        SimpleDateFormat sdf = new SimpleDateFormat("");
        return sdf.format(new Date(timeMills));
    }


    public static String formatTimeAltThree(long timeMills) {
        SimpleDateFormat sdf = new SimpleDateFormat("");
        return sdf.format(new Date(timeMills));
    }

    /**
     * Integer division truncates, so 1999 ms gives 1; the cast to int wraps for values above about
     * 68 years of seconds.
     */
    public static int toSeconds(long millis) {
        return (int) (millis / 1000);
    }

    public static long parseDate(String dateStr) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // 0 doubles as the result for failure, the same value as the epoch instant.
        long date = 0;

        try {
            // DateFormat.parse needs only a matching prefix, so trailing text after the date is
            // ignored.
            date = sdf.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    public static long parseDateTime(String dateStr) {

        // Same as parseDate, but the text must also carry hours, minutes and seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long date = 0;

        try {
            date = sdf.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    public static long parseTime(String dateStr) {

        SimpleDateFormat sdf = new SimpleDateFormat("");
        long date = 0;

        try {
            date = sdf.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }
}

/*
 * Date and time helpers built on Calendar and SimpleDateFormat, using the device's default time
 * zone and locale. They cover formatting of dates and millisecond values by pattern, day and hour
 * arithmetic, calendar field lookups, and text forms for durations and countdowns. Each formatting
 * or parsing method builds its own SimpleDateFormat rather than sharing one.
 */
package ui.insets;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtils
{
    /**
     * Set in the static block to the same pattern as SDF_YYYYMMDDHHMMSS, but not final, so any
     * code can replace it.
     */
    public static String DATE_PATTERN;
    /** Hours and minutes, as on the sleep chart's marker. */
    public static final String PATTEN_HF = "HH:mm";
    private static final SimpleDateFormat SDF_YYYYMMDDHHMMSS;
    
    static {
        SDF_YYYYMMDDHHMMSS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateUtils.DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
    }
    
    /**
     * Pattern letters follow SimpleDateFormat; an invalid pattern throws IllegalArgumentException.
     */
    public static String formatDate(final Date date, final String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * The day key that step rows are stored under, such as 2024-03-05.
     */
    public static String formatDate(final Date date) {
        return formatDate(date, "yyyy-MM-dd");
    }
    
    /**
     * Whole days from time to otherTime, negative when otherTime is earlier; division truncates
     * toward zero, so 36 hours gives 1 and -36 hours gives -1. Any exception, including a count
     * outside int range that makes parseInt throw, is printed and gives 0.
     */
    public static int daysBetween(final Date time, final Date otherTime) {
        try {
            final Calendar instance = Calendar.getInstance();
            instance.setTime(time);
            final long timeInMillis = instance.getTimeInMillis();
            instance.setTime(otherTime);
            return Integer.parseInt(String.valueOf((instance.getTimeInMillis() - timeInMillis) / 86400000L));
        }
        catch (final Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }
    
    /**
     * Calendar field 7 numbers Sunday 1 to Saturday 7; this maps to Monday 1 through Sunday 7, so
     * Monday 2 becomes 1 and Sunday 1 becomes 7.
     */
    public static int getDayOfWeek(final long time) {
        final Calendar instance = Calendar.getInstance();
        instance.setTime(new Date(time));
        final int value = instance.get(7);
        if (value != 1) {
            return value - 1;
        }
        return 7;
    }
    
    /**
     * min is always 4, so only Day, H, M and S are used and a remainder below one second is
     * dropped. Zero units are skipped: 90061000 gives 1Day1H1M1S, 3600000 gives 1H, and 0 gives
     * 0S. A nonzero value under one second gives an empty string, or "-" when it is negative.
     */
    public static String formatDuration(final long millis) {
        final int min = Math.min(4, 5);
        final String[] units = { "Day", "H", "M", "S", "MS" };
        if (millis == 0L) {
            return "0" + units[min - 1];
        }
        final StringBuilder sb = new StringBuilder();
        long absoluteMillis = millis;
        if (millis < 0L) {
            sb.append("-");
            absoluteMillis = -millis;
        }
        final int[] unitMillis = { 86400000, 3600000, 60000, 1000, 1 };
        long remaining = absoluteMillis;
        for (int i = 0; i < min; ++i) {
            if (remaining >= unitMillis[i]) {
                final long count = remaining / unitMillis[i];
                remaining -= unitMillis[i] * count;
                sb.append(count).append(units[i]);
            }
        }
        return sb.toString();
    }
    
    public static int getHourOfDayFromMillis(final long timeInMillis) {
        return getHourOfDay(new Date(timeInMillis));
    }
    
    /**
     * Field 11 is HOUR_OF_DAY, from 0 to 23.
     */
    public static int getHourOfDay(final Date time) {
        final Calendar instance = Calendar.getInstance();
        instance.setTime(time);
        return instance.get(11);
    }
    
    /**
     * Sets the hour on the same calendar day and zeroes minutes, seconds and milliseconds;
     * 15:42:10 with hour 9 gives 09:00:00 that day. An hour outside 0 to 23 rolls into a
     * neighbouring day under Calendar's lenient default.
     */
    public static long startOfHour(final long timeInMillis, final int hour) {
        final Calendar instance = Calendar.getInstance();
        instance.setTime(new Date(timeInMillis));
        instance.set(11, hour);
        instance.set(13, 0);
        instance.set(12, 0);
        instance.set(14, 0);
        return instance.getTimeInMillis();
    }
    
    /**
     * Midnight at the start of the given moment's day; unboxing a null Long throws
     * NullPointerException.
     */
    public static long startOfDay(final Long timeInMillis) {
        final Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timeInMillis);
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return instance.getTimeInMillis();
    }
    
    /**
     * Field 4 is WEEK_OF_MONTH, which depends on the locale's first day of the week.
     */
    public static int getWeekOfMonth(final long time) {
        final Calendar instance = Calendar.getInstance();
        instance.setTime(new Date(time));
        return instance.get(4);
    }
    
    public static int getYear(final long time) {
        final Date date = new Date(time);
        final Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        return instance.get(1);
    }
    
    /**
     * Compares era (0), year (1) and day of year (6), each taken in the default time zone.
     */
    public static boolean isSameDay(final long time, final long otherTime) {
        final Date date = new Date(time);
        final Date otherDate = new Date(otherTime);
        final Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        final Calendar otherInstance = Calendar.getInstance();
        otherInstance.setTime(otherDate);
        return instance.get(0) == otherInstance.get(0) && instance.get(1) == otherInstance.get(1) && instance.get(6) == otherInstance.get(6);
    }
    
    /**
     * Midnight today is built from the current time; the range is [midnight, midnight + 24h), so
     * the end is excluded.
     */
    public static boolean isToday(final long time) {
        final Calendar instance = Calendar.getInstance();
        instance.set(11, 0);
        instance.set(13, 0);
        instance.set(12, 0);
        instance.set(14, 0);
        final long timeInMillis = instance.getTimeInMillis();
        return time >= timeInMillis && time < timeInMillis + 86400000L;
    }
    
    /**
     * Minutes are not wrapped into hours, so 3725000 gives 62:05; milliseconds below a second are
     * dropped by integer division.
     */
    public static String formatClock(final long millis) {
        final long totalSeconds = millis / 1000L;
        final long minutes = totalSeconds / 60L;
        final long seconds = totalSeconds % 60L;
        final StringBuilder sb = new StringBuilder();
        Object minutesText;
        if (minutes < 10L) {
            minutesText = "0" + minutes;
        }
        else {
            minutesText = minutes;
        }
        final StringBuilder append = sb.append(minutesText).append(":");
        Object secondsText;
        if (seconds < 10L) {
            secondsText = "0" + seconds;
        }
        else {
            secondsText = seconds;
        }
        return append.append(secondsText).toString();
    }
    
    /**
     * Same as formatDate(date, pattern), but takes an epoch-millisecond value.
     */
    public static String formatMillis(final long date, final String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(date));
    }
    
    /**
     * Takes seconds, not milliseconds; days appear only when there is at least one, so 90061 gives
     * "1 01:01:01" and 3661 gives "01:01:01".
     */
    public static String formatElapsed(final long totalSeconds) {
        final long days = totalSeconds / 86400L;
        final long dayRemainder = totalSeconds % 86400L;
        final long hours = dayRemainder / 3600L;
        final long hourRemainder = dayRemainder % 3600L;
        final long minutes = hourRemainder / 60L;
        final long seconds = hourRemainder % 60L;
        if (0L < days) {
            return days + " " + String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
        }
        return String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
    }
    
    /**
     * Midnight of the parsed day in the default zone, or -1 when the text does not parse.
     */
    public static long parseDate(final String source) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(source).getTime();
        }
        catch (final ParseException ex) {
            ex.printStackTrace();
            return -1L;
        }
    }
    
    /**
     * Gives the same text as formatDate(date).
     */
    public static String formatDay(final Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}

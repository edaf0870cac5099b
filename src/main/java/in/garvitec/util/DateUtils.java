package in.garvitec.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date parsing and formatting helpers, reached through Utils (its subclass) or directly. Text is
 * read and written in the default locale, which TWRApplication sets to the app language.
 */
public class DateUtils {

    /**
     * Reads a backend date in UTC, the zone of its ISO timestamps such as
     * "2024-05-01T09:30:00.000Z". Returns null when the text does not match the pattern.
     */
    public static Date parseDateTimeFromFormat(String date, String format) {
        return parseDateTimeFromFormat(date, format, false);
    }

    /**
     * useLocalTimeZone true reads the text as a wall-clock date of this device, e.g. a gallery day
     * "01/05/2024" that is shown again with parseDateTimeFromFormat(long, String).
     */
    public static Date parseDateTimeFromFormat(String date, String format, boolean useLocalTimeZone) {
        return parseDateTimeFromFormat(date, format, useLocalTimeZone, true);
    }

    /**
     * lenient false accepts only text that fits the pattern exactly: "31/02/2024" or "2024-01-01"
     * against dd/MM/yyyy give null.
     */
    public static Date parseDateTimeFromFormat(String date, String format, boolean useLocalTimeZone, boolean lenient) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        dateFormat.setLenient(lenient);
        if (!useLocalTimeZone) {
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        try {
            return dateFormat.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Formats epoch milliseconds in the device zone. For example 0 with "dd/MM/yyyy" in Rome gives
     * "01/01/1970".
     */
    public static String parseDateTimeFromFormat(long millis, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(millis));
    }

    public static Date parseDateTimeFromMillis(long millis) {
        return new Date(millis);
    }

    /**
     * Returns an empty string for a null date.
     */
    public static String parseDateWithFormat(Date date, String format) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /**
     * True when the date falls on the current calendar day of the device.
     */
    public static boolean isToday(Date date) {
        return date != null && isSameDay(date, new Date());
    }

    /**
     * True when first is on a later calendar day than second; the time of day is ignored.
     */
    public static boolean isAfterDay(Date first, Date second) {
        Calendar firstDay = startOfDay(first);
        Calendar secondDay = startOfDay(second);
        return firstDay.after(secondDay);
    }

    private static boolean isSameDay(Date first, Date second) {
        return startOfDay(first).equals(startOfDay(second));
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}

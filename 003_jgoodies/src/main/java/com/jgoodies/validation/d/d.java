package com.jgoodies.validation.d;

import java.util.Calendar;
import java.util.Date;

/**
 * Checks of single values: blank texts, text lengths and dates
 * relative to today.
 */
public final class d {

    private d() {
        // Only static members.
    }


    /**
     * Checks whether the text is <code>null</code> or holds only whitespace.
     */
    public static boolean a(String text) {
        // trim drops leading and trailing characters up to the space, so "" and " \t" both count
        // as blank.
        return text == null || text.trim().length() == 0;
    }

    /**
     * Checks whether the text is not <code>null</code> and its length
     * lies between the given bounds, both included.
     */
    public static boolean a(String text, int minLength, int maxLength) {
        // Example: "abc" passes 1 to 3 but not 4 to 10; a minLength above maxLength passes
        // nothing.
        return text != null && text.length() >= minLength && text.length() <= maxLength;
    }

    /**
     * Checks whether the date is today.
     */
    public static boolean a(Date date) {
        return isDayFromToday(date, 0);
    }

    /**
     * Checks whether the date is yesterday.
     */
    public static boolean b(Date date) {
        return isDayFromToday(date, -1);
    }

    /**
     * Checks whether the date is tomorrow.
     */
    public static boolean c(Date date) {
        return isDayFromToday(date, 1);
    }

    /**
     * Returns the start of the day that lies the given number of days
     * from today; negative numbers go back.
     */
    public static Date a(int days) {
        Calendar calendar = startOfToday();
        // Rolls over months and years: -1 on January 1 gives December 31 of the year before.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }


    /**
     * The date must not be null. Only year and day of year are compared, in the default time zone,
     * so the time of day does not matter.
     */
    private static boolean isDayFromToday(Date date, int days) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar other = startOfToday();
        other.add(Calendar.DAY_OF_MONTH, days);
        return day.get(Calendar.YEAR) == other.get(Calendar.YEAR)
            && day.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Midnight at the start of today in the default time zone.
     */
    private static Calendar startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

}

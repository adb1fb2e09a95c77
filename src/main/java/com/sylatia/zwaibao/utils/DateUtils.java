/*
 * Converts between strings and dates with the patterns yyyy-MM-dd and yyyy-MM-dd HH:mm:ss in the
 * default time zone, and builds short relative labels from a date-time string. The parse helpers
 * print the stack trace and return null, or 0 seconds, when a string does not match. Both relative
 * formatters cut the time from the given moment and from now, count whole days between the two
 * midnights, and pick the label from that count: 0 days, 1 day, 2 to 6 days, or older.
 */
package com.sylatia.zwaibao.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public static Date parseDate(String date) {
        // A new formatter is made on each call because SimpleDateFormat keeps mutable state and
        // should not be shared between threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            // parse reads only a leading match and ignores what follows, so a full date-time
            // string gives midnight of its day; text that does not match gives null.
            d = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    public static Date parseDateTime(String date) {
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    public static String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public static String formatDateTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    public static long parseDateTimeToSeconds(String date) {
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        long seconds = 0;
        try {
            // Seconds are the epoch milliseconds divided by 1000 and truncated; a string that does
            // not match gives 0.
            seconds = format.parse(date).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return seconds;
    }

    public static long toUnixSeconds(Date dateTime) {
        // Integer division drops the milliseconds, e.g. 1500 ms gives 1.
        return dateTime.getTime() / 1000;
    }

    public static boolean isToday(String dateTime) {
        if (dateTime == null)
            return false;
        // Now is formatted with the full pattern and read back with the date-only pattern, so both
        // sides are midnight of their days and equals compares calendar days.
        return parseDate(dateTime).equals(parseDate(formatDateTime(new Date())));
    }

    public static boolean isOverdue(String dateTime) {

        return false;
    }

    /**
     * 用于计算不带时间的日期
     */
    public static String formatRelativeTime(String date) {
        // The input must match yyyy-MM-dd HH:mm:ss.
        Date d = parseDateTime(date);
        String dateNoTime = formatDate(d);
        // Both values are seconds at local midnight, so times within the same day count as equal.
        long dateNoTimeMillis = parseDate(dateNoTime).getTime() / 1000;
        long now = parseDate(formatDate(new Date())).getTime() / 1000;
        // A day after today gets no label and returns null.
        if (dateNoTimeMillis > now)
            return null;
        // Example: a time two days ago at 23:59 with now at 08:00 gives midnights 172800 s apart,
        // and 172800 / 3600 / 24 is 2.
        int howManyDays = (int) (now - dateNoTimeMillis) / 3600 / 24;
        if (howManyDays == 0) {
            //显示时间
            return new SimpleDateFormat("HH:mm").format(parseDateTime(date));
        }
        if (howManyDays == 1) {
            // Exactly one day back shows the word for yesterday.
            return "昨天";
        }
        if (howManyDays >= 2 && howManyDays < 7) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parseDateTime(date));
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and the cases map it to the
            // Chinese weekday names.
            int dayw = calendar.get(Calendar.DAY_OF_WEEK);

            String weekDay = "";
            switch (dayw) {
                case 1: {
                    weekDay = "星期日";
                }
                break;
                case 2: {
                    weekDay = "星期一";
                }
                break;
                case 3: {
                    weekDay = "星期二";
                }
                break;
                case 4: {
                    weekDay = "星期三";
                }
                break;
                case 5: {
                    weekDay = "星期四";
                }
                break;
                case 6: {
                    weekDay = "星期五";
                }
                break;
                case 7: {
                    weekDay = "星期六";
                }
                break;
                default: {

                }
                break;
            }

            return weekDay;
        }
        // Seven or more days back shows the date with a two-digit year.
        return new SimpleDateFormat("yy/MM/dd").format(parseDateTime(date));
    }

    /**
     * 用于计算带时间的日期
     */
    public static String formatRelativeTimeWithClock(String date, boolean has_week) {
        // Counts days the same way as formatRelativeTime; has_week adds the HH:mm clock to the
        // yesterday label, the weekday label and the date for older entries, while today always
        // shows just the clock.
        Date d = parseDateTime(date);
        String dateNoTime = formatDate(d);
        long dateNoTimeMillis = parseDate(dateNoTime).getTime() / 1000;
        long now = parseDate(formatDate(new Date())).getTime() / 1000;
        if (dateNoTimeMillis > now)
            return null;
        // The clock is formatted once up front because today and every branch with has_week set
        // use it.
        String clock = new SimpleDateFormat("HH:mm").format(parseDateTime(date));
        int howManyDays = (int) (now - dateNoTimeMillis) / 3600 / 24;
        if (howManyDays == 0) {
            //显示时间
            return clock;
        }
        if (howManyDays == 1) {
            if (has_week) {
                return "昨天" + clock;
            } else {
                return "昨天";
            }
        }
        if (howManyDays >= 2 && howManyDays < 7) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parseDateTime(date));
            int dayw = calendar.get(Calendar.DAY_OF_WEEK);

            String weekDay = "";
            switch (dayw) {
                case 1: {
                    weekDay = "星期日";
                }
                break;
                case 2: {
                    weekDay = "星期一";
                }
                break;
                case 3: {
                    weekDay = "星期二";
                }
                break;
                case 4: {
                    weekDay = "星期三";
                }
                break;
                case 5: {
                    weekDay = "星期四";
                }
                break;
                case 6: {
                    weekDay = "星期五";
                }
                break;
                case 7: {
                    weekDay = "星期六";
                }
                break;
                default: {

                }
                break;
            }
            if (has_week) {
                return weekDay + clock;
            } else {
                return weekDay;
            }
        }
        // Older dates show yy/MM/dd, with HH:mm added when has_week is set.
        SimpleDateFormat formatter = has_week ? new SimpleDateFormat("yy/MM/dd HH:mm") : new SimpleDateFormat("yy/MM/dd");
        return formatter.format(parseDateTime(date));
    }
}

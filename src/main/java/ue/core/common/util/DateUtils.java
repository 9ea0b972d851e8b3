/*
 * Computes period boundaries in the default time zone: firstSecond and lastSecond set a calendar's
 * time of day, while firstSecondOfMonth and lastSecondOfMonth move whole months away from the
 * current one. The month, season and year methods reuse these two with offsets derived from
 * Calendar.MONTH. Each public call reads the clock anew.
 */
package ue.core.common.util;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具：各期间的第一秒（00:00:00.000）与最后一秒（23:59:59.999）。
 */
public final class DateUtils {

    private DateUtils() {
    }

    public static Date now() {
        return new Date();
    }

    public static int currentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 当前月份，1至12。
     */
    public static int currentMonth() {
        // Calendar.MONTH counts January as 0, hence the + 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    private static Calendar firstSecond(Calendar calendar) {
        // Both helpers mutate and return the same calendar instance rather than a copy.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static Calendar lastSecond(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar;
    }

    private static Calendar calendarOf(Date date) {
        // The caller's Date is only read; a new calendar is built on each call.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static Calendar getFirstSecondOfTheDayReturnCalendar(Date date) {
        return firstSecond(calendarOf(date));
    }

    public static Date getFirstSecondOfTheDay(Date date) {
        return getFirstSecondOfTheDayReturnCalendar(date).getTime();
    }

    public static Date getLastSecondOfTheDay(Date date) {
        return lastSecond(calendarOf(date)).getTime();
    }

    public static Date getLastSecondOfToday() {
        return getLastSecondOfTheDay(now());
    }

    /**
     * days天前那一天的第一秒。
     */
    public static Date getFirstSecondOfAnyDay(int days) {
        Calendar calendar = Calendar.getInstance();
        // The addition rolls across month and year edges; 0 gives today and a negative value moves
        // forward.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return firstSecond(calendar).getTime();
    }

    /**
     * 往前第offset个月（0为本月）的第一天第一秒。
     */
    private static Calendar firstSecondOfMonth(int offset) {
        Calendar calendar = Calendar.getInstance();
        // Day 1 is set before the month shift, and a negative offset moves forward in time.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -offset);
        return firstSecond(calendar);
    }

    private static Date lastSecondOfMonth(int offset) {
        Calendar calendar = firstSecondOfMonth(offset);
        // getActualMaximum gives the month's length, e.g. 29 for February in a leap year.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return lastSecond(calendar).getTime();
    }

    public static Date getFirstSecondOfThisMonth() {
        return firstSecondOfMonth(0).getTime();
    }

    public static Date getLastSecondOfThisMonth() {
        return lastSecondOfMonth(0);
    }

    public static Date getFirstSecondOfUpMonth() {
        return firstSecondOfMonth(1).getTime();
    }

    public static Date getLastSecondOfUpMonth() {
        return lastSecondOfMonth(1);
    }

    /**
     * 含本月在内近七个月的第一秒，即六个月前那个月的第一天。
     */
    public static Date getFirstSecondOfSevenMonth() {
        return firstSecondOfMonth(6).getTime();
    }

    public static Date getFirstSecondOfThisSeason() {
        Calendar calendar = Calendar.getInstance();
        // MONTH % 3 counts the months since the quarter began: in May MONTH is 4 and 4 % 3 = 1,
        // giving the first day of April.
        return firstSecondOfMonth(calendar.get(Calendar.MONTH) % 3).getTime();
    }

    public static Date getLastSecondOfThisSeason() {
        Calendar calendar = Calendar.getInstance();
        // The offset is never positive, so it moves forward to the quarter's last month: in May 1
        // - 2 = -1 gives the end of June.
        return lastSecondOfMonth(calendar.get(Calendar.MONTH) % 3 - 2);
    }

    public static Date getFirstSecondOfThisYear() {
        // Going back MONTH months lands on January of this year.
        return firstSecondOfMonth(Calendar.getInstance().get(Calendar.MONTH)).getTime();
    }

    public static Date getLastSecondOfThisYear() {
        // MONTH - 11 is never positive; in May 4 - 11 = -7 moves seven months forward to December.
        return lastSecondOfMonth(Calendar.getInstance().get(Calendar.MONTH) - 11);
    }

    public static Date getFirstSecondOfLastYear() {
        // MONTH + 12 reaches January of the previous year.
        return firstSecondOfMonth(Calendar.getInstance().get(Calendar.MONTH) + 12).getTime();
    }

    public static Date getLastSecondOfLastYear() {
        // MONTH + 1 steps back past January to last December; in May 4 + 1 = 5.
        return lastSecondOfMonth(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }
}

/*
 * Static helpers that convert between the current time, epoch milliseconds and text in fixed
 * yyyy-MM-dd and yyyy-MM-dd HH:mm(:ss) patterns, all in the default time zone and locale. Most of
 * the day, week and month boundary methods follow one path. A Calendar picks the day, which is
 * formatted as yyyy-MM-dd. A fixed " 00:00:00" or " 23:59:59" is appended, and parseTimestamp
 * turns the text back into milliseconds as a decimal string. Each call builds its own
 * SimpleDateFormat, so no formatter is shared between calls. One method opens a DatePickerDialog
 * that writes the picked day into a TextView.
 */
package com.zendero.framework.library.common.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * 获取当前系统时间，格式为yyyy-MM-dd HH:mm
     *
     * @return
     */
    public static String getCurrentDateTime() {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String now = sdf.format(d);
        return now;
    }

    /**
     * 获取当前系统时间之前/之后 关于N天的日历， 格式为yyyy-MM-dd
     *
     * @return
     */
    public static String getDateBeforeDays(int n) {
        Calendar calendar = Calendar.getInstance();
        // Subtracting n from DAY_OF_YEAR relies on the lenient default Calendar to roll across
        // year ends. Day 3 with n = 5 gives day -2, which normalises to late December of the
        // previous year. A negative n moves forward.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - n);
        Date date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String now = sdf.format(date);
        return now;
    }

    public static String formatTimestamp(String timestamp) {
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The text is parsed as decimal epoch milliseconds; null or non-numeric text throws
        // NumberFormatException.
        Long lt = new Long(timestamp);
        Date date = new Date(lt);
        String res = formatDate.format(date);
        return res;
    }

    // 弹出DatePickerDialog
    public static void showDatePicker(Activity activity, int style, long min, final long max, final TextView textView, final Calendar calendar) {
        // The dialog opens on the year, month and day of the given calendar, which is only read
        // and never updated by the choice. style is passed as the dialog's theme argument.
        DatePickerDialog d = new DatePickerDialog(activity,
                style, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months are 0-based, hence month + 1. The parts are not zero-padded,
                // so year Y, month index 2, day 5 shows as "Y-3-5", unlike the yyyy-MM-dd output
                // elsewhere here.
                String datestr = String.valueOf(year) + "-"
                        + String.valueOf(month + 1) + "-"
                        + String.valueOf(day);
                textView.setText(datestr);
            }
        },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE));
        DatePicker datePicker = d.getDatePicker();
        // A bound of 0 means no limit on that side; any other value is epoch milliseconds passed
        // straight to the picker.
        if (min != 0) {
            datePicker.setMinDate(min);
        }
        if (max != 0) {
            datePicker.setMaxDate(max);
        }
        d.show();
    }

    /**
     * 获取当前系统日期，格式为yyyy-MM-dd
     *
     * @return
     */
    public static String getCurrentDate() {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String now = sdf.format(d);
        return now;
    }

    /**
     * 解析 时间转为时间戳
     *
     * @param date
     * @return
     */
    public static String parseTimestamp(String date) throws ParseException {

        // The format is lenient and uses the default time zone, so the result is local wall-clock
        // time as epoch milliseconds. Text that does not match the pattern throws ParseException
        // to the caller.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dateTemp = sdf.parse(date);
        return String.valueOf(dateTemp.getTime());
    }

    /**
     * 获取当天起始时间点 时间戳
     *
     * @return
     */
    public static String getTodayStartTimestamp() {

        // Today is formatted to yyyy-MM-dd and re-parsed with midnight appended, which drops the
        // current time of day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(new Date());
        String result = "";
        // On a ParseException the trace is printed and the initial empty string is returned
        // instead of an exception.
        try {
            result = parseTimestamp(date + " 00:00:00");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解析 时间转为时间戳
     *
     * @param date
     * @return
     * @throws ParseException
     */
    public static String parseDateTimestamp(String date) throws ParseException {

        // parse(String) ignores any text after the date, so the result is always local midnight of
        // the given day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dateTemp = sdf.parse(date);
        return String.valueOf(dateTemp.getTime());
    }

    /**
     * 获取某天起始时间点 时间戳
     * <p>
     * date 时间
     *
     * @return
     */
    public static String getDayStartTimestamp(String date) {

        // date must be yyyy-MM-dd; the appended time completes the full pattern parseTimestamp
        // expects. A malformed date yields the initial empty string.
        String result = "";
        try {
            result = parseTimestamp(date + " 00:00:00");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取当天结束时间点 时间戳
     *
     * @return
     */
    public static String getTodayEndTimestamp() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(new Date());
        String result = "";
        try {
            // 23:59:59 marks the end, so the result lies one second, not one millisecond, before
            // the next midnight.
            result = parseTimestamp(date + " 23:59:59");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取某天结束时间点 时间戳
     * <p>
     * date 时间
     *
     * @return
     */
    public static String getDayEndTimestamp(String date) {

        String result = "";
        try {
            result = parseTimestamp(date + " 23:59:59");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取昨天开始时间戳
     *
     * @return
     */
    public static String getYesterdayStartTimestamp() {

        Calendar calendar = Calendar.getInstance();
        // add, unlike set on a single field, carries across month and year boundaries, so the day
        // before the first of a month is the last day of the previous month.
        calendar.add(Calendar.DATE, -1);
        Date date1 = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(date1);
        String result = "";
        try {
            result = parseTimestamp(date + " 00:00:00");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取昨天结束时间戳
     *
     * @return
     */
    public static String getYesterdayEndTimestamp() {

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        Date date1 = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(date1);
        String result = "";
        try {
            result = parseTimestamp(date + " 23:59:59");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取明天开始时间戳
     *
     * @return
     */
    public static String getTomorrowStartTimestamp() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        Date date1 = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(date1);
        String result = "";
        try {
            result = parseTimestamp(date + " 00:00:00");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取明天结束时间戳
     *
     * @return
     */
    public static String getTomorrowEndTimestamp() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        Date date1 = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(date1);
        String result = "";
        try {
            result = parseTimestamp(date + " 23:59:59");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取当前月份开始时间戳
     *
     * @return
     */
    public static String getMonthStartTimestamp() {

        Calendar c = Calendar.getInstance();
        // With n fixed at 0 the add leaves the month unchanged; setting DATE to 1 then picks the
        // first day of the current month.
        int n = 0;
        //n=-1为获取上个月，n=1为获取下个月
        c.add(Calendar.MONTH, n);
        c.set(Calendar.DATE, 1);
        Date date1 = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(date1);
        String result = "";
        try {
            result = parseTimestamp(date + " 00:00:00");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取当前月份结束时间戳
     *
     * @return
     */
    public static String getMonthEndTimestamp() {

        Calendar c = Calendar.getInstance();
        // getActualMaximum gives the real length of the current month, for example 29 for February
        // in a leap year and 30 for April.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date date1 = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(date1);
        String result = "";
        try {
            result = parseTimestamp(date + " 23:59:59");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取当前周的起始时间
     *
     * @return
     */
    public static String getWeekStartTimestamp() {

        Calendar c = Calendar.getInstance();
        // Adding 0 weeks changes nothing. DAY_OF_WEEK 2 is Calendar.MONDAY, resolved within the
        // week that the default locale's first day of week defines.
        c.add(Calendar.WEEK_OF_MONTH, 0);
        c.set(Calendar.DAY_OF_WEEK, 2);//设为本周星期一
        Date date1 = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(date1);
        String result = "";
        try {
            result = parseTimestamp(date + " 00:00:00");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取当前周的结束时间
     *
     * @return
     */
    public static String getWeekEndTimestamp() {
        Calendar c = Calendar.getInstance();
        // getActualMaximum(DAY_OF_WEEK) is 7, Calendar.SATURDAY; adding one day then moves to the
        // following Sunday, whose 23:59:59 is returned.
        c.set(Calendar.DAY_OF_WEEK, c.getActualMaximum(Calendar.DAY_OF_WEEK));
        c.add(Calendar.DAY_OF_WEEK, 1);
        Date date1 = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(date1);
        String result = "";
        try {
            result = parseTimestamp(date + " 23:59:59");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Formats epoch milliseconds with the given pattern; a null time gives null.
     */
    public static String formatDate(Long millis, String pattern) {
        if (millis == null) {
            return null;
        }
        return formatDate(new Date(millis), pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 格式为yyyy-MM-dd HH:mm
     */
    public static String formatDateTime(long millis) {
        return formatDate(new Date(millis), "yyyy-MM-dd HH:mm");
    }

    /**
     * 某天 00:00:00 的时间戳
     */
    public static long getDayStartMillis(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Clearing HOUR_OF_DAY rather than HOUR, and zeroing MILLISECOND too, gives exact local
        // midnight as a long without the text round trip the string methods use.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}

package com.zalterix.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the timetable, the free-room dates and the week views. Weekday indexes start
 * at Monday = 0.
 */
public final class DateUtil {

	private static final String[] WEEKDAYS = { "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日" };
	private static final String[] SHORT_WEEKDAYS = { "周一", "周二", "周三", "周四", "周五", "周六", "周日" };
	private static final long DAY_MS = 24L * 60 * 60 * 1000;

	private DateUtil() {
	}

	/** 0 gives "星期一", 6 gives "星期日". */
	public static String getWeekdayChineseName(int index) {
		return WEEKDAYS[index];
	}

	/** The calendar's day as "周一".."周日". */
	public static String getWeekdayName(Calendar c) {
		return SHORT_WEEKDAYS[mondayIndex(c)];
	}

	public static String getDayOfMonth(Calendar c) {
		return String.valueOf(c.get(Calendar.DAY_OF_MONTH));
	}

	public static int getDayOfWeek(Calendar c) {
		return c.get(Calendar.DAY_OF_WEEK);
	}

	public static void addDays(Calendar c, int days) {
		c.add(Calendar.DAY_OF_MONTH, days);
	}

	public static void nextDay(Calendar c) {
		addDays(c, 1);
	}

	/** Null when the text does not match the pattern. */
	public static Date parseDate2(String text, String pattern) {
		try {
			return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	public static String formatDate(Date date, String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	/** As "2015年09月01". */
	public static String getChineseDateString(Calendar c) {
		return formatDate(c.getTime(), "yyyy年MM月dd");
	}

	/** Weekday index (Monday = 0) of a "yyyy-MM-dd" date, -1 if it does not parse. */
	public static int getWeekdayIndex(String date) {
		Calendar c = toCalendar(date);
		return c == null ? -1 : mondayIndex(c);
	}

	/**
	 * Number of calendar weeks (Monday to Sunday) that the "yyyy-MM-dd" dates start..end touch:
	 * a term from a Wednesday to the Tuesday two weeks later spans 3.
	 */
	public static int getWeekCountBetween(String start, String end) {
		Calendar from = toCalendar(start);
		Calendar to = toCalendar(end);
		if (from == null || to == null || to.before(from)) {
			return 0;
		}
		long days = Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / (double) DAY_MS);
		return (int) ((mondayIndex(from) + days) / 7 + 1);
	}

	private static Calendar toCalendar(String date) {
		Date d = parseDate2(date, "yyyy-MM-dd");
		if (d == null) {
			return null;
		}
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		return c;
	}

	private static int mondayIndex(Calendar c) {
		return (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
	}
}

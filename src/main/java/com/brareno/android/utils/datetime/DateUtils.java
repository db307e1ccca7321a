/*
 * Static helpers that format dates and times for display and serialization, convert between time
 * zones, and convert between java.util.Date and threetenbp types. now() and nowDate() read the
 * replaceable clock sClock, but several methods read the system clock or the device default zone
 * directly. Most display formatters go through getLocalizedDateTimeString, which picks a
 * locale-ordered pattern from a skeleton on API 18 and above and a fixed US pattern below that.
 * The two elapsed-time methods report the largest whole unit that has passed.
 */
package com.brareno.android.utils.datetime;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareno.android.utils.Device;
import com.brareno.android.utils.R;
import com.brareno.android.utils.logging.SNLog;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.threeten.bp.Clock;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;

public final class DateUtils {
    public static final DateTimeFormatter DATE_SERIALIZER_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /**
     * The offset prints as a sign and four digits with no colon, such as -0500, after the seconds.
     */
    public static final DateTimeFormatter DATE_TIME_SERIALIZER_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZ");
    public static final DateTimeFormatter UI_DATE_FORMATTER = DateTimeFormatter.ofPattern("MM/dd/yyyy");

    private static final String TODAY = "Today";
    private static final String TOMORROW = "Tomorrow";
    /**
     * The bracketed sections are optional, and the parseDefaulting values only take effect when
     * parsing: missing month and day become 1, missing time fields become 0, and a missing offset
     * becomes zero. When formatting a ZonedDateTime, every field is present, so the output
     * includes the .SSS milliseconds and an XXX offset such as -05:00, or Z for a zero offset.
     */
    private static final DateTimeFormatter ISO_8601_FORMATTER = new DateTimeFormatterBuilder()
            .appendPattern("yyyy[-MM][-dd['T'HH[:mm[:ss]]]][.SSSXXX]")
            .parseDefaulting(ChronoField.MONTH_OF_YEAR, 1)
            .parseDefaulting(ChronoField.DAY_OF_MONTH, 1)
            .parseDefaulting(ChronoField.HOUR_OF_DAY, 0)
            .parseDefaulting(ChronoField.MINUTE_OF_HOUR, 0)
            .parseDefaulting(ChronoField.SECOND_OF_MINUTE, 0)
            .parseDefaulting(ChronoField.NANO_OF_SECOND, 0)
            .parseDefaulting(ChronoField.OFFSET_SECONDS, ZoneOffset.of("-00:00").getTotalSeconds())
            .toFormatter();

    /**
     * Has no AM/PM marker and is used only for the start of a time range whose end carries the
     * marker.
     */
    private static final DateTimeFormatter SIMPLE_TIME_FORMATTER = DateTimeFormatter.ofPattern("h:mm");
    /**
     * Prints only the AM/PM marker, which timesCrossMeridian compares between two times.
     */
    private static final DateTimeFormatter TIMEZONE_FORMATTER = DateTimeFormatter.ofPattern("a");
    private static final String EVENT_TOAST_DATE_TIME_FORMAT = "MMM dd, yyy";
    /**
     * Static and replaceable through setClock; now() and nowDate() are the only readers, so the
     * today/tomorrow, same-year and elapsed-time checks follow it.
     */
    private static Clock sClock = Clock.systemDefaultZone();
    private static final DateTimeFormatter UI_FULL_WEEKDAY_FORMATTER = DateTimeFormatter.ofPattern("EEEE");

    private DateUtils() {

    }

    /**
     * Affects every later call to now() and nowDate() process-wide. Passing null makes those calls
     * throw.
     */
    public static void setClock(Clock clock) {
        sClock = clock;
    }

    @NonNull
    public static ZonedDateTime now() {
        return ZonedDateTime.now(sClock);
    }

    public static LocalDate nowDate() {
        return LocalDate.now(sClock);
    }

    /**
     * Reads the system time through Calendar, not sClock, so setClock has no effect here.
     */
    public static int getUnixTimeInSeconds() {
        return (int)(Calendar.getInstance().getTimeInMillis()/1000);
    }

    /**
     * Because a ZonedDateTime supplies every field, all the optional sections of the ISO pattern
     * are printed.
     */
    public static String getIsoDateTimeFormat(@NonNull ZonedDateTime now) {
        return ISO_8601_FORMATTER.format(now);
    }

    public static String getDateTimeFormatMedium(@Nullable Context context, @NonNull ZonedDateTime dateTime) {
        return getLocalizedDateTimeString(context, dateTime, "MMM d yyyy, h:mm a",
                "MMMdyyyyhmma");
    }

    public static String getTimeFormat(@Nullable Context context, @NonNull ZonedDateTime dateTime) {

        return getLocalizedDateTimeString(context, dateTime, "h:mm a", "hmma");
    }

    /**
     * Builds either a single time or a range, adding the start's short zone name when the start's
     * zone id differs from the device default. Only the start's zone is checked.
     */
    public static String getTimeFormat(@Nullable Context context, @NonNull ZonedDateTime startTime, @Nullable ZonedDateTime endTime) {
        String postfix = "";
        if (!ZoneId.systemDefault().getId().equals(startTime.getZone().getId())) {
            postfix = " " + startTime.format(DateTimeFormatter.ofPattern("zzz"));
        }
        // ZonedDateTime.equals also compares the zone, so the same instant in two different zones
        // still prints as a range.
        if (endTime == null || endTime.equals(startTime)) {
            return getTimeFormat(context, startTime) + postfix;
        } else if (timesCrossMeridian(startTime, endTime)) {
            return String.format("%s - %s%s", getTimeFormat(context, startTime), getTimeFormat(context, endTime), postfix); //Don't translate this
        } else {
            // Both times share a marker, so the start drops it, e.g. "9:00 - 11:30 AM". The start
            // uses the fixed "h:mm" pattern whatever the locale.
            return String.format("%s - %s%s", startTime.format(SIMPLE_TIME_FORMATTER), getTimeFormat(context, endTime), postfix); //Don't translate this
        }
    }

    /**
     * Unlike the three-argument getTimeFormat, this variant never adds a zone name and always
     * prints both ends in full.
     */
    public static String getTimeFormatWithoutTZ(@Nullable Context context, @NonNull ZonedDateTime startTime, @Nullable ZonedDateTime endTime) {
        if (endTime == null || endTime.equals(startTime)) {
			return getTimeFormat(context, startTime);
		} else {
			return String.format("%s - %s", getTimeFormat(context, startTime), getTimeFormat(context, endTime)); //Don't translate this
		}

    }

    /**
     * Compares zone id strings, so a zone with the same offset but a different id still yields a
     * parenthesized short name; a matching id yields "".
     */
    public static String getTimezoneIfDifferentFromDevice(@NonNull ZonedDateTime dateTime){
        return ZoneId.systemDefault().getId().equals(dateTime.getZone().getId())
                ? ""
                : "(" + dateTime.format(DateTimeFormatter.ofPattern("zzz")) + ")";
    }


    public static String getDateFormatMedium(@Nullable Context context, @NonNull ZonedDateTime startTime) {

        return getLocalizedDateTimeString(context, startTime, "MMM d yyyy", "MMMdyyyy");
    }

    public static String getDateFormatLong(@Nullable Context context, @NonNull ZonedDateTime startTime) {
        return getLocalizedDateTimeString(context, startTime,"EEE, MMM d, yyyy", "EEEMMMdyyyy");
    }

    /**
     * Compares the start's calendar date in its own zone with the date from now(). For example,
     * when the start falls one day after now's date, the result is "Tomorrow, " plus the localized
     * "MMMM d, yyyy" pattern. Other dates get a full weekday prepended instead. The Today and
     * Tomorrow prefixes are fixed English.
     */
    public static String getDateFormatLongWithTodayTomorrow(@Nullable Context context, @NonNull ZonedDateTime startTime) {
        String datePrefix = "";
        String dateFormatTemplate = "MMMM d, yyyy";
        String template = "MMMMdyyyy";
        LocalDate eventDate = startTime.toLocalDate();
        if (eventDate.equals(DateUtils.now().toLocalDate())) {
            datePrefix = TODAY + ", ";
        } else if (eventDate.equals(DateUtils.now().plusDays(1).toLocalDate())) {
            datePrefix = TOMORROW + ", ";
        } else {
            dateFormatTemplate = "EEEE" + ", " + dateFormatTemplate;
            template = "EEEE" + template;
        }
        return datePrefix + getLocalizedDateTimeString(context, startTime, dateFormatTemplate, template);
    }

    public static String getDateFormatWithoutYear(@Nullable Context context, @NonNull ZonedDateTime startTime) {
        return getLocalizedDateTimeString(context, startTime, "EEE, MMM d", "EEEMMMd");
    }

    /**
     * The year is appended only when the start's year differs from the year of now(), which
     * follows sClock.
     */
    public static String getDateOnlyFormatFriendly(@NonNull Context context, @NonNull ZonedDateTime startDate) {
        String dateFormatTemplate = "MMMM d";
        String template = "MMMMd";
        if (startDate.getYear() != DateUtils.now().getYear()) {
            dateFormatTemplate += ", yyyy";
            template += "yyyy";
        }
        return getLocalizedDateTimeString(context, startDate, dateFormatTemplate, template);
    }

    public static String getDateOnlyFormatShort(@NonNull Context context, @NonNull ZonedDateTime startDate) {
        String dateFormatTemplate = "MM/d";
        String template = "MM/d";

        return getLocalizedDateTimeString(context, startDate, dateFormatTemplate, template);
    }

    public static String getDateOnlyWithYearFormatFriendly(@NonNull Context context, @NonNull ZonedDateTime zonedDate) {
        return getLocalizedDateTimeString(context, zonedDate, "MMMM d, yyyy", "MMMMdyyyy");
    }

    /**
     * A null dateTime gives "" instead of throwing.
     */
    public static String getShortDate(@Nullable ZonedDateTime dateTime) {
        return dateTime != null ? UI_DATE_FORMATTER.format(dateTime) : "";
    }

    public static String getShortDate(@Nullable LocalDate localDate) {
        return localDate != null ? UI_DATE_FORMATTER.format(localDate) : "";
    }

    public static String getDayOfWeekDateOnlyFormatFriendly(@Nullable Context context, @NonNull ZonedDateTime startTime) {
        return getLocalizedDateTimeString(context, startTime, "EEE, MMMM d", "EEEMMMMd");
    }

    /**
     * The context is unused. The weekday name uses the locale held by the static formatter, which
     * is the default locale at the time the class was loaded.
     */
    public static String getDayOfWeekLong(@Nullable Context context, @NonNull ZonedDateTime startTime) {
        return UI_FULL_WEEKDAY_FORMATTER.format(startTime);
    }

    /**
     * dateFormatTemplate is a literal pattern used below API 18 with Locale.US. template is the
     * same fields as a skeleton, which Android's getBestDateTimePattern reorders for the context's
     * locale. ofPattern then builds the formatter in the default locale, so month and day names
     * follow that default. If building the formatter throws IllegalArgumentException, the result
     * is "" after a warning.
     */
    private static String getLocalizedDateTimeString(@Nullable Context context,
                                                     @NonNull ZonedDateTime startTime,
                                                     @NonNull String dateFormatTemplate,
                                                     @NonNull String template) {
        DateTimeFormatter formatter;
        try {
            if (Device.isSdkBelow(Build.VERSION_CODES.JELLY_BEAN_MR2)) {
                formatter = DateTimeFormatter.ofPattern(dateFormatTemplate, Locale.US);
            } else {
                formatter = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(context != null ? getLocale(context) : Locale.getDefault(), template));
            }
        } catch (IllegalArgumentException e) {
            SNLog.w(DateUtils.class.getSimpleName(), "Illegal date time format");
            return "";
        }

        return startTime.format(formatter);
    }


    /**
     * Falls back to Locale.US when the resources or the configuration are null.
     */
    private static Locale getLocale(@NonNull Context context) {
        Resources resources = context.getResources();
        if (resources == null) {
            return Locale.US;
        }
        Configuration configuration = resources.getConfiguration();
        if (configuration == null) {
            return Locale.US;
        }
        return configuration.locale;
    }

    /**
     * Tries years, then months, weeks, days, hours, minutes and seconds, and returns the first
     * unit with a count of at least 1. ChronoUnit.between counts only whole units, so a start 10
     * days ago gives months 0 and weeks 1, which returns the weeks plural with 1. The int count
     * both picks the plural form and fills the format.
     */
    @NonNull
    public static String getElapsedTime(@Nullable Context context, @NonNull ZonedDateTime start) {

        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        ZonedDateTime now = DateUtils.now();

        long yearsBetween = ChronoUnit.YEARS.between(start, now);
        if (yearsBetween >= 1) {
            return res.getQuantityString(R.plurals.years_elapsed, (int) yearsBetween, (int) yearsBetween);
        }

        long monthsBetween = ChronoUnit.MONTHS.between(start, now);
        if (monthsBetween >= 1) {
            return res.getQuantityString(R.plurals.months_elapsed, (int) monthsBetween, (int) monthsBetween);
        }

        long weeksBetween = ChronoUnit.WEEKS.between(start, now);
        if (weeksBetween >= 1) {
            return res.getQuantityString(R.plurals.weeks_elapsed, (int) weeksBetween, (int) weeksBetween);
        }

        long daysBetween = ChronoUnit.DAYS.between(start, now);
        if (daysBetween >= 1) {
            return res.getQuantityString(R.plurals.days_elapsed, (int) daysBetween, (int) daysBetween);
        }

        long hoursBetween = ChronoUnit.HOURS.between(start, now);
        if (hoursBetween >= 1) {
            return res.getQuantityString(R.plurals.hours_elapsed, (int) hoursBetween, (int) hoursBetween);
        }

        long minutesBetween = ChronoUnit.MINUTES.between(start, now);
        if (minutesBetween >= 1) {
            return res.getQuantityString(R.plurals.minutes_elapsed, (int) minutesBetween, (int) minutesBetween);
        }

        long secondsBetween = ChronoUnit.SECONDS.between(start, now);
        // Zero seconds still matches here. Only a start in the future makes every count negative,
        // and that falls through to "".
        if (secondsBetween >= 0) {
            return res.getQuantityString(R.plurals.seconds_elapsed, (int) secondsBetween, (int) secondsBetween);
        }

        return "";

    }

    /**
     * Uses the same unit ladder as getElapsedTime, but with single abbreviated strings that have
     * no plural forms.
     */
    @NonNull
    public static String getAbbreviatedElapsedTime(@Nullable Context context, @NonNull ZonedDateTime start) {

        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        ZonedDateTime now = DateUtils.now();

        long yearsBetween = ChronoUnit.YEARS.between(start, now);
        if (yearsBetween >= 1) {
            return res.getString(R.string.years_abbr_elapsed, (int) yearsBetween);
        }

        long monthsBetween = ChronoUnit.MONTHS.between(start, now);
        if (monthsBetween >= 1) {
            return res.getString(R.string.months_abbr_elapsed, (int) monthsBetween);
        }

        long weeksBetween = ChronoUnit.WEEKS.between(start, now);
        if (weeksBetween >= 1) {
            return res.getString(R.string.weeks_abbr_elapsed, (int) weeksBetween);
        }

        long daysBetween = ChronoUnit.DAYS.between(start, now);
        if (daysBetween >= 1) {
            return res.getString(R.string.days_abbr_elapsed, (int) daysBetween);
        }

        long hoursBetween = ChronoUnit.HOURS.between(start, now);
        if (hoursBetween >= 1) {
            return res.getString(R.string.hours_abbr_elapsed, (int) hoursBetween);
        }

        long minutesBetween = ChronoUnit.MINUTES.between(start, now);
        if (minutesBetween >= 1) {
            return res.getString(R.string.minutes_abbr_elapsed, (int) minutesBetween);
        }

        long secondsBetween = ChronoUnit.SECONDS.between(start, now);
        if (secondsBetween >= 0) {
            return res.getString(R.string.seconds_abbr_elapsed, (int) secondsBetween);
        }

        return "";

    }

    @NonNull
    public static String ordinal(int i) {
        //Only US English support
        String[] suffixes = new String[] { "th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th" };
        // 11, 12 and 13 (and 111, 112 and so on) take "th" whatever their last digit. Otherwise
        // the last digit picks the suffix, e.g. 22 gives "22nd" and 103 gives "103rd". A negative
        // i gives a negative remainder, which makes the array index throw.
        switch (i % 100) {
            case 11:
            case 12:
            case 13: {
                return i + "th";
            }
            default: {
                return i + suffixes[i % 10];
            }
        }
    }

    /**
     * A null or empty zone means UTC, and an unknown zone id makes ZoneId.of throw. With no
     * preferred offset, a wall time that falls in a daylight-saving gap moves later by the gap's
     * length, and an overlap takes the earlier offset.
     */
    @NonNull
    public static ZonedDateTime applyTZOffset(@NonNull LocalDateTime time, @Nullable String timeZone) {
        if (TextUtils.isEmpty(timeZone)) {
            return ZonedDateTime.ofLocal(time, ZoneOffset.UTC, null);
        }
        return ZonedDateTime.ofLocal(time, ZoneId.of(timeZone), null);
    }

    /**
     * Keeps the instant and changes the wall clock, e.g. 12:00 UTC becomes 07:00 in
     * America/New_York in winter.
     */
    @NonNull
    public static ZonedDateTime convertTZ(@NonNull ZonedDateTime time, @Nullable String timeZone) {
        if (TextUtils.isEmpty(timeZone)) {
            return time;
        } else {
            return time.withZoneSameInstant(ZoneId.of(timeZone));
        }
    }

    /**
     * A null end counts as crossing. Each time's marker is taken in its own zone and dates are
     * ignored, so 9 AM one day to 10 AM the next does not count as crossing.
     */
    public static boolean timesCrossMeridian(@NonNull ZonedDateTime startTime, @Nullable ZonedDateTime endTime) {
        return endTime == null || !startTime.format(TIMEZONE_FORMATTER).equals(endTime.format(TIMEZONE_FORMATTER));
    }

    /**
     * These Date conversions use the device default zone, not sClock's zone.
     */
    public static Date dateFromLocalDate(LocalDate localDate) {
        return new Date(localDate.atTime(LocalTime.MIDNIGHT).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    public static Date dateFromLocalDateTime(LocalDateTime localDateTime) {
        return new Date(localDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    public static Date dateFromZonedDateTime(ZonedDateTime zonedDateTime) {
        return new Date(zonedDateTime.toInstant().toEpochMilli());
    }

    public static LocalDateTime localDateTimeFromDate(@NonNull Date date) {
        return Instant.ofEpochMilli(date.getTime()).atZone(ZoneId.systemDefault()).toLocalDateTime();
    }

    public static ZonedDateTime zonedDateTimeFromDate(@NonNull Date date) {
        return Instant.ofEpochMilli(date.getTime()).atZone(ZoneId.systemDefault());
    }

    public static LocalDate localDateFromDate(@NonNull Date date) {
        return Instant.ofEpochMilli(date.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /**
     * Uses LocalDate.now() on the system clock, so setClock does not change the date chosen here.
     */
    public static ZonedDateTime zonedDateTimeNowMidnight() {
        return LocalTime.MIDNIGHT.atDate(LocalDate.now()).atZone(ZoneId.systemDefault());
    }

    /**
     * Keeps cal's calendar date but applies the device default zone, not cal's zone, so the result
     * can be a different instant from midnight in cal's zone.
     */
    public static ZonedDateTime zonedDateTimeMidnight(ZonedDateTime cal) {
        return LocalTime.MIDNIGHT.atDate(cal.toLocalDate()).atZone(ZoneId.systemDefault());
    }

    /**
     * Keeps the wall clock and replaces the zone, so the instant changes; convertTZ does the
     * opposite. Only null counts as no zone here, while convertTZ and applyTZOffset also skip
     * empty strings.
     */
    public static ZonedDateTime createDateTimeWithZone(ZonedDateTime start, @Nullable String timeZone) {
        if (timeZone == null) {
            return start;
        }
        return ZonedDateTime.of(start.toLocalDateTime(), ZoneId.of(timeZone));
    }

    @NonNull
    public static Date applyTimeZone(@NonNull LocalDateTime localDateTime, @NonNull String timeZone) {
        ZonedDateTime zoned = ZonedDateTime.of(localDateTime, ZoneId.of(timeZone));
        return DateUtils.dateFromZonedDateTime(zoned);
    }

    /**
     * The Date is first placed in the device default zone, so the printed offset is the device's
     * offset.
     */
    public static String serializedDateTime(Date date) {
        return DateUtils.DATE_TIME_SERIALIZER_FORMATTER.format(zonedDateTimeFromDate(date));
    }

    public static String serializedDateTime(ZonedDateTime zonedDateTime) {
        return DateUtils.DATE_TIME_SERIALIZER_FORMATTER.format(zonedDateTime);
    }

    /**
     * Uses Android's DateFormat instead of threetenbp, so the output follows the device's default
     * time zone.
     */
    public static String formatDateTimeForEventToasts(Date date) {
        return DateFormat.format(EVENT_TOAST_DATE_TIME_FORMAT, date).toString();
    }

}

/*
 * Gson serializer that writes a java.util.Date as a date-time string. DateUtils first turns the
 * date into a ZonedDateTime, and the pattern below then prints it.
 */
package com.brareno.android.core.api.serializers;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.brareno.android.utils.datetime.DateUtils;

import java.lang.reflect.Type;
import java.util.Date;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public final class DateSerializer implements JsonSerializer<Date> {
    /**
     * ZZ prints the offset as hours and minutes with no colon, for example +0100. Fractions of a
     * second are dropped.
     */
    static final DateTimeFormatter
            DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZ");

    @Override
    public JsonElement serialize(Date date,
                                 Type type,
                                 JsonSerializationContext jsonSerializationContext) {

        ZonedDateTime dateTime = DateUtils.zonedDateTimeFromDate(date);
        // A null date is written as an empty JSON string rather than JSON null.
        return new JsonPrimitive((date == null) ? "" : DATE_TIME_FORMATTER.format(dateTime));
    }
}

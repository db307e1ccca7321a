/*
 * Gson serializer that writes a ZonedDateTime as a string in the same pattern DateSerializer uses,
 * keeping the value's own offset instead of converting it to another zone.
 */
package com.brareno.android.core.api.serializers;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public final class DateTimeSerializer implements JsonSerializer<ZonedDateTime> {
    static final DateTimeFormatter
            DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZ");

    @Override
    public JsonElement serialize(ZonedDateTime dateTime,
                                 Type type,
                                 JsonSerializationContext jsonSerializationContext) {
        // A null value is written as an empty string, so readers see "" instead of JSON null.
        return new JsonPrimitive(
                (dateTime == null) ? "" : DATE_TIME_FORMATTER.format(dateTime));
    }
}

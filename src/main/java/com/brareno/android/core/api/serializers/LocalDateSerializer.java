/*
 * Gson serializer that writes a LocalDate, which has no time or zone, as a string using the shared
 * date formatter from DateUtils.
 */
package com.brareno.android.core.api.serializers;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.brareno.android.utils.datetime.DateUtils;

import java.lang.reflect.Type;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

public class LocalDateSerializer implements JsonSerializer<LocalDate> {

    static final DateTimeFormatter DATE_FORMATTER = DateUtils.DATE_SERIALIZER_FORMATTER;

    @Override
    public JsonElement serialize(LocalDate date, Type type, JsonSerializationContext jsonSerializationContext) {
        // A null date becomes an empty string, the same as the other serializers in this package.
        return new JsonPrimitive((date == null) ? "" : DATE_FORMATTER.format(date));
    }
}

/*
 * Turns a JSON string into a ZonedDateTime for Gson using the default ISO zoned parser. Parse
 * failures are rethrown as JsonParseException.
 */
package com.brareno.android.core.api.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeParseException;

public final class DateTimeDeserializer implements JsonDeserializer<ZonedDateTime> {
  @Override
  public ZonedDateTime deserialize(JsonElement jsonElement, Type typeOF, JsonDeserializationContext context) throws JsonParseException {
    final String timeAsString = jsonElement.getAsString();

    // Null or blank input maps to a null field instead of raising a parse error.
    if (timeAsString == null || timeAsString.length() == 0)
      return null;

    try {
      return ZonedDateTime.parse(timeAsString);
    } catch (DateTimeParseException | IllegalArgumentException e) {
      throw new JsonParseException(e.getMessage());
    }
  }
}

/*
 * Turns a JSON string into a java.util.Date for Gson. An empty string yields null. A string with a
 * '.' or 'T' is trimmed by shortenTimePart and parsed as a ZonedDateTime. Anything else is parsed
 * as a plain LocalDate. Parse failures are rethrown as JsonParseException.
 */
package com.brareno.android.core.api.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.brareno.android.utils.datetime.DateUtils;

import java.lang.reflect.Type;
import java.util.Date;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeParseException;

public final class DateDeserializer implements JsonDeserializer<Date> {
  @Override
  public Date deserialize(JsonElement jsonElement, Type typeOF, JsonDeserializationContext context) throws JsonParseException {

    final String timeAsString = jsonElement.getAsString();

    try {
      if (timeAsString.isEmpty()) {
        return null;
      } else if (timeAsString.contains(".")){
        return DateUtils.dateFromZonedDateTime(ZonedDateTime.parse(shortenTimePart(timeAsString)));
      } else if (timeAsString.contains("T")) {
        return DateUtils.dateFromZonedDateTime(ZonedDateTime.parse(shortenTimePart(timeAsString)));
      } else {
        return DateUtils.dateFromLocalDate(LocalDate.parse(timeAsString));
      }

    } catch (IllegalArgumentException | NullPointerException | DateTimeParseException e) {
      throw new JsonParseException(e.getMessage());
    }
  }

  private static String shortenTimePart(String timeAsString) {
    // Only the text after the 'T' is rewritten, so zeros in the date part such as a year are kept.
    // When there is no 'T', indexOf gives -1, timeStart becomes 0 and the whole string is
    // rewritten. Example: '10:00:00.000Z' after the 'T' becomes '10:00:00.00Z'.
    final int timeStart = timeAsString.indexOf('T') + 1;
    return timeAsString.substring(0, timeStart) + timeAsString.substring(timeStart).replace("000", "00");
  }
}

/*
 * Parses a JSON string into a LocalDate for Gson using the shared serializer format from
 * DateUtils. An empty string yields null, and parse errors are rethrown as JsonParseException.
 */
package com.brareno.android.core.api.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.brareno.android.utils.datetime.DateUtils;

import java.lang.reflect.Type;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;

public class LocalDateDeserializer implements JsonDeserializer<LocalDate> {

  /**
   * Points at the DateUtils formatter, so reading follows the same pattern defined there.
   */
  static final DateTimeFormatter DATE_FORMATTER = DateUtils.DATE_SERIALIZER_FORMATTER;

  @Override
  public LocalDate deserialize(JsonElement jsonElement, Type typeOF, JsonDeserializationContext context) throws JsonParseException {
    final String timeAsString = jsonElement.getAsString();

    // Stays null when the string is empty, and that null is what the method returns.
    LocalDate date = null;
    
    try {
      if (timeAsString.length() != 0)
        date = LocalDate.parse(timeAsString, DATE_FORMATTER);
    } catch (IllegalArgumentException e) {
      throw new JsonParseException(e.getMessage());
    } catch (DateTimeParseException e) {
      throw new JsonParseException(e.getMessage());
    }

    return date;
  }
}

/*
 * Builds a StatsGamePlayer by first binding the whole JSON with a private Gson that knows the
 * RealmHashMap adapter. It then copies fields from the nested game and event objects onto it. A
 * NullPointerException, as from a missing key, is logged and ends in a JsonParseException; other
 * exceptions are rethrown with their message.
 */
package com.brareno.android.core.api.deserializers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.brareno.android.core.api.realm.models.RealmHashMap;
import com.brareno.android.core.api.realm.models.v1.StatsGamePlayer;
import com.brareno.android.utils.datetime.DateUtils;
import com.brareno.android.utils.logging.SNLog;

import java.lang.reflect.Type;

import org.threeten.bp.ZonedDateTime;

public class StatsGamePlayerDeserializer implements JsonDeserializer<StatsGamePlayer> {

  /**
   * A separate Gson is used instead of the context, so binding StatsGamePlayer does not call back
   * into this deserializer.
   */
  private final Gson mGson = new GsonBuilder()
      .registerTypeAdapter(RealmHashMap.class, new RealmHashMapDeserializer())
      .create();

  @Override
  public StatsGamePlayer deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {

    try {
      StatsGamePlayer statsGamePlayer = mGson.fromJson(json, StatsGamePlayer.class);

      JsonObject jsonObject = json.getAsJsonObject();

      JsonObject game = jsonObject.getAsJsonObject("game");
      if (game != null) {
        // get returns null for an absent key, so a game object without subseason_id raises
        // NullPointerException and takes the logging path.
        statsGamePlayer.setSubseason_id(game.get("subseason_id").getAsInt());
      }

      JsonObject event = jsonObject.getAsJsonObject("event");
      if (event != null) {
        statsGamePlayer.setStart_date_time(DateUtils.dateFromZonedDateTime(ZonedDateTime.parse(event.get("start_date_time").getAsString())));
        statsGamePlayer.setTitle(event.get("title").getAsString());
        statsGamePlayer.setLocation(event.get("location").getAsString());
      }

      return statsGamePlayer;
    } catch (NullPointerException e) {
      SNLog.e(this, "Missing 'type' key in context json");
    } catch (Exception e) {
      throw new JsonParseException(e.getMessage());
    }

    throw new JsonParseException("Missing key in game or event json");
  }
}

/*
 * Gson adapter that turns each name/value pair of a JSON object into a RealmHashMapItem. It
 * collects them in a RealmList and stores that list on a new RealmHashMap.
 */
package com.brareno.android.core.api.deserializers;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.brareno.android.core.api.realm.models.RealmHashMap;
import com.brareno.android.core.api.realm.models.RealmHashMapItem;

import io.realm.RealmList;

import java.io.IOException;

/**
 * Reads a flat JSON object of string values into a {@link RealmHashMap}; writing is a no-op.
 */
public class RealmHashMapDeserializerOld extends TypeAdapter<RealmHashMap> {

  @Override
  public void write(JsonWriter out, RealmHashMap value) throws IOException {

  }

  @Override
  public RealmHashMap read(JsonReader in) throws IOException {

    final RealmHashMap hashMap = new RealmHashMap();
    final RealmList<RealmHashMapItem> realmHashMapItems = new RealmList<>();

    in.beginObject();

    while (in.hasNext()) {
      try {

        final String objectKey = in.nextName();
        // nextString throws IllegalStateException on a JSON null after the name is already
        // consumed, so the catch only needs to consume the null value. Numbers are accepted and
        // stored as their text.
        final String objectValue = in.nextString();
        realmHashMapItems.add(new RealmHashMapItem(objectKey, objectValue));

      } catch (IllegalStateException e) {
        // Entries with a null value are skipped
        in.nextNull();
      }
    }

    in.endObject();


    hashMap.setItems(realmHashMapItems);
    return hashMap;
  }
}

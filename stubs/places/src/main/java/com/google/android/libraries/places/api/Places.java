// Stands in for com.google.android.libraries.places.api.Places (Google Places SDK 2.x/3.x; only 6.x
// is served, without TypeFilter, setTypeFilter or the old Place fields). A small working
// replacement with no Google server: it answers from the places that a run or a test gives it
// through addPlace (the stand-in's own registry), which every client created here shares.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.internal.LocalPlacesClient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Places {
    private static final Map<String, Place> REGISTRY = new LinkedHashMap<>();
    private static volatile String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        if (context == null || apiKey == null || apiKey.isEmpty()) {
            throw new IllegalArgumentException("Places needs a context and a non-empty API key.");
        }
        Places.apiKey = apiKey;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new LocalPlacesClient();
    }

    /** Stand-in registry: makes a place known to every client, replacing one of the same id. */
    public static void addPlace(Place place) {
        if (place.getId() == null) {
            throw new IllegalArgumentException("A registered place needs an id.");
        }
        synchronized (REGISTRY) {
            REGISTRY.put(place.getId(), place);
        }
    }

    /** Stand-in registry: forgets every place. */
    public static void clearPlaces() {
        synchronized (REGISTRY) {
            REGISTRY.clear();
        }
    }

    /** Stand-in registry: the known places, in the order they were added. */
    public static List<Place> getPlaces() {
        synchronized (REGISTRY) {
            return new ArrayList<>(REGISTRY.values());
        }
    }
}

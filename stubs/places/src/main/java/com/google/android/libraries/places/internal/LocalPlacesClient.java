// Part of the stand-in for Google Places SDK 2.x/3.x (see api.Places): the PlacesClient that
// answers from the places registered with Places.addPlace. Autocomplete keeps the places in which
// every word typed starts a word of the name or the address (and, with TypeFilter.CITIES, only
// localities), at most five; fetch-place gives the place with only the fields asked for. Results
// come as completed Tasks, whose listeners run on the main thread.
package com.google.android.libraries.places.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LocalPlacesClient implements PlacesClient {
    private static final int MAX_PREDICTIONS = 5;

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        List<String> typed = words(request.getQuery());
        List<AutocompletePrediction> predictions = new ArrayList<>();
        if (typed.isEmpty()) {
            return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
        }
        for (Place place : Places.getPlaces()) {
            if (request.getTypeFilter() == TypeFilter.CITIES
                    && (place.getTypes() == null || !place.getTypes().contains(Place.Type.LOCALITY))) {
                continue;
            }
            String primary = place.getName() != null ? place.getName() : place.getAddress();
            String secondary = place.getName() != null && place.getAddress() != null ? place.getAddress() : "";
            if (primary == null || !matches(typed, words(primary + " " + secondary))) {
                continue;
            }
            predictions.add(new AutocompletePrediction(place.getId(), primary, secondary, typed));
            if (predictions.size() == MAX_PREDICTIONS) {
                break;
            }
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (Place place : Places.getPlaces()) {
            if (place.getId().equals(request.getPlaceId())) {
                return Tasks.forResult(new FetchPlaceResponse(place.only(request.getPlaceFields())));
            }
        }
        return Tasks.forException(new ApiException(
                new Status(CommonStatusCodes.ERROR, "NOT_FOUND: no place with id " + request.getPlaceId())));
    }

    private static boolean matches(List<String> typed, List<String> words) {
        for (String t : typed) {
            boolean found = false;
            for (String w : words) {
                if (w.startsWith(t)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /** The lower-case words of a text: runs of letters and digits. */
    public static List<String> words(CharSequence text) {
        List<String> out = new ArrayList<>();
        if (text == null) {
            return out;
        }
        for (String w : text.toString().toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!w.isEmpty()) {
                out.add(w);
            }
        }
        return out;
    }
}

// Stand-in for the Google Places SDK's client: searches the places of Localities instead of Google's server.
package com.google.android.libraries.places.api;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

final class LocalPlacesClient implements PlacesClient {
    private static final int MAX_RESULTS = 5;

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        // The session token is never read; the real client sends it so Google can group a
        // session's autocomplete queries with the fetchPlace that closes it.
        String query = normalize(request.getQuery());
        if (query.trim().isEmpty())
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR, "INVALID_REQUEST: empty query")));
        List<String> words = Arrays.asList(query.trim().split("[\\s,]+"));
        List<String[]> matches = new ArrayList<>();
        for (String[] place : Localities.PLACES) {
            if (!request.getCountries().isEmpty() && !containsIgnoreCase(request.getCountries(), place[Localities.COUNTRY])) continue;
            // Types are compared as literal names from each row, so type collections the real SDK
            // accepts, such as "(cities)" or "(regions)", match no place here and such a filter
            // yields no predictions.
            if (!request.getTypesFilter().isEmpty()
                    && Collections.disjoint(request.getTypesFilter(), Arrays.asList(place[Localities.TYPES].split(",")))) continue;
            List<String> placeWords = Arrays.asList(normalize(place[Localities.FULL_TEXT]).split("[\\s,]+"));
            if (words.stream().allMatch(w -> placeWords.stream().anyMatch(p -> p.startsWith(w)))) matches.add(place);
        }
        // Places whose own name starts with the query come first, then by name.
        matches.sort((a, b) -> {
            boolean aStarts = normalize(a[Localities.FULL_TEXT]).startsWith(query), bStarts = normalize(b[Localities.FULL_TEXT]).startsWith(query);
            return aStarts != bStarts ? (aStarts ? -1 : 1) : a[Localities.FULL_TEXT].compareTo(b[Localities.FULL_TEXT]);
        });
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (String[] place : matches.subList(0, Math.min(MAX_RESULTS, matches.size())))
            predictions.add(new AutocompletePrediction(place[Localities.ID], place[Localities.FULL_TEXT], matchedRanges(place[Localities.FULL_TEXT], words)));
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (String[] place : Localities.PLACES)
            if (place[Localities.ID].equals(request.getPlaceId())) {
                List<Place.Field> fields = request.getPlaceFields();
                LatLng latLng = fields.contains(Place.Field.LAT_LNG)
                        ? new LatLng(Double.parseDouble(place[Localities.LAT]), Double.parseDouble(place[Localities.LNG])) : null;
                return Tasks.forResult(new FetchPlaceResponse(new Place(fields.contains(Place.Field.ID) ? place[Localities.ID] : null, latLng)));
            }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "NOT_FOUND: " + request.getPlaceId())));
    }

    private static boolean containsIgnoreCase(List<String> list, String value) {
        return list.stream().anyMatch(value::equalsIgnoreCase);
    }

    /** Lower case without accents, so "Montréal" matches "montreal". */
    private static String normalize(String s) {
        return Normalizer.normalize(s == null ? "" : s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /** The [start, end) range of the first word of fullText that each query word begins. */
    private static List<int[]> matchedRanges(String fullText, List<String> queryWords) {
        List<int[]> ranges = new ArrayList<>();
        String normalized = normalize(fullText);
        for (String word : queryWords)
            for (int at = normalized.indexOf(word); at >= 0; at = normalized.indexOf(word, at + 1))
                if (at == 0 || !Character.isLetterOrDigit(normalized.charAt(at - 1))) {
                    ranges.add(new int[]{at, at + word.length()});
                    break;
                }
        return ranges;
    }
}

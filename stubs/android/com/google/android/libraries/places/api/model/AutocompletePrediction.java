// Stand-in for the Google Places SDK's AutocompletePrediction: one place that matches a typed query.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.List;

public final class AutocompletePrediction {
    private final String placeId;
    private final String fullText;
    private final List<int[]> matches;

    /** matches: the [start, end) ranges of fullText that matched the query. */
    public AutocompletePrediction(String placeId, String fullText, List<int[]> matches) {
        this.placeId = placeId;
        this.fullText = fullText;
        this.matches = matches;
    }

    public String getPlaceId() {
        return placeId;
    }

    /** The place's full description; a non-null style is set on the parts that matched the query. */
    public SpannableString getFullText(CharacterStyle matchStyle) {
        SpannableString text = new SpannableString(fullText);
        if (matchStyle != null)
            for (int[] range : matches)
                text.setSpan(CharacterStyle.wrap(matchStyle), range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}

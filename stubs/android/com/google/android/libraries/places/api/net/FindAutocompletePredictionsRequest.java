// Stand-in for the Google Places SDK's FindAutocompletePredictionsRequest: query text, place types, countries, session.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FindAutocompletePredictionsRequest {
    private final String query;
    private final List<String> typesFilter;
    private final List<String> countries;
    private final AutocompleteSessionToken sessionToken;

    private FindAutocompletePredictionsRequest(Builder b) {
        query = b.query;
        typesFilter = Collections.unmodifiableList(new ArrayList<>(b.typesFilter));
        countries = Collections.unmodifiableList(new ArrayList<>(b.countries));
        sessionToken = b.sessionToken;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return query;
    }

    public List<String> getTypesFilter() {
        return typesFilter;
    }

    public List<String> getCountries() {
        return countries;
    }

    public AutocompleteSessionToken getSessionToken() {
        return sessionToken;
    }

    public static final class Builder {
        private String query = "";
        private List<String> typesFilter = Collections.emptyList();
        private List<String> countries = Collections.emptyList();
        private AutocompleteSessionToken sessionToken;

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setTypesFilter(List<String> types) {
            this.typesFilter = types;
            return this;
        }

        /**
         * Only the varargs form exists here; the real builder also takes the country codes as a
         * List.
         */
        public Builder setCountries(String... countries) {
            this.countries = Arrays.asList(countries);
            return this;
        }

        public Builder setSessionToken(AutocompleteSessionToken token) {
            this.sessionToken = token;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}

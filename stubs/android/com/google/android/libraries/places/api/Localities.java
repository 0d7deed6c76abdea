// Stand-in data for the Google Places SDK: the places the local Places client searches (id, full text, types,
// ISO country code, latitude, longitude). Central Texas around the stand-in server's theaters, plus far-away places.
package com.google.android.libraries.places.api;

final class Localities {
    static final int ID = 0, FULL_TEXT = 1, TYPES = 2, COUNTRY = 3, LAT = 4, LNG = 5;

    /**
     * The ids are readable slugs made up for this table, unlike the opaque place ids Google
     * issues, so an id kept from the real service is not found here and fetchPlace fails with
     * NOT_FOUND.
     */
    static final String[][] PLACES = {
            {"loc-us-tx-austin", "Austin, TX, USA", "locality,political", "us", "30.2672", "-97.7431"},
            {"loc-us-tx-round-rock", "Round Rock, TX, USA", "locality,political", "us", "30.5083", "-97.6789"},
            {"loc-us-tx-cedar-park", "Cedar Park, TX, USA", "locality,political", "us", "30.5052", "-97.8203"},
            {"loc-us-tx-georgetown", "Georgetown, TX, USA", "locality,political", "us", "30.6333", "-97.6779"},
            {"loc-us-tx-pflugerville", "Pflugerville, TX, USA", "locality,political", "us", "30.4394", "-97.6200"},
            {"loc-us-tx-leander", "Leander, TX, USA", "locality,political", "us", "30.5788", "-97.8531"},
            {"loc-us-tx-kyle", "Kyle, TX, USA", "locality,political", "us", "29.9891", "-97.8772"},
            {"loc-us-tx-san-marcos", "San Marcos, TX, USA", "locality,political", "us", "29.8833", "-97.9414"},
            {"loc-us-tx-bastrop", "Bastrop, TX, USA", "locality,political", "us", "30.1105", "-97.3153"},
            {"loc-us-tx-san-antonio", "San Antonio, TX, USA", "locality,political", "us", "29.4241", "-98.4936"},
            {"loc-us-tx-houston", "Houston, TX, USA", "locality,political", "us", "29.7604", "-95.3698"},
            {"loc-us-tx-dallas", "Dallas, TX, USA", "locality,political", "us", "32.7767", "-96.7970"},
            {"loc-us-tx-fort-worth", "Fort Worth, TX, USA", "locality,political", "us", "32.7555", "-97.3308"},
            {"loc-us-tx-el-paso", "El Paso, TX, USA", "locality,political", "us", "31.7619", "-106.4850"},
            {"loc-us-mn-austin", "Austin, MN, USA", "locality,political", "us", "43.6666", "-92.9746"},
            {"loc-us-il-springfield", "Springfield, IL, USA", "locality,political", "us", "39.7817", "-89.6501"},
            {"loc-us-mo-springfield", "Springfield, MO, USA", "locality,political", "us", "37.2090", "-93.2923"},
            {"loc-us-ny-new-york", "New York, NY, USA", "locality,political", "us", "40.7128", "-74.0060"},
            {"loc-us-ca-los-angeles", "Los Angeles, CA, USA", "locality,political", "us", "34.0522", "-118.2437"},
            {"loc-us-il-chicago", "Chicago, IL, USA", "locality,political", "us", "41.8781", "-87.6298"},
            {"loc-us-wa-seattle", "Seattle, WA, USA", "locality,political", "us", "47.6062", "-122.3321"},
            {"loc-us-ma-boston", "Boston, MA, USA", "locality,political", "us", "42.3601", "-71.0589"},
            {"loc-us-tx", "Texas, USA", "administrative_area_level_1,political", "us", "31.9686", "-99.9018"},
            {"loc-us-tx-aus-airport", "Austin-Bergstrom International Airport, Austin, TX, USA", "airport,establishment", "us", "30.1975", "-97.6664"},
            {"loc-ca-on-toronto", "Toronto, ON, Canada", "locality,political", "ca", "43.6532", "-79.3832"},
            {"loc-ca-qc-montreal", "Montréal, QC, Canada", "locality,political", "ca", "45.5019", "-73.5674"},
            {"loc-fr-paris", "Paris, France", "locality,political", "fr", "48.8566", "2.3522"},
            {"loc-us-tx-paris", "Paris, TX, USA", "locality,political", "us", "33.6609", "-95.5555"},
    };

    private Localities() {
    }
}

package com.gardenor.optimusprime.api.feed

/** duration is in minutes as text; releaseDate is a date-time; trailer is a video URL, null when there is none. */
data class MovieFeed(
    val id: String = "",
    val externalId: String = "",
    val boxofficeId: String = "",
    val title: String = "",
    val duration: String? = null,
    val releaseDate: String? = null,
    val posterPicture: String? = null,
    val stillPicture: String? = null,
    val certification: String? = null,
    val premium: Boolean = false,
    val isInNowPlaying: Boolean = false,
    val synopsis: String? = null,
    val genre: String? = null,
    val trailer: String? = null,
)

/**
 * Answer of GET showtimes: the matching showtimes with the movies, theaters, groupings and attributes
 * they refer to. showdates lists the days of every match before the day filter.
 */
data class ShowtimesFeed(
    val showtimes: List<ShowtimeFeed> = emptyList(),
    val showdates: List<String> = emptyList(),
    val movies: List<MovieFeed> = emptyList(),
    val theaters: List<TheaterFeed> = emptyList(),
    val groupings: List<GroupingFeed> = emptyList(),
    val attributes: List<AttributeFeed> = emptyList(),
)

/** day is a day, startsAt a date-time. */
data class ShowtimeFeed(
    val id: String = "",
    val movieId: String = "",
    val theaterId: Int = 0,
    val groupingId: String = "",
    val eventId: String? = null,
    val day: String = "",
    val startsAt: String = "",
    val bookingUrl: String = "",
)

data class GroupingFeed(
    val id: String = "",
    val groupLabel: String = "",
    val sorting: Int = 0,
    val attributeIds: List<String> = emptyList(),
)

data class AttributeFeed(
    val id: String = "",
    val name: String = "",
    val logo: String? = null,
    val premium: Boolean = false,
    val description: String? = null,
)

/** distance is in km, -1 when no location was given. */
data class TheaterFeed(
    val id: Int = 0,
    val name: String = "",
    val address: String = "",
    val city: String = "",
    val zipCode: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val phone: String? = null,
    val email: String? = null,
    val image: String? = null,
    val premium: Boolean = false,
    val distance: Double = -1.0,
)

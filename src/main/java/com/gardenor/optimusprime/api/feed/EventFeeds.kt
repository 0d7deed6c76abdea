package com.gardenor.optimusprime.api.feed

/** Answer of GET events: the events around a location and every event type. */
data class EventsFeed(
    val events: List<EventFeed> = emptyList(),
    val types: List<EventTypeFeed> = emptyList(),
)

data class EventTypeFeed(val id: String = "", val name: String = "")

/** startDate and endDate are date-times; theaterIds are the theaters that show the event. */
data class EventFeed(
    val id: String = "",
    val name: String = "",
    val typeId: String = "",
    val apiOrder: Int = 0,
    val poster: String? = null,
    val still: String? = null,
    val location: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val description: String? = null,
    val shortDescription: String? = null,
    val bookingUrl: String? = null,
    val buttonLabel: String? = null,
    val movies: List<EventMovieFeed> = emptyList(),
    val theaterIds: List<Int> = emptyList(),
)

/** A movie shown within an event. */
data class EventMovieFeed(val boxofficeId: String = "", val movieId: String = "")

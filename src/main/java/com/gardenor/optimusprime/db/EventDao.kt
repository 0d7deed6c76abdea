/*
 * Room access to events, their types and the movies linked to each event. Reads are either suspend
 * one-shot lookups by id or LiveData lists ordered by apiOrder. Writes go through two
 * transactions. replaceEvents wipes both tables before inserting the new lists.
 * insertEventWithMovies upserts one event and then swaps its movie links.
 */
package com.gardenor.optimusprime.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.gardenor.optimusprime.model.Event
import com.gardenor.optimusprime.model.EventAssociatedMovie
import com.gardenor.optimusprime.model.EventType

@Dao
interface EventDao {
    /**
     * Null when no event has that id.
     */
    @Query("SELECT name FROM events WHERE id = :eventId")
    suspend fun getEventName(eventId: String): String?

    @Query("SELECT * FROM events WHERE id = :eventId")
    suspend fun getEventById(eventId: String): Event?

    @Query("SELECT * FROM events WHERE id = :eventId")
    fun getLiveEventById(eventId: String): LiveData<Event?>

    @Query("SELECT * FROM events ORDER BY apiOrder")
    fun getLiveEvents(): LiveData<List<Event>>

    @Query("SELECT * FROM event_types ORDER BY apiOrder")
    fun getLiveEventTypes(): LiveData<List<EventType>>

    /**
     * REPLACE lets an event with an already stored key overwrite the old row, which
     * insertEventWithMovies relies on for repeat calls.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEvents(events: List<Event>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEventTypes(types: List<EventType>)

    @Query("DELETE FROM events")
    suspend fun deleteAllEvents()

    @Query("DELETE FROM event_types")
    suspend fun deleteAllEventTypes()

    /** The events list and its types are replaced as a whole by each fetch. */
    @Transaction
    suspend fun replaceEvents(events: List<Event>, types: List<EventType>) {
        // Deleting first drops events and types absent from the new lists. Because this runs
        // inside @Transaction, other readers never see the emptied tables between steps.
        deleteAllEvents()
        deleteAllEventTypes()
        insertEvents(events)
        insertEventTypes(types)
    }

    @Query("SELECT * FROM event_movies WHERE eventId = :eventId")
    suspend fun getMoviesAssociatedToEvent(eventId: String): List<EventAssociatedMovie>

    /**
     * Removes only the links of this eventId; links of other events stay.
     */
    @Query("DELETE FROM event_movies WHERE eventId = :eventId")
    suspend fun deleteMoviesAssociatedToEvent(eventId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMoviesAssociatedToEvent(movies: List<EventAssociatedMovie>)

    /** Stores an event with the movies it shows, replacing its former associations. */
    @Transaction
    suspend fun insertEventWithMovies(event: Event, movies: List<EventAssociatedMovie>) {
        insertEvents(listOf(event))
        // Clearing by the event's id before inserting removes links that the new list no longer
        // holds, which REPLACE alone would keep. Links in movies that name another eventId are
        // inserted without their own event's old links being cleared.
        deleteMoviesAssociatedToEvent(event.id)
        insertMoviesAssociatedToEvent(movies)
    }
}

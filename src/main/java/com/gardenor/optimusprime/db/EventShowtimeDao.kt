/*
 * Links events to showtimes through the event_showtimes table. Reads fetch an event's showtimes,
 * or the days it has shows on, by joining that table with showtimes.
 */
package com.gardenor.optimusprime.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gardenor.optimusprime.model.EventShowtime
import com.gardenor.optimusprime.model.Showtime

@Dao
interface EventShowtimeDao {
    /**
     * Clears every link, for all events.
     */
    @Query("DELETE FROM event_showtimes")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(links: List<EventShowtime>)

    /**
     * Only showtimes with a link row for eventId are returned, earliest startsAt first.
     */
    @Query("SELECT showtimes.* FROM showtimes INNER JOIN event_showtimes ON showtimes.id = event_showtimes.showtimeId WHERE event_showtimes.eventId = :eventId ORDER BY showtimes.startsAt")
    suspend fun getShowtimesForEvent(eventId: String): List<Showtime>

    /**
     * DISTINCT folds repeated days: links to showtimes on days A, A and B give [A, B]. Rows with a
     * NULL day are left out.
     */
    @Query("SELECT DISTINCT showtimes.day FROM showtimes INNER JOIN event_showtimes ON showtimes.id = event_showtimes.showtimeId WHERE event_showtimes.eventId = :eventId AND showtimes.day IS NOT NULL ORDER BY showtimes.day")
    suspend fun getShowdatesForEvent(eventId: String): List<String>
}

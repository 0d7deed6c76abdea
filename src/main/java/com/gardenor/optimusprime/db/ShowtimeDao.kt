/*
 * Room access to showtimes and the groupings and attributes that describe them. Showtimes can be
 * cleared per movie or per theater, upserted, and read back by movie or theater in startsAt order.
 * Groupings are fetched by id, and attributes by a list of grouping ids.
 */
package com.gardenor.optimusprime.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.model.Grouping
import com.gardenor.optimusprime.model.Showtime

@Dao
interface ShowtimeDao {
    /**
     * REPLACE overwrites a showtime already stored under the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(showtimes: List<Showtime>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGroupings(groupings: List<Grouping>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAttributes(attributes: List<Attribute>)

    /**
     * Drops a movie's old showtimes, which REPLACE inserts alone would leave behind when they
     * vanish from a new list.
     */
    @Query("DELETE FROM showtimes WHERE movieId = :movieId")
    suspend fun deleteForMovie(movieId: String)

    @Query("DELETE FROM showtimes WHERE theaterId = :theaterId")
    suspend fun deleteForTheater(theaterId: Int)

    /** The days (Utils.roomDayFormat) from `today` on that have a showtime of the movie. */
    @Query("SELECT DISTINCT day FROM showtimes WHERE movieId = :movieId AND day >= :today ORDER BY day")
    suspend fun getShowdatesForMovie(movieId: String, today: String): List<String>

    /**
     * Every stored showtime of the movie, past ones included, unlike getShowdatesForMovie which
     * filters on today.
     */
    @Query("SELECT * FROM showtimes WHERE movieId = :movieId ORDER BY startsAt")
    suspend fun getShowtimesForMovie(movieId: String): List<Showtime>

    @Query("SELECT * FROM showtimes WHERE theaterId = :theaterId ORDER BY startsAt")
    suspend fun getShowtimesForTheater(theaterId: Int): List<Showtime>

    @Query("SELECT * FROM groupings WHERE id = :groupingId")
    suspend fun getGroupingById(groupingId: String): Grouping

    /**
     * An empty groupingIds list yields no rows. The rows match the suspend variant below, but this
     * one re-emits them on table changes.
     */
    @Query("SELECT * FROM attributes WHERE groupingId IN (:groupingIds)")
    fun getLiveAttributesForGroupingIds(groupingIds: List<String>): LiveData<List<Attribute>>

    @Query("SELECT * FROM attributes WHERE groupingId IN (:groupingIds)")
    suspend fun getAttributesForGroupingIds(groupingIds: List<String>): List<Attribute>
}

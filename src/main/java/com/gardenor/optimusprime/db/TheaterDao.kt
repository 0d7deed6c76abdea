/*
 * Stores the theaters of the latest fetch and, in a separate table keyed by theater id, the
 * favourite theaters. Favourites survive replaceAll, which clears only the theaters table. Theater
 * reads are ordered by distance, then name.
 */
package com.gardenor.optimusprime.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.gardenor.optimusprime.model.Theater
import com.gardenor.optimusprime.model.TheaterFavourite

@Dao
interface TheaterDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(theaters: List<Theater>)

    @Query("DELETE FROM theaters")
    suspend fun deleteAll()

    /** The theater list is replaced as a whole by each location fetch. */
    @Transaction
    suspend fun replaceAll(theaters: List<Theater>) {
        // The delete comes first so theaters missing from the new list are gone; both steps share
        // one transaction.
        deleteAll()
        insert(theaters)
    }

    /**
     * Theaters at equal distance fall back to alphabetical name order.
     */
    @Query("SELECT * FROM theaters ORDER BY distance, name")
    suspend fun getTheaters(): List<Theater>

    @Query("SELECT * FROM theaters ORDER BY distance, name")
    fun getLiveTheaters(): LiveData<List<Theater>>

    @Query("SELECT * FROM theaters WHERE id = :theaterId")
    fun getLiveTheaterById(theaterId: Int): LiveData<Theater?>

    @Query("SELECT theaterId FROM favourite_theaters")
    fun getLiveFavouriteTheaterIds(): LiveData<List<Int>>

    /**
     * COUNT(*) > 0 makes SQLite return 0 or 1, which Room maps to false or true; a theater never
     * favourited gives false.
     */
    @Query("SELECT COUNT(*) > 0 FROM favourite_theaters WHERE theaterId = :theaterId")
    fun getLiveIsFavourite(theaterId: Int): LiveData<Boolean>

    @Query("SELECT COUNT(*) > 0 FROM favourite_theaters WHERE theaterId = :theaterId")
    suspend fun isFavourite(theaterId: Int): Boolean

    /**
     * Returns the subset of theaterIds that have a favourite row; ids without one are simply
     * absent.
     */
    @Query("SELECT theaterId FROM favourite_theaters WHERE theaterId IN (:theaterIds)")
    suspend fun getFavouriteTheaterIds(theaterIds: List<Int>): List<Int>

    /**
     * REPLACE turns favouriting an already favourite theater into an overwrite instead of a
     * conflict error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavourite(favourite: TheaterFavourite)

    /**
     * Deleting an id with no favourite row changes nothing.
     */
    @Query("DELETE FROM favourite_theaters WHERE theaterId = :theaterId")
    suspend fun deleteFavourite(theaterId: Int)
}

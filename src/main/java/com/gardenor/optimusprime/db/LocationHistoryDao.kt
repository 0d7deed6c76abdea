/*
 * Stores picked locations and reads them back newest first by date, as LiveData for the last one
 * and as a Flow for up to five.
 */
package com.gardenor.optimusprime.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gardenor.optimusprime.model.LocationHistory
import kotlinx.coroutines.flow.Flow

@Dao
interface LocationHistoryDao {
    /** The last picked location. */
    @get:Query("SELECT * FROM location_history ORDER BY date DESC LIMIT 1")
    val lastLocation: LiveData<LocationHistory?>

    /** The recent searches, newest first. */
    @Query("SELECT * FROM location_history ORDER BY date DESC LIMIT 5")
    fun getFlowLastLocationSearches(): Flow<List<LocationHistory>>

    /**
     * REPLACE overwrites a stored row with the same primary key, so inserting a repeated entry
     * does not fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(location: LocationHistory)
}

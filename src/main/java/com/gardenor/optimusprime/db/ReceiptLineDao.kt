/*
 * Stores a booking's receipt lines and reads them back in id order for one booking reference.
 * Deletes remove lines either for one booking or for every booking outside a list of kept
 * references.
 */
package com.gardenor.optimusprime.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.gardenor.optimusprime.model.ReceiptLine

@Dao
interface ReceiptLineDao {
    @Query("SELECT * FROM receipt_lines WHERE bookingReference = :bookingReference ORDER BY id")
    fun getLiveLinesByBookingReference(bookingReference: String): LiveData<List<ReceiptLine>>

    @Insert
    suspend fun insert(lines: List<ReceiptLine>)

    @Query("DELETE FROM receipt_lines WHERE bookingReference = :bookingReference")
    suspend fun deleteByBookingReference(bookingReference: String)

    /**
     * Only lines whose bookingReference is in the list survive.
     */
    @Query("DELETE FROM receipt_lines WHERE bookingReference NOT IN (:bookingReferences)")
    suspend fun deleteAllExcept(bookingReferences: List<String>)
}

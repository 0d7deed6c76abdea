/*
 * Room queries for stored bookings: upserts, reads ordered by showtime date, lookups by booking
 * reference, and a prune that drops every booking whose reference is missing from a given list.
 * Each date filter comes as a suspend one-shot read and as a LiveData read that re-queries
 * whenever the bookings table changes.
 */
package com.gardenor.optimusprime.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gardenor.optimusprime.model.Booking

/**
 * Dates are compared as strings: both sides must be in the same sortable format.
 */
@Dao
interface BookingDao {
    /**
     * With REPLACE, a booking whose primary key is already stored overwrites that row instead of
     * failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(booking: Booking)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(bookings: List<Booking>)

    @Query("SELECT * FROM bookings WHERE showtimeDate >= :date ORDER BY showtimeDate")
    suspend fun getFutureTicketsService(date: String): List<Booking>

    /**
     * The >= also keeps bookings whose showtimeDate equals date.
     */
    @Query("SELECT * FROM bookings WHERE showtimeDate >= :date ORDER BY showtimeDate")
    fun getLiveFutureTickets(date: String): LiveData<List<Booking>>

    @Query("SELECT * FROM bookings ORDER BY showtimeDate DESC")
    fun getLiveTickets(): LiveData<List<Booking>>

    /**
     * Emits null while no booking has that reference.
     */
    @Query("SELECT * FROM bookings WHERE bookingReference = :bookingReference")
    fun getLiveBooking(bookingReference: String): LiveData<Booking?>

    @Query("SELECT * FROM bookings WHERE bookingReference = :bookingReference")
    suspend fun getBooking(bookingReference: String): Booking?

    @Query("DELETE FROM bookings WHERE bookingReference NOT IN (:bookingReferences)")
    suspend fun deleteAllExcept(bookingReferences: List<String>)
}

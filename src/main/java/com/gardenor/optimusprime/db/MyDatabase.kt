/*
 * Declares the Room database with its fourteen entity tables, the Converters used for list
 * columns, and one accessor per DAO. Callers reach it through the companion's get. get builds the
 * file optimusprime.db and caches the instance together with the application context it was built
 * from. Later calls with the same application context return that cached instance.
 */
package com.gardenor.optimusprime.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.model.Event
import com.gardenor.optimusprime.model.EventAssociatedMovie
import com.gardenor.optimusprime.model.EventShowtime
import com.gardenor.optimusprime.model.EventType
import com.gardenor.optimusprime.model.Grouping
import com.gardenor.optimusprime.model.LocationHistory
import com.gardenor.optimusprime.model.Movie
import com.gardenor.optimusprime.model.ReceiptLine
import com.gardenor.optimusprime.model.RewardOrderItem
import com.gardenor.optimusprime.model.Showtime
import com.gardenor.optimusprime.model.Theater
import com.gardenor.optimusprime.model.TheaterFavourite

/**
 * exportSchema false means no schema file is written. No migrations are added in the builder, so
 * raising version without adding one makes Room fail when it opens a file of the older version.
 */
@Database(
    entities = [Event::class, EventType::class, EventAssociatedMovie::class, EventShowtime::class,
        Movie::class, Showtime::class, Grouping::class, Attribute::class, Theater::class,
        TheaterFavourite::class, LocationHistory::class, Booking::class, ReceiptLine::class,
        RewardOrderItem::class],
    version = 1,
    exportSchema = false
)
/**
 * Lets entity list fields of Barcode and Int be stored through the JSON converters.
 */
@TypeConverters(Converters::class)
abstract class MyDatabase : RoomDatabase() {
    abstract fun eventDao(): EventDao
    abstract fun eventShowtimeDao(): EventShowtimeDao
    abstract fun movieDao(): MovieDao
    abstract fun showtimeDao(): ShowtimeDao
    abstract fun theaterDao(): TheaterDao
    abstract fun locationHistoryDao(): LocationHistoryDao
    abstract fun bookingDao(): BookingDao
    abstract fun receiptLineDao(): ReceiptLineDao
    abstract fun rewardOrderDao(): RewardOrderDao

    companion object {
        private var instance: MyDatabase? = null
        /**
         * Kept so get can tell whether the cached instance was built from the same application
         * context.
         */
        private var instanceContext: Context? = null

        /** The one database of the application, opened on first use. */
        @Synchronized
        fun get(context: Context): MyDatabase {
            // Taking the application context keeps an Activity passed in from being held by the
            // shared instance.
            val appContext = context.applicationContext
            // A different application context builds a new database and replaces the cached one;
            // the old instance is dropped without being closed.
            instance?.let { if (instanceContext === appContext) return it }
            // build() does not open the file; Room opens it on the first query.
            return Room.databaseBuilder(appContext, MyDatabase::class.java, "optimusprime.db").build().also {
                instance = it
                instanceContext = appContext
            }
        }
    }
}

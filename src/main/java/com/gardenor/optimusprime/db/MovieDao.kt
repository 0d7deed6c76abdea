/*
 * Reads and upserts movies, and splits them into now playing and coming soon by the isInNowPlaying
 * column.
 */
package com.gardenor.optimusprime.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gardenor.optimusprime.model.Movie

@Dao
interface MovieDao {
    @Query("SELECT * FROM movies WHERE id = :id")
    suspend fun getMovieById(id: String): Movie

    /**
     * Null when no movie has that id.
     */
    @Query("SELECT title FROM movies WHERE id = :id")
    suspend fun getMovieName(id: String): String?

    @Query("SELECT id FROM movies WHERE boxofficeId = :boxofficeId LIMIT 1")
    suspend fun getMovieIdByBoxofficeId(boxofficeId: String): String?

    @Query("SELECT * FROM movies WHERE isInNowPlaying = 1 ORDER BY title")
    fun getLiveNowPlayingMovies(): LiveData<List<Movie>>

    /**
     * IS NOT 1 also matches NULL, so a movie with no flag lands here. The now-playing query's = 1
     * skips such a movie, so each stored movie falls into exactly one of the two lists.
     */
    @Query("SELECT * FROM movies WHERE isInNowPlaying IS NOT 1 ORDER BY releaseDate, title")
    fun getLiveComingSoonMovies(): LiveData<List<Movie>>

    /**
     * REPLACE overwrites movies already stored under the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(movies: List<Movie>)
}

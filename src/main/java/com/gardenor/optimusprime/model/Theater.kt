package com.gardenor.optimusprime.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * image is a picture URL; distance is in km from the location of the last fetch, -1 when unknown.
 */
@Entity(tableName = "theaters")
data class Theater(
    @PrimaryKey val id: Int,
    val name: String? = null,
    val address: String? = null,
    val city: String? = null,
    val zipCode: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val phone: String? = null,
    val email: String? = null,
    val image: String? = null,
    val premium: Boolean? = null,
    val distance: Double = -1.0
)

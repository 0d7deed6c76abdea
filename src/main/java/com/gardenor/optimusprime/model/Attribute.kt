/*
 * Room rows keyed by id plus groupingId, so one attribute id may recur across groupings.
 */
package com.gardenor.optimusprime.model

import androidx.room.Entity
import androidx.room.Ignore

/**
 * An attribute of a grouping.
 */
@Entity(tableName = "attributes", primaryKeys = ["id", "groupingId"])
data class Attribute(
    val id: String,
    val groupingId: String,
    val name: String? = null,
    val logo: String? = null,
    val description: String? = null,
    val premium: Boolean? = null
) {
    /**
     * A null premium flag counts as not premium.
     */
    @Ignore
    fun isPremium(): Boolean = premium == true
}

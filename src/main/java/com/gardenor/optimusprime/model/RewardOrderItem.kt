package com.gardenor.optimusprime.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A redeemed reward; date is in Utils.apiDateFormat.
 */
@Entity(tableName = "reward_orders")
data class RewardOrderItem(
    @PrimaryKey val id: String,
    val name: String? = null,
    val date: String? = null,
    val points: Int = 0
)

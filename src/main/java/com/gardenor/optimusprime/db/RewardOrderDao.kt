/*
 * Keeps reward orders, read newest date first, and swaps the whole table in one transaction.
 */
package com.gardenor.optimusprime.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.gardenor.optimusprime.model.RewardOrderItem

@Dao
interface RewardOrderDao {
    @Query("SELECT * FROM reward_orders ORDER BY date DESC")
    fun getLiveRewardOrders(): LiveData<List<RewardOrderItem>>

    @Insert
    suspend fun insert(orders: List<RewardOrderItem>)

    @Query("DELETE FROM reward_orders")
    suspend fun deleteAll()

    @Transaction
    suspend fun replaceAll(orders: List<RewardOrderItem>) {
        deleteAll()
        insert(orders)
    }
}

/*
 * Builds the header of the previous orders list by reusing the fragment's RewardOrder composable,
 * filled with localized column titles instead of order data.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.gardenor.optimusprime.R

/**
 * Header de la liste des commandes précédentes
 */
class OrderHistoryHeaderItem(private val fragment: AccountFragment) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        fragment.RewardOrder(
            name = fragment.resources.getString(R.string.order_history_details),
            date = fragment.resources.getString(R.string.date),
            points = fragment.resources.getQuantityString(R.plurals.points, 2),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 8.dp), fontSize = 16.sp, fontWeight = FontWeight.Bold
        )
    }
}

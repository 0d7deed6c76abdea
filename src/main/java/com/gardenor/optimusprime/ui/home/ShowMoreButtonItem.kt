/*
 * Draws a full-width row with one centered button. A tap goes through ShowMoreRewardOrdersAction,
 * which calls the view model's showMoreRewardOrders; the fragment is passed down only so that the
 * action can reach that view model.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.common.views.DefaultButton

/**
 * Le bouton afficher plus de commandes précédentes
 */
class ShowMoreButtonItem(private val fragment: AccountFragment) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // fillMaxWidth is what lets Arrangement.Center center the button across the whole item
        // width.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            DefaultButton(
                modifier = Modifier.padding(top = 2.dp),
                text = stringResource(id = R.string.show_more).uppercase(),
                onClick = ShowMoreRewardOrdersAction(fragment)
            )
        }
    }
}

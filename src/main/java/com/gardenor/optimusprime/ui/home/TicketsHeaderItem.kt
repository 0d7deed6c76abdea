/*
 * Draws the movie history section header: a title row with a ticket icon showing how many bookings
 * there are, then a description line. The count is read from a Compose State, so reading
 * tickets.value during composition makes the header recompose when that list changes. Strings come
 * from resources and text colors from DSTheme, so both follow the current locale and theme.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.Booking

/**
 * Le header de la section liste de tickets.
 * Contient le nb de tickets et le logo.
 */
class TicketsHeaderItem(private val fragment: AccountFragment, private val tickets: State<List<Booking>?>) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width left after the icon, which pushes the icon
            // to the end of the row.
            Text(
                text = stringResource(id = R.string.movie_history_title),
                color = Color(DSTheme.colors.text),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                modifier = Modifier.weight(1f)
            )
            // A null list shows an empty number rather than 0, while an empty list shows "0"; a
            // list of 3 bookings shows "3".
            fragment.IconWithNumber(
                iconId = R.drawable.ic_tickets,
                num = tickets.value?.size?.toString() ?: "",
                numberOffset = (-2).dp
            )
        }
        // Placed after the Row rather than inside it, so it is not part of the title row.
        Text(
            text = stringResource(id = R.string.movie_history_description),
            color = Color(DSTheme.colors.text),
            fontSize = 14.sp,
            textAlign = TextAlign.Start,
            modifier = Modifier.padding(top = 10.dp)
        )
    }

}

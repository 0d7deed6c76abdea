/*
 * Draws one event as a tappable column: a cropped poster, a location chip in a row beneath it,
 * then the event name and its type name. A click anywhere in the column starts EventActivity
 * through the passed Context. Every text and background color comes from DSTheme.
 */
package com.gardenor.optimusprime.ui.home

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.EventWithType
import com.gardenor.optimusprime.ui.common.views.ImageFromUrl
import com.gardenor.optimusprime.ui.common.views.RoundedCard
import com.gardenor.optimusprime.ui.event.EventActivity

@Composable
fun EventItem(context: Context, eventWithType: EventWithType) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(Color(DSTheme.colors.colorSecondary))
            .clickable {
                // Only the event id goes into the intent, not the poster, name or type shown here.
                context.startActivity(EventActivity.newIntent(context, eventWithType.event.id))
            }
    ) {
        // The 3:2 ratio fixes height from the available width (for example, 300.dp wide gives
        // 200.dp tall), and Crop trims whatever overflows.
        ImageFromUrl(
            model = eventWithType.event.poster,
            modifier = Modifier
                .aspectRatio(3f / 2f),
            contentScale = ContentScale.Crop
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Indents the chip 10.dp from the start edge.
            Spacer(modifier = Modifier.width(10.dp))
            // A null location falls back to the action_events string, so the chip always has a
            // title.
            RoundedCard(
                title = eventWithType.event.location ?: stringResource(R.string.action_events),
                icon = Icons.Filled.LocationOn,
                offsetY = -16.dp
            )
        }
        Spacer(modifier = Modifier.height(7.dp))
        // Modifier.offset shifts drawing without changing measured size, so with the 7.dp spacer
        // above, the name draws 9.dp above its laid-out slot (7 − 16).
        Text(
            text = eventWithType.event.name,
            color = Color(DSTheme.colors.text),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .offset(y = -16.dp)
        )
        // The same −16.dp shift keeps the type name aligned under the name, leaving 16.dp of blank
        // laid-out space at the bottom of the column.
        Text(
            text = eventWithType.typeName,
            color = Color(DSTheme.colors.colorAccentText),
            fontSize = 16.sp,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .offset(y = -16.dp)
        )
    }
}

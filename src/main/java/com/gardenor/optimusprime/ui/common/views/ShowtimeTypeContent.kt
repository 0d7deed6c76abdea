package com.gardenor.optimusprime.ui.common.views

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardenor.optimusprime.ds.DSTheme

/**
 * The kind of a showtime group: its label, then the logos and the names of its grouping's
 * attributes.
 */
@Composable
fun ShowtimeTypeContent(groupLabel: String?, groupingId: String) {
    val context = LocalContext.current
    val attributes = remember(groupingId) { AttributeSectionVM(groupingId, context.applicationContext) }
    val withLogo = attributes.attributesWithLogo.observeAsState(emptyList())
    val withoutLogo = attributes.attributesWithoutLogo.observeAsState(emptyList())
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(vertical = 4.dp)) {
        Text(
            text = groupLabel ?: "",
            color = Color(DSTheme.colors.titleShowtimeSection),
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp
        )
        withLogo.value.forEach { attribute ->
            ImageFromUrl(
                model = attribute.logo,
                modifier = Modifier.padding(start = 6.dp).height(18.dp).width(36.dp),
                contentScale = ContentScale.Fit
            )
        }
        Text(
            text = withoutLogo.value.joinToString(""),
            color = Color(DSTheme.colors.subtitleShowtimeSection),
            fontSize = 13.sp,
            modifier = Modifier.padding(start = 6.dp)
        )
    }
}

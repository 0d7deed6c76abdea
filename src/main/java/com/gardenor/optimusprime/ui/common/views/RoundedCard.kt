/*
 * Draws a one-line pill: a Material Card with rounded corners, slight elevation and the secondary
 * colour, holding a 16 dp tinted icon followed by the title. offsetY moves the card when it is
 * drawn without changing the space it takes in layout, so it can overlap its neighbours; for
 * example, a negative value moves it up over the content above.
 */
package com.gardenor.optimusprime.ui.common.views

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardenor.optimusprime.ds.DSTheme

/**
 * A small rounded label card with a leading icon, shifted vertically by offsetY.
 */
@Composable
fun RoundedCard(title: String, icon: ImageVector, offsetY: Dp) {
    Card(
        modifier = Modifier.offset(y = offsetY),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = Color(DSTheme.colors.colorSecondary),
        elevation = 2.dp,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no content description, so screen readers read only the title.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color(DSTheme.colors.colorAccentText),
            )
            // Kept to one line with an ellipsis, so a long title is cut instead of making the card
            // taller.
            Text(
                text = title,
                modifier = Modifier.padding(start = 4.dp),
                color = Color(DSTheme.colors.text),
                fontSize = 14.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

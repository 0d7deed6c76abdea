/*
 * Draws a vector icon tinted with the given color, passing an empty content description to Icon.
 */
package com.gardenor.optimusprime.ui.common.views

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
internal fun BaseInputTextIcon(icon: ImageVector, iconColor: Color){
    Icon(
        imageVector = icon,
        contentDescription = "",
        tint = iconColor,
    )
}

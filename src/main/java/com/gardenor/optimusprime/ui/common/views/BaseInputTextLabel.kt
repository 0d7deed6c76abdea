/*
 * Shows a field label as Text in the supplied color, leaving size and style to the theme.
 */
package com.gardenor.optimusprime.ui.common.views

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun BaseInputTextLabel(label: String, textColor: Color) {
    Text(
        text = label,
        color = textColor,
    )
}

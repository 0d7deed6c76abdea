/*
 * Shows an optional icon inside an IconButton, drawn and tinted through BaseInputTextIcon.
 */
package com.gardenor.optimusprime.ui.common.views

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
internal fun BaseInputTextIconButton(
    icon: ImageVector?,
    iconColor: Color
) {
    // A null icon emits nothing, so no empty button takes up space.
    if (icon != null) {
        IconButton(onClick = {}) {
            BaseInputTextIcon(icon, iconColor)
        }
    }
}

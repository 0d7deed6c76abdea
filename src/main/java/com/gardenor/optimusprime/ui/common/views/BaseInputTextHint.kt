/*
 * Shows an input hint as plain Text with default theme styling.
 */
package com.gardenor.optimusprime.ui.common.views

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun BaseInputTextHint(hint:String) {
    Text(
        text = hint
    )
}

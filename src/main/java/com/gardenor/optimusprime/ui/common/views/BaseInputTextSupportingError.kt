/*
 * Shows the supporting text only when the field is flagged as an error.
 */
package com.gardenor.optimusprime.ui.common.views

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun BaseInputTextSupportingError(isError: Boolean?, supportingText: String?) {
    // A null isError counts as no error, and a null text shows nothing even when there is an
    // error.
    if (isError == true) {
        supportingText?.let {
            Text(text = supportingText)
        }
    }
}

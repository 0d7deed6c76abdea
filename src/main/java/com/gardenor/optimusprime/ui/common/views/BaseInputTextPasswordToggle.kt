/*
 * Shows an eye icon button that asks the caller to flip password visibility, while the caller
 * keeps the visibility state and passes it back in as showPassword.
 */
package com.gardenor.optimusprime.ui.common.views

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

@Composable
internal fun BaseInputTextPasswordToggle(
    hasHidePasswordButton: Boolean,
    onShowPasswordButtonClick: (Boolean) -> Unit,
    showPassword: Boolean,
    iconColor: Color
) {
    if (hasHidePasswordButton) {
        // The click lambda is remembered and keyed on both the callback and showPassword, so it is
        // rebuilt when either changes and sends the negation of the latest value, e.g. false sends
        // true.
        IconButton(onClick =
            remember(onShowPasswordButtonClick, showPassword) {
                { onShowPasswordButtonClick(!showPassword) }
            }
        ) {
            // While the password is shown, the icon offers hiding it, and the reverse.
            val icon = if (showPassword) Icons.Filled.VisibilityOff else Icons.Filled.Visibility
            BaseInputTextIcon(icon, iconColor)
        }
    }
}

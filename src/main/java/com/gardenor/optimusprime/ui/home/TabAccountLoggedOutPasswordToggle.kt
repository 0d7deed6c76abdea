/*
 * Flips a Compose state flag on each call and ignores the Boolean argument passed in.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.runtime.MutableState

internal class TabAccountLoggedOutPasswordToggle(
    private val showPasswordState: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(showPassword: Boolean) {
        showPasswordState.value = !showPasswordState.value
    }
}

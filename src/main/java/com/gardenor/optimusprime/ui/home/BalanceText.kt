/*
 * Row-content composable that shows the balance as text, so a null balance appears as the literal
 * text null.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

private class BalanceText(private val balance: Int?) : @Composable ((RowScope) -> Unit) {
    @Composable
    override operator fun invoke(scope: RowScope) {
        Text(text = "$balance")
    }
}

/*
 * Shows the screen of the tab item for a page index, after setting the shared offset to zero so
 * the tab row is fully shown.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class TabPageContent(
    private val tabRowItems: Ref.ObjectRef<List<AccountFragment.TabRowItem>>,
    private val tabRowOffset: MutableState<Float>
) {
    @Composable
    operator fun invoke(index: Int) {
        tabRowOffset.value = 0f
        tabRowItems.element[index].screen()
    }
}

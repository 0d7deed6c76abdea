/*
 * Builds one tab per item in the shared list. The tab for the pager's current page is marked
 * selected, and tapping any tab scrolls the pager to its page.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TabRowContent(
    private val tabRowItems: Ref.ObjectRef<List<AccountFragment.TabRowItem>>,
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope,
) {
    @Composable
    operator fun invoke() {
        // The loop index also serves as the page number, so the order of the items must match the
        // order of the pages.
        for ((index, tabRowItem) in tabRowItems.element.withIndex()) {
            Tab(
                selected = pagerState.currentPage == index,
                onClick = {
                    coroutineScope.launch {
                        // The animated scroll suspends, so it runs in the given scope and not in
                        // the click handler itself.
                        pagerState.animateScrollToPage(index)
                    }
                },
                text = {
                    Text(
                        tabRowItem.title.uppercase(Locale.getDefault()),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            )
        }
    }
}

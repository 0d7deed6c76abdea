/*
 * Wraps the fragment's LogoutSection composable as a callable list item, forwarding the connection
 * flag and pager state given at construction.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

class LogoutItem(private val fragment: AccountFragment, private val userConnected: Boolean?, private val pagerState: PagerState) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // userConnected may be null and is forwarded as is, with no default.
        fragment.LogoutSection(userConnected, pagerState, bottomPadding = 0.dp)
    }
}

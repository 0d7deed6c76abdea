/*
 * Holds a white share icon as a composable lambda with a RowScope receiver, so it can be passed
 * wherever row content is expected.
 */
package com.gardenor.optimusprime.ui.event

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object EventFragmentIcons {
  internal val shareIcon: @Composable RowScope.() -> Unit = {
    Icon(imageVector = Icons.Default.Share, contentDescription = "Icon", tint = Color.White)
  }
}

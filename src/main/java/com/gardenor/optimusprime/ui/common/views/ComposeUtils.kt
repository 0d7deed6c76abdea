package com.gardenor.optimusprime.ui.common.views

import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import com.gardenor.optimusprime.ds.DSTheme

// Close icon tinted with the search field text color
internal val clearSearchIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "",
        tint = Color(DSTheme.colors.textSearchfield)
    )
}

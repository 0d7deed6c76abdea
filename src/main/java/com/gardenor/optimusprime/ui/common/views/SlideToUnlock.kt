package com.gardenor.optimusprime.ui.common.views

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.gardenor.optimusprime.ds.DSTheme

/**
 * A track with a thumb to slide from start to end; reaching the end calls onAnimationFinished once
 * and the thumb then shows a spinner while isLoading.
 */
@Composable
fun SlideToUnlock(isLoading: Boolean, swipeText: String, icon: ImageVector, onAnimationFinished: () -> Unit) {
    val swipeState = rememberSwipeableState(SlideToUnlockAnchor.Start)
    LaunchedEffect(swipeState.currentValue) {
        if (swipeState.currentValue == SlideToUnlockAnchor.End) onAnimationFinished()
    }
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .height(56.dp)
            .background(Color(DSTheme.colors.eTicketText).copy(alpha = 0.15f), RoundedCornerShape(28.dp))
    ) {
        val endPx = with(LocalDensity.current) { (maxWidth - 56.dp).toPx() }
        Text(swipeText, modifier = Modifier.align(Alignment.Center), color = Color(DSTheme.colors.eTicketText))
        Box(
            modifier = Modifier
                .offset(SlideToUnlockOffset(swipeState))
                .swipeable(
                    state = swipeState,
                    anchors = mapOf(0f to SlideToUnlockAnchor.Start, endPx to SlideToUnlockAnchor.End),
                    orientation = Orientation.Horizontal,
                    enabled = !isLoading
                )
                .size(56.dp)
                .background(Color(DSTheme.colors.greenText), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            if (isLoading) CircularProgressIndicator(color = Color.White, modifier = Modifier.size(24.dp))
            else Icon(icon, contentDescription = swipeText, tint = Color.White)
        }
    }
}

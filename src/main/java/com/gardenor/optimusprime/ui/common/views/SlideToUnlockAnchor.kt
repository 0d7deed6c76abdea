/*
 * Names the two resting positions where a slide-to-unlock swipe can settle.
 */
package com.gardenor.optimusprime.ui.common.views

enum class SlideToUnlockAnchor { Start, End }

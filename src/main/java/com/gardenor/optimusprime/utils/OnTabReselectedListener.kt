package com.gardenor.optimusprime.utils

/** Data-binding listener: the selected tab was selected again. */
interface OnTabReselectedListener {
    fun onTabReselected(position: Int)
}

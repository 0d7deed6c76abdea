package com.gardenor.optimusprime.utils

/** Data-binding listener: a tab was selected. */
interface OnTabSelectedListener {
    fun onTabSelected(position: Int)
}

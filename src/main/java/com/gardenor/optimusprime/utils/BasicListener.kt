package com.gardenor.optimusprime.utils

/** Told when a piece of work is done, whatever its outcome. */
interface BasicListener {
    fun onFinish()
}

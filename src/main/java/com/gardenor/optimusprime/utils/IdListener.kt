package com.gardenor.optimusprime.utils

/** Answers a lookup that resolves an internal id. */
interface IdListener {
    fun ongetId(internalId: String)
    fun onFailed()
}

package com.gardenor.optimusprime.utils

/** Answers a request whose result is a string. */
interface BasicStringListener {
    fun onSuccess(stringDataResult: String)
    fun onFailed()
}

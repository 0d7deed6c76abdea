package com.gardenor.optimusprime.utils

enum class LocationError {
    NO_ERROR,
    /** The location permission is refused. */
    PERMISSION_DENIED,
    /** The device's location is switched off or has no provider. */
    LOCATION_DISABLED
}

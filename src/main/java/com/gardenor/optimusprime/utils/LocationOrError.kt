package com.gardenor.optimusprime.utils

import android.location.Location

/** A device fix, or why there is none (location is then null). */
class LocationOrError(val location: Location?, val error: LocationError)

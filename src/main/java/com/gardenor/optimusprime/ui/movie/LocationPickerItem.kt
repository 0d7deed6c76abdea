package com.gardenor.optimusprime.ui.movie

/**
 * A row of the location picker. type is one of the TYPE_ constants; a selectable row with a
 * placeId is a place to pick, the TYPE_CURRENT_LOCATION row asks for the device location.
 */
class LocationPickerItem(val placeId: String?, val type: Int, val label: String, val selectable: Boolean) {

    /** A separator. */
    constructor() : this(null, TYPE_SEPARATOR, "", false)

    /** A section header (TYPE_HEADER) or a plain message row. */
    constructor(type: Int, label: String) : this(null, type, label, false)

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_SEPARATOR = 1
        const val TYPE_CURRENT_LOCATION = 2
        const val TYPE_LOCATION = 3
    }
}

package com.gardenor.optimusprime.ui.home

import com.gardenor.optimusprime.model.Event
import com.gardenor.optimusprime.model.EventType

/**
 * One event type of the filter list with the number of events of that type. eventType is the
 * type itself, filter its list row state (id and whether it is selected).
 */
class EventFilterWithCount(val eventType: EventType, val count: Int, selected: Boolean = false) {

    constructor(eventType: EventType, events: List<Event>) : this(eventType, events.count { it.typeId == eventType.id })

    class Filter(val filterId: String, val selected: Boolean)

    val filter = Filter(eventType.id, selected)

    val displayName = "${eventType.name} ($count)"

    fun withSelected(selected: Boolean) = EventFilterWithCount(eventType, count, selected)

    /** The header lists the selected types by name. */
    override fun toString(): String = eventType.name
}

package com.gardenor.optimusprime.ui.common.list

/**
 * Base of the view model of one list row: the row's item and its position in the list. The item
 * stays private so that each subclass names it as it reads best (AdTicketVM.item, MovieItemVM.movie).
 */
abstract class ItemViewModel<T>(private val item: T, val position: Int)

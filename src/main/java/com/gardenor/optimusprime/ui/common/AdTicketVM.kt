/*
 * List item view model that wraps an OrderItem at its index.
 */
package com.gardenor.optimusprime.ui.common

import com.gardenor.optimusprime.ui.common.list.ItemViewModel

class AdTicketVM(val item: OrderItem, index : Int) : ItemViewModel<OrderItem>(item, index)

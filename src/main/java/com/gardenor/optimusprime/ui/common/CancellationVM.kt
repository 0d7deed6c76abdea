package com.gardenor.optimusprime.ui.common

import androidx.databinding.BaseObservable
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent

/**
 * The cancel button of a receipt: a click hands the item to whoever opens the cancellation page.
 */
class CancellationVM(private val item: CancelReservationItem, private val cancellation: SingleLiveEvent<CancelReservationItem>) :
    BaseObservable() {
    val visibilityCancellation = item.url.isNotEmpty()

    fun onClickCancelButton() {
        cancellation.value = item
    }
}

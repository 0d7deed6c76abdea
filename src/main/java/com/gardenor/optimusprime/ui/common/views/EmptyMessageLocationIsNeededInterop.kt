/*
 * Puts a Compose empty-state message into a data-bound View item. It inflates the
 * item_showtime_suggestion layout and sets EmptyMessageLocationIsNeeded as the content of its
 * itemContent view.
 */
package com.gardenor.optimusprime.ui.common.views

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.ItemShowtimeSuggestionBinding

object EmptyMessageLocationIsNeededInterop {
    fun inflateComposeView(inflater: LayoutInflater, parent: ViewGroup, activity: Activity?): ViewDataBinding {
        // Passing false leaves attaching the root to the caller, while parent still supplies the
        // layout params.
        val dataBinding: ItemShowtimeSuggestionBinding = DataBindingUtil.inflate(
            inflater, R.layout.item_showtime_suggestion, parent, false
        )
        // The activity may be null and is passed through unchanged.
        dataBinding.itemContent.setContent { EmptyMessageLocationIsNeeded(activity) }
        return dataBinding
    }
}

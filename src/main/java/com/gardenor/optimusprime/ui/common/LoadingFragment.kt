/*
 * A spinner centred in a frame, built in code without a layout file.
 */
package com.gardenor.optimusprime.ui.common

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment

/**
 * Placeholder shown in R.id.container while a detail screen resolves its data.
 */
class LoadingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(requireContext()).apply {
            // WRAP_CONTENT with CENTER gravity keeps the bar at its natural size in the middle of
            // the frame.
            addView(
                ProgressBar(requireContext()),
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
        }
    }

    companion object {
        /**
         * Typed as Fragment; each call gives a new instance.
         */
        fun instance(): Fragment = LoadingFragment()
    }
}

/*
 * Inflates the accessibility-info popup, fills its title, text and both button labels from string
 * resources, and makes each button only dismiss the dialog. Neither button reports a choice back
 * to the caller.
 */
package com.gardenor.optimusprime.ui.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.DialogDisabilitiesInfosBinding
import com.gardenor.optimusprime.ui.common.BaseViewModel

/**
 * The accessibility information popup (dialog_disabilities_infos); both buttons close it.
 */
class DisabilitiesInfosDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogDisabilitiesInfosBinding.inflate(inflater, container, false)
        // The generated binding has a viewModel variable, so a plain BaseViewModel on the
        // application is bound even though this dialog keeps no state.
        binding.viewModel = BaseViewModel(requireActivity().application)
        binding.titlePopup.setText(R.string.disabilities_infos_title)
        binding.infosText.setText(R.string.disabilities_infos_text)
        binding.okButton.setText(R.string.disabilities_infos_ok)
        binding.dismissButton.setText(R.string.disabilities_infos_dismiss)
        binding.okButton.setOnClickListener { dismiss() }
        binding.dismissButton.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        fun instance() = DisabilitiesInfosDialog()
    }
}

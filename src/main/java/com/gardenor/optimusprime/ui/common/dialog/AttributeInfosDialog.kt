/*
 * Builds an alert dialog whose scrollable body is filled after the dialog exists. onCreateDialog
 * returns at once with an empty vertical list. A coroutine tied to the fragment's lifecycle then
 * loads the attributes of the given grouping ids on an IO thread and inflates one bound row per
 * attribute on the main thread. The ids travel in the fragment arguments set by instance, so they
 * are still there if the fragment is recreated.
 */
package com.gardenor.optimusprime.ui.common.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.ItemAttributeInfosBinding
import com.gardenor.optimusprime.utils.InjectorUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lists the name and description of each attribute of a showtime's grouping.
 */
class AttributeInfosDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing argument is read as no ids rather than causing a crash.
        val groupingIds = requireArguments().getStringArrayList(GROUPING_IDS) ?: arrayListOf()
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val scroll = ScrollView(requireContext()).apply { addView(list) }
        // lifecycleScope cancels the load if the fragment is destroyed before it finishes.
        lifecycleScope.launch {
            val attributes = withContext(Dispatchers.IO) {
                InjectorUtils.provideRepository(requireContext()).getAttributesForGroupingIds(groupingIds)
            }
            // Attributes sharing a name across groupings show only once; the first one met
            // supplies the description.
            attributes.distinctBy { it.name }.forEach { attribute ->
                val item = ItemAttributeInfosBinding.inflate(LayoutInflater.from(list.context), list, true)
                item.viewModel = AttributeInfosVM(attribute.name, attribute.description)
            }
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.attribute_infos_title)
            .setView(scroll)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        private const val GROUPING_IDS = "groupingIds"

        fun instance(groupingIds: List<String>): AttributeInfosDialog = AttributeInfosDialog().apply {
            // Copied into an ArrayList because that is the type putStringArrayList stores.
            arguments = Bundle().apply { putStringArrayList(GROUPING_IDS, ArrayList(groupingIds)) }
        }
    }
}

/*
 * Shows the location picker's rows and turns a tap into one of two events: the current-location
 * row sets waitForLocationAddress, and a row with a place id sets hasPickedLocation. The list
 * starts from the flow's current value and is replaced whole on each emission. Collection runs in
 * the fragment view's lifecycle scope, so it stops with the view. Separator rows get their own
 * layout, header rows are bold, and rows not marked selectable take no taps.
 */
package com.gardenor.optimusprime.ui.movie

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.model.LocationHistory
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Rows of the location picker, following the items flow while the fragment's view lives. The
 * current-location row raises waitForLocationAddress; a place row is handed on as hasPickedLocation.
 */
class PickLocationAdapter(
    private val context: Context,
    private val activity: Activity,
    private val hasPickedLocation: SingleLiveEvent<LocationHistory>,
    private val waitForLocationAddress: SingleLiveEvent<Boolean>,
    fragment: Fragment,
    items: StateFlow<List<LocationPickerItem>>
) : RecyclerView.Adapter<PickLocationAdapter.ViewHolder>() {

    private var list: List<LocationPickerItem> = items.value

    init {
        // Reading viewLifecycleOwner requires the fragment's view to exist, so the adapter must be
        // built between onCreateView and onDestroyView.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            items.collect {
                list = it
                // Redraws every row, since the new list is not diffed against the old one.
                notifyDataSetChanged()
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int = list[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = if (viewType == LocationPickerItem.TYPE_SEPARATOR) R.layout.item_location_separator else R.layout.item_location_picker
        return ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // A row whose layout has no label view is left as inflated.
        val label = holder.itemView.findViewById<TextView>(R.id.label) ?: return
        label.text = item.label
        label.setTypeface(null, if (item.type == LocationPickerItem.TYPE_HEADER) Typeface.BOLD else Typeface.NORMAL)
        holder.itemView.isClickable = item.selectable
        holder.itemView.setOnClickListener(if (!item.selectable) null else View.OnClickListener { onSelected(item) })
    }

    private fun onSelected(item: LocationPickerItem) {
        // Taps that arrive while the activity is finishing are dropped.
        if (activity.isFinishing) return
        // The current-location row only raises waitForLocationAddress. Any other row needs a
        // non-empty place id, or the tap does nothing.
        if (item.type == LocationPickerItem.TYPE_CURRENT_LOCATION) {
            waitForLocationAddress.value = true
        } else if (!item.placeId.isNullOrEmpty()) {
            hasPickedLocation.value = LocationHistory(placeId = item.placeId, label = item.label)
        }
    }
}

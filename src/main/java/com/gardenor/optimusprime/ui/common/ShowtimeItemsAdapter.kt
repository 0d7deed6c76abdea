/*
 * Renders a mixed list of showtime view models, a LOCATION_NEEDED marker and message items, with
 * the row kind chosen from each item's class. Data-binding rows get the item as viewModel. Header
 * rows also get filter buttons tied to the shared ShowtimeFiltersVM, and grouping rows get Compose
 * content for their label.
 */
package com.gardenor.optimusprime.ui.common

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.optimusprime.BR
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.ItemMovieShowtimeHeaderBinding
import com.gardenor.optimusprime.databinding.ItemMovieShowtimeRowBinding
import com.gardenor.optimusprime.databinding.ItemTheaterShowtimeHeaderBinding
import com.gardenor.optimusprime.databinding.ItemTheaterShowtimeRowBinding
import com.gardenor.optimusprime.db.EmptyFilterItem
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.ui.common.views.EmptyMessageLocationIsNeededInterop
import com.gardenor.optimusprime.ui.common.views.FilterButton
import com.gardenor.optimusprime.ui.common.views.ShowtimeTypeContent

/**
 * The showtime list of the movie and theater screens: the item_*_showtime_* bindings for their
 * view models, a text for an EmptyFilterItem, and the location request for LOCATION_NEEDED.
 */
class ShowtimeItemsAdapter(
    private val activity: FragmentActivity,
    private val filtersVM: ShowtimeFiltersVM
) : RecyclerView.Adapter<ShowtimeItemsAdapter.Holder>() {

    /**
     * binding is null for the Compose location row and the plain message text, and
     * onBindViewHolder uses that to tell them apart.
     */
    class Holder(view: View, val binding: ViewDataBinding?) : RecyclerView.ViewHolder(view)

    private var items: List<Any> = emptyList()

    fun submit(newItems: List<Any>) {
        items = newItems
        /**
         * Redraws every row, because the old and new lists are not compared.
         */
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Bound rows use their layout id as the view type; the negative constants cannot clash with
     * resource ids, which are positive.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is MovieShowtimeHeaderVM -> R.layout.item_movie_showtime_header
        is MovieShowtimeSectionVM -> R.layout.item_movie_showtime_section
        is MovieShowtimeRowVM -> R.layout.item_movie_showtime_row
        is TheaterShowtimeHeaderVM -> R.layout.item_theater_showtime_header
        is TheaterShowtimeSectionVM -> R.layout.item_theater_showtime_section
        is TheaterShowtimeRowVM -> R.layout.item_theater_showtime_row
        // Matched by equality against the single marker object; any other item, EmptyFilterItem
        // included, falls through to a message row.
        LOCATION_NEEDED -> TYPE_LOCATION_NEEDED
        else -> TYPE_MESSAGE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_LOCATION_NEEDED -> {
                val binding = EmptyMessageLocationIsNeededInterop.inflateComposeView(inflater, parent, activity)
                Holder(binding.root, null)
            }
            TYPE_MESSAGE -> {
                // 16 dp in pixels; for example, density 2.0 gives 32 px.
                val padding = (16 * parent.resources.displayMetrics.density).toInt()
                val text = TextView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    setPadding(padding, padding, padding, padding)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    setTextColor(DSTheme.colors.text)
                    setBackgroundColor(DSTheme.colors.bgEmptyMessageView)
                }
                Holder(text, null)
            }
            else -> {
                // viewType is the layout id from getItemViewType; the view is inflated unattached
                // because the RecyclerView attaches it.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, viewType, parent, false)
                Holder(binding.root, binding)
            }
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        // In unbound rows only an EmptyFilterItem sets text; the location row needs nothing for
        // each position.
        if (binding == null) {
            // The message and each non-null day go one per line; message "None" with days ["Mon",
            // null] gives "None\nMon".
            if (item is EmptyFilterItem) {
                (holder.itemView as TextView).text =
                    (listOf(item.message) + item.days.filterNotNull()).joinToString("\n")
            }
            return
        }
        // Each bound layout declares a viewModel variable; the when below adds what binding alone
        // does not set.
        binding.setVariable(BR.viewModel, item)
        // The casts hold because the layout, and so the binding class, was chosen from the item's
        // class.
        when (binding) {
            is ItemMovieShowtimeHeaderBinding -> bindFilters(binding.filtersList, (item as MovieShowtimeHeaderVM).attributes)
            is ItemTheaterShowtimeHeaderBinding -> bindFilters(binding.filtersList, (item as TheaterShowtimeHeaderVM).attributes)
            is ItemMovieShowtimeRowBinding -> (item as MovieShowtimeRowVM).let { row ->
                binding.showtimeType.setContent { ShowtimeTypeContent(row.groupLabel, row.groupingId) }
            }
            is ItemTheaterShowtimeRowBinding -> (item as TheaterShowtimeRowVM).let { row ->
                binding.showtimeType.setContent { ShowtimeTypeContent(row.groupLabel, row.groupingId) }
            }
        }
        // Applies the bindings now instead of on the next frame, so a recycled row never shows the
        // previous item's values.
        binding.executePendingBindings()
    }

    /**
     * Sets a new layout manager and adapter on every bind, so a recycled header shows only its own
     * attributes.
     */
    private fun bindFilters(list: RecyclerView, attributes: List<Attribute>) {
        list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = attributes.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ComposeView(parent.context)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val attribute = attributes[position]
                (holder.itemView as ComposeView).setContent {
                    // Each button reads the shared active filters and toggles its own attribute
                    // when clicked.
                    FilterButton(attribute, filtersVM.activeFilters, { filtersVM.addOrRemoveFilter(attribute) }, activity)
                }
            }
        }
    }

    companion object {
        /** Item asking for a location, shown when none is chosen. */
        val LOCATION_NEEDED = Any()
        private const val TYPE_LOCATION_NEEDED = -1
        private const val TYPE_MESSAGE = -2
    }
}

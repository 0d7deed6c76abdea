/*
 * Binds the theater view model to fragment_theater and fills two lists. The showtimes list is
 * rebuilt whenever the day's movies or the active filters change; the details list is rebuilt from
 * each theater value. The view model is created for this fragment with the theater id from its
 * arguments, and the fragment-scoped filter view model is shared with the showtimes adapter.
 * Intents raised by the view model are started here, and a missing handler app is ignored. Each
 * showtimes build is a header, an optional empty message, then per movie a title section and its
 * filtered grouping rows.
 */
package com.gardenor.optimusprime.ui.theater

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.FragmentTheaterBinding
import com.gardenor.optimusprime.db.EmptyFilterItem
import com.gardenor.optimusprime.db.ShowtimeListItem
import com.gardenor.optimusprime.db.ShowtimesForTheaterGroupItem
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.model.Movie
import com.gardenor.optimusprime.ui.common.ShowtimeFiltersVM
import com.gardenor.optimusprime.ui.common.ShowtimeItemsAdapter
import com.gardenor.optimusprime.ui.common.TheaterShowtimeHeaderVM
import com.gardenor.optimusprime.ui.common.TheaterShowtimeRowVM
import com.gardenor.optimusprime.ui.common.TheaterShowtimeSectionVM
import com.gardenor.optimusprime.ui.common.dialog.AttributeInfosDialog
import com.gardenor.optimusprime.ui.common.dialog.DatePickerDialog
import com.gardenor.optimusprime.ui.common.dialog.DisabilitiesInfosDialog
import com.gardenor.optimusprime.utils.Utils

/**
 * The theater screen on fragment_theater: picture, name, address, contact, navigation, favourite,
 * then a showtimes tab and a details tab.
 */
class TheaterFragment : Fragment() {

    lateinit var binding: FragmentTheaterBinding
    lateinit var viewModel: TheaterFragmentVM
    val showtimeFiltersVM: ShowtimeFiltersVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id comes from the arguments written by instance; if it is absent, getInt gives 0.
        val theaterId = requireArguments().getInt(THEATER_ID)
        val application = requireActivity().application
        // A factory is needed because the view model takes the theater id; the provider keeps one
        // instance per fragment across configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory { initializer { TheaterFragmentVM(application, theaterId) } })[TheaterFragmentVM::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTheaterBinding.inflate(inflater, container, false)
        // Lets the binding's LiveData expressions follow the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.theater_tab_showtimes))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.theater_tab_infos))
        binding.showtimesRecycler.layoutManager = LinearLayoutManager(requireContext())
        // Both lists stack vertically; the details list is a RecyclerView fed by DetailsAdapter.
        binding.detailsScrollview.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val showtimesAdapter = ShowtimeItemsAdapter(requireActivity(), showtimeFiltersVM)
        binding.showtimesRecycler.adapter = showtimesAdapter
        // Rebuilt when either source changes. A new list of movies re-subscribes to the filters,
        // and a filter change re-runs listItems with the same movies.
        viewModel.moviesWithShowtimes.switchMap { movies ->
            showtimeFiltersVM.activeFilters.map { filters -> listItems(movies, filters) }
        }.observe(viewLifecycleOwner) { showtimesAdapter.submit(it) }
        viewModel.theater.observe(viewLifecycleOwner) { theater ->
            binding.name.text = theater?.name
            requireActivity().title = theater?.name
            // Address, phone and e-mail lines appear only when non-empty, and the accessibility
            // line is always last. A null theater leaves only that line, since fullAddress(null)
            // is empty.
            binding.detailsScrollview.adapter = DetailsAdapter(
                listOfNotNull(
                    viewModel.fullAddress(theater).takeIf { it.isNotEmpty() }?.let { getString(R.string.theater_infos_address) to it },
                    theater?.phone?.takeIf { it.isNotEmpty() }?.let { getString(R.string.theater_infos_phone) to it },
                    theater?.email?.takeIf { it.isNotEmpty() }?.let { getString(R.string.theater_infos_email) to it },
                    getString(R.string.theater_infos_accessibility) to getString(R.string.theater_infos_accessibility_more)
                )
            )
        }
        viewModel.openIntent.observe(viewLifecycleOwner) { intent ->
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No app handles it (no dialer, mail or map app): nothing to open.
            }
        }
    }

    /**
     * The header reads attributes and selectedDate at build time. A new date also brings a new
     * movies list, so the date text stays current. Attributes are posted before showtimes in the
     * view model's init, so they are set once rows exist.
     */
    private fun listItems(movies: List<Pair<Movie, List<ShowtimesForTheaterGroupItem>>>, filters: List<Attribute>): List<Any> {
        val activity = requireActivity()
        val header = TheaterShowtimeHeaderVM(
            viewModel.attributes.value ?: emptyList(),
            viewModel.selectedDate.value?.let { Utils.displayDateWithDashFormatLightYear.format(it) }
        ) {
            // The picker receives the selectedDate LiveData itself, together with the known show
            // days.
            DatePickerDialog.instance(viewModel.selectedDate, viewModel.showDays.value ?: emptyList())
                .show(activity.supportFragmentManager, "date_picker")
        }
        val result = arrayListOf<Any>(header)
        // The empty message sits under the header, so the date can still be changed.
        if (movies.isEmpty()) {
            result.add(EmptyFilterItem(getString(R.string.no_showtime_for_this_day)))
        }
        val density = resources.displayMetrics.density
        movies.forEach { (movie, groups) ->
            result.add(TheaterShowtimeSectionVM(movie) { viewModel.openMovie(movie) })
            // Filtering may drop groupings or return an EmptyFilterItem, which is passed through
            // as is; any other item type is skipped.
            val kept: List<ShowtimeListItem> = ShowtimeFiltersVM.filterItems(groups, filters, activity)
            kept.forEachIndexed { index, item ->
                when (item) {
                    is ShowtimesForTheaterGroupItem -> result.add(
                        TheaterShowtimeRowVM(item.showtimes, (if (index == kept.size - 1) 16 else 4) * density, item.groupingId, item.groupLabel) {
                            AttributeInfosDialog.instance(listOf(item.groupingId)).show(activity.supportFragmentManager, "attribute_infos")
                        }
                    )
                    is EmptyFilterItem -> result.add(item)
                    else -> {}
                }
            }
        }
        return result
    }

    /**
     * Label and value lines of the details tab; the phone line calls the theater, the e-mail line writes to it,
     * the accessibility line opens its information popup.
     */
    private inner class DetailsAdapter(val lines: List<Pair<String, String>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = lines.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // 16 dp on the sides and 8 dp top and bottom; at density 2 that is 32 px and 16 px.
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            val text = TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(padding, padding / 2, padding, padding / 2)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                setTextColor(DSTheme.colors.text)
            }
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val (label, value) = lines[position]
            (holder.itemView as TextView).apply {
                // Label on the first line, value on the second.
                text = "$label\n$value"
                setOnClickListener {
                    // The action is chosen by matching the label against the resource strings, so
                    // only the address line reaches the else branch and opens navigation.
                    when (label) {
                        getString(R.string.theater_infos_phone) -> viewModel.contactTheater()
                        getString(R.string.theater_infos_email) -> viewModel.emailTheater()
                        getString(R.string.theater_infos_accessibility) ->
                            DisabilitiesInfosDialog.instance().show(parentFragmentManager, "disabilities_infos")
                        else -> viewModel.startNavigation()
                    }
                }
            }
        }
    }

    companion object {
        private const val THEATER_ID = "theaterId"

        fun instance(theaterId: Int): Fragment = TheaterFragment().apply {
            // The id goes in the arguments, which survive fragment recreation.
            arguments = Bundle().apply { putInt(THEATER_ID, theaterId) }
        }
    }
}

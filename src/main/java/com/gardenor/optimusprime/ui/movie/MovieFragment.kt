/*
 * Shows one movie in a single RecyclerView, where a ConcatAdapter puts a one-row Compose header
 * (MovieInfo) ahead of ShowtimeItemsAdapter. Showtimes come from MovieFragmentVM.items, filtered
 * through ShowtimeFiltersVM.activeFilters. listItems turns them into row view models: a header
 * with date and location pickers, an optional location-needed row, theater sections and showtime
 * rows. The view model is built in onCreate from the arguments that instance writes, and it must
 * exist before onCreateView and onViewCreated read it.
 */
package com.gardenor.optimusprime.ui.movie

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.EmptyFilterItem
import com.gardenor.optimusprime.db.ShowtimeListItem
import com.gardenor.optimusprime.db.ShowtimesForTheaterGroupItem
import com.gardenor.optimusprime.db.TheaterItem
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.MovieShowtimeHeaderVM
import com.gardenor.optimusprime.ui.common.MovieShowtimeRowVM
import com.gardenor.optimusprime.ui.common.MovieShowtimeSectionVM
import com.gardenor.optimusprime.ui.common.ShowtimeFiltersVM
import com.gardenor.optimusprime.ui.common.ShowtimeItemsAdapter
import com.gardenor.optimusprime.ui.common.dialog.AttributeInfosDialog
import com.gardenor.optimusprime.ui.common.dialog.DatePickerDialog
import com.gardenor.optimusprime.ui.common.views.ImageFromUrl
import com.gardenor.optimusprime.ui.common.views.playButtonContent
import com.gardenor.optimusprime.utils.BundleManager
import com.gardenor.optimusprime.utils.Utils

/**
 * The movie screen: its pictures, title, duration, certification and synopsis, then its
 * showtimes per theater for the selected day and location. MovieActivity recreates it when the
 * location changes.
 */
class MovieFragment : Fragment() {

    /**
     * Set in onCreate; MovieInfo and listItems read it later.
     */
    lateinit var viewModel: MovieFragmentVM
    /**
     * The same instance is given to ShowtimeItemsAdapter and supplies activeFilters for the
     * filtering in onViewCreated.
     */
    val showtimeFiltersVM: ShowtimeFiltersVM by viewModels()
    private lateinit var showtimesAdapter: ShowtimeItemsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = BundleManager().from(arguments)
        val movieId = bundle.extractMovie()
        val nowPlaying = bundle.extractNowPlaying()
        // NEXT_SHOWDATE is stored beside the BundleManager fields, and a missing value gives "".
        val nextShowdate = arguments?.getString(NEXT_SHOWDATE) ?: ""
        val application = requireActivity().application
        // ViewModelProvider returns the instance it already holds for this fragment when there is
        // one, so the initializer and its arguments are used only when no MovieFragmentVM exists
        // yet.
        viewModel = ViewModelProvider(this, viewModelFactory { initializer { MovieFragmentVM(application, movieId, nowPlaying, nextShowdate) } })[MovieFragmentVM::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        showtimesAdapter = ShowtimeItemsAdapter(requireActivity(), showtimeFiltersVM)
        // Always one row, with nothing to bind: MovieInfo observes the view model itself.
        val infoAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 1
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ComposeView(parent.context).apply {
                    setContent { MovieInfo() }
                }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        val recycler = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            // Position 0 is the info row, so the showtimes adapter's first row, the showtime
            // header, sits at position 1.
            adapter = ConcatAdapter(infoAdapter, showtimesAdapter)
            setBackgroundColor(DSTheme.colors.colorSecondary)
        }
        return recycler
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tab asked by the caller: 1 opens straight on the showtimes, once they are listed.
        var scrollToShowtimes = savedInstanceState == null && BundleManager().from(arguments).extractTab() > 0
        // switchMap maps each new item list against activeFilters, so a change to either refilters
        // and resubmits the list.
        viewModel.items.switchMap { items ->
            showtimeFiltersVM.activeFilters.map { ShowtimeFiltersVM.filterItems(items, it, requireContext()) }
        }.observe(viewLifecycleOwner) { items ->
            showtimesAdapter.submit(listItems(items))
            // Scrolls only on the first emission, and the flag is cleared so later filter changes
            // do not jump back to the showtimes.
            if (scrollToShowtimes) {
                scrollToShowtimes = false
                (view as RecyclerView).scrollToPosition(1)
            }
        }
    }

    private fun listItems(items: List<ShowtimeListItem>): List<Any> {
        val activity = requireActivity()
        // selectedDate is read when the rows are built, and listItems runs only from the items and
        // filters observer.
        val date = viewModel.selectedDate.value
        // The date callback opens a picker bound to the selectedDate LiveData and the showDays.
        // The location callback starts PickLocationActivity from the activity for a result.
        val header = MovieShowtimeHeaderVM(
            viewModel.isNetworkTheater,
            viewModel.attributes.value ?: emptyList(),
            date?.let { Utils.displayDateWithDashFormatLightYear.format(it) },
            viewModel.displayLocation(),
            { DatePickerDialog.instance(viewModel.selectedDate, viewModel.showDays.value ?: emptyList()).show(activity.supportFragmentManager, "date_picker") },
            { activity.startActivityForResult(PickLocationActivity.newIntent(activity), PickLocationActivity.REQUEST_CODE) }
        )
        val result = arrayListOf<Any>(header)
        // A network theater with no location gets a LOCATION_NEEDED row right after the header.
        if (viewModel.isNetworkTheater && !viewModel.hasLocation()) {
            result.add(ShowtimeItemsAdapter.LOCATION_NEEDED)
        }
        // density turns the dp gaps below into pixels for MovieShowtimeRowVM.
        val density = resources.displayMetrics.density
        items.forEachIndexed { index, item ->
            when (item) {
                is TheaterItem -> result.add(
                    MovieShowtimeSectionVM(
                        item.name, item.distance, item.favourite,
                        ContextCompat.getDrawable(activity, R.drawable.ic_favourite_selected)
                    )
                )
                is ShowtimesForTheaterGroupItem -> {
                    // A group row is the last of its theater when the next item is not a group
                    // row: a TheaterItem, an EmptyFilterItem or the end of the list. Example: at
                    // density 2 the last row gets 32 px below it and the other rows get 8 px.
                    val lastOfTheater = items.getOrNull(index + 1) !is ShowtimesForTheaterGroupItem
                    result.add(
                        MovieShowtimeRowVM(item.showtimes, (if (lastOfTheater) 16 else 4) * density, item.groupingId, item.groupLabel) {
                            // The info dialog lists only this row's groupingId.
                            AttributeInfosDialog.instance(listOf(item.groupingId)).show(activity.supportFragmentManager, "attribute_infos")
                        }
                    )
                }
                is EmptyFilterItem -> result.add(item)
                else -> {}
            }
        }
        return result
    }

    @Composable
    fun MovieInfo() {
        // Until the movie emits non-null, the header row composes nothing.
        val movie = viewModel.movie.observeAsState().value ?: return
        Column(modifier = Modifier.fillMaxWidth().background(Color(DSTheme.colors.colorSecondary))) {
            Box(contentAlignment = Alignment.Center) {
                // The still picture, or the poster when there is no still.
                ImageFromUrl(
                    model = movie.stillPicture ?: movie.posterPicture,
                    modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
                    contentScale = ContentScale.Crop
                )
                // The trailer button shows only for a non-empty trailer, so the ?: "" below only
                // satisfies the type.
                if (!movie.trailer.isNullOrEmpty()) {
                    Button(
                        onClick = { openTrailer(movie.trailer ?: "") },
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color(DSTheme.colors.colorAccent)),
                        content = playButtonContent
                    )
                }
            }
            Row(modifier = Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                ImageFromUrl(
                    model = movie.posterPicture,
                    modifier = Modifier.width(100.dp).aspectRatio(2f / 3f),
                    contentScale = ContentScale.Crop
                )
                Column {
                    Text(movie.title, color = Color(DSTheme.colors.text), fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    Text(duration(movie.duration), color = Color(DSTheme.colors.subtitleShowtimeSection), fontSize = 14.sp)
                    // The certification line is hidden when it is null or empty.
                    movie.certification?.takeIf { it.isNotEmpty() }?.let {
                        Text(it, color = Color(DSTheme.colors.colorAccentText), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    }
                }
            }
            // The synopsis title and text appear only for a non-empty synopsis.
            movie.synopsis?.takeIf { it.isNotEmpty() }?.let {
                Text(stringResource(R.string.movie_synopsis), color = Color(DSTheme.colors.text), fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(horizontal = 16.dp))
                Text(it, color = Color(DSTheme.colors.text), fontSize = 14.sp, modifier = Modifier.padding(16.dp))
            }
        }
    }

    /**
     * Minutes as text: "125" gives "2h05"; null, zero or non-numeric gives "".
     */
    private fun duration(minutesText: String?): String = minutesText?.toIntOrNull()?.takeIf { it > 0 }?.let {
        // Example: 45 gives 0h and minutes 45, so "0h45". 600 gives minutes 0, which is padded to
        // "10h00".
        val minutes = it % 60
        if (minutes < 10) "${it / 60}h0$minutes" else "${it / 60}h$minutes"
    } ?: ""

    private fun openTrailer(url: String) {
        try {
            // Opens the trailer URL with any app that handles ACTION_VIEW for it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No app can play the trailer: nothing to open.
        }
    }

    companion object {
        private const val NEXT_SHOWDATE = "nextShowdate"

        fun instance(movieId: String, nowPlaying: Boolean, nextShowdate: String, tab: Int): Fragment =
            MovieFragment().apply {
                // BundleManager writes movie, nowPlaying and tab first; onCreate and onViewCreated
                // read them back.
                BundleManager().attachMovie(movieId).attachNowPlaying(nowPlaying).attachTab(tab).into(this)
                // NEXT_SHOWDATE is added to the same arguments bundle, or to a new one when none
                // was set.
                arguments = (arguments ?: Bundle()).apply { putString(NEXT_SHOWDATE, nextShowdate) }
            }
    }
}

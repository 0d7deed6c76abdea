/*
 * Builds the events screen in Compose inside a ComposeView: an ad banner, a filter header (search
 * field plus a filter summary row) that slides away as the list scrolls, a lazy list of events and
 * a modal filter sheet. All screen state lives in EventsFragmentVM as LiveData. The composables
 * observe it and write user input back into it. The header's measured height sets how far the
 * header may slide and is also handed to the list content. Events are fetched on each view
 * creation, and a conditional fetch happens whenever a hidden fragment is shown again.
 */
package com.gardenor.optimusprime.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.views.BaseSearchField
import com.gardenor.optimusprime.ui.common.views.ImpactBanner
import com.gardenor.optimusprime.ui.common.views.getActionBarSize
import kotlinx.coroutines.launch

class EventsFragment : Fragment() {

    /**
     * Created lazily on first access and scoped to this fragment; the factory needs
     * requireContext(), so first access must come after the fragment is attached.
     */
    val viewModel: EventsFragmentVM by viewModels {
        EventsFragmentVMFactory(requireContext())
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs when a show/hide transaction reveals the fragment; whether a new fetch actually
        // happens is decided inside the view model.
        if (!hidden) {
            viewModel.fetchEventsIfRequired(requireActivity())
        }
    }

    companion object {
        fun instance() = EventsFragment().apply {}
    }

    // Rows of the filter bottom sheet: "see all" and each event type.
    fun onSelectAllClick() = viewModel.clickOnSelectAll()

    /**
     * Toggles a single event-type filter by its id; the view model owns the selected set.
     */
    fun onFilterFromMenuClicked(filterId: String) = viewModel.toggleFilter(filterId)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Runs each time the view is recreated, before the Compose content is set.
        viewModel.fetchEvents(requireActivity())

        return ComposeView(requireContext()).apply {

            setContent {
                val density = LocalDensity.current
                // Header height in pixels, written by onGloballyPositioned; -1 means it has not
                // been measured yet.
                val headerHeightPx = remember { mutableStateOf(-1) }
                // Recomputed whenever headerHeightPx changes; for example, 240 px at density 2
                // gives 120 dp.
                val headerHeight = remember {
                    derivedStateOf { with(density) { headerHeightPx.value.toDp() } }
                }
                // Converts the dp height back to pixels for the slide bound used by the scroll
                // connection below.
                val headerOffsetHeightPx = remember {
                    derivedStateOf { with(density) { headerHeight.value.toPx() } }
                }

                // Header offset in pixels: 0 shows the header fully, and negative values move it
                // up behind the banner.
                val headerOffset = remember { mutableStateOf(0f) }
                // Moves the filter header up and down with the list scroll, within its own height
                val nestedScrollConnection = remember {
                    object : NestedScrollConnection {
                        /**
                         * With a 120 px header at offset 0, a scroll of available.y = -50 gives
                         * -50; a further -100 gives -150, clamped to -120. Returning Offset.Zero
                         * consumes nothing, so the list still scrolls by the full amount while the
                         * header moves alongside it.
                         */
                        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                            val newOffset = headerOffset.value + available.y
                            headerOffset.value = newOffset.coerceIn(-headerOffsetHeightPx.value, 0f)
                            return Offset.Zero
                        }
                    }
                }

                // Registers the observer once for this composition, tied to the view lifecycle;
                // every new displayedEvents value resets the header to fully shown.
                LaunchedEffect(Unit) {
                    viewModel.displayedEvents.observe(this@EventsFragment.viewLifecycleOwner) {
                        headerOffset.value = 0f
                    }
                }


                // Top padding keeps the content below the action bar.
                Column(modifier = Modifier.padding(top = getActionBarSize()).fillMaxSize()) {
                    //Header with pub
                    Row(modifier = Modifier.zIndex(2f)) {
                        ImpactBanner(
                            stringResource(R.string.KEY_DFP_EVENEMENTS_ID),
                            "header"
                        )
                    }

                    // Scroll deltas from the LazyColumn inside this Box pass through the
                    // connection before the list applies them.
                    Box(modifier = Modifier.nestedScroll(nestedScrollConnection)) {
                        // The zIndex of 1 draws the header over the list and under the banner,
                        // whose zIndex is 2. The offset lambda reads the state during placement,
                        // so sliding moves the header without remeasuring it. The measured height
                        // is therefore not affected by the offset.
                        Column(
                            modifier = Modifier
                                .height(IntrinsicSize.Min)
                                .onGloballyPositioned { coordinates ->
                                    headerHeightPx.value = coordinates.size.height
                                }
                                .fillMaxWidth()
                                .zIndex(1f)
                                .offset {
                                    IntOffset(
                                        x = 0,
                                        y = headerOffset.value.toInt()
                                    )
                                }
                                .background(Color(DSTheme.colors.colorSecondary))
                        ) {
                            FilterHeader()
                        }
                        // Reading headerHeight.value here recomposes the list once the header has
                        // been measured.
                        EventsList(headerHeight.value)
                    }
                    // Composed on every pass but only shows a sheet while displayFilterSheet is
                    // true.
                    FilterBottomSheet()
                }

            }
        }
    }


    @Composable
    fun EventsList(headerHeight: Dp) {

        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()

        // Empty until the LiveData delivers its first value.
        val displayedEvents = viewModel.displayedEvents.observeAsState(initial = listOf())

        LaunchedEffect(Unit) {
            viewModel.scrollUpRequired.observe(viewLifecycleOwner) {
                if (it == true) {
                    // Reset to false before scrolling so a redelivered true does not scroll again;
                    // the observer then sees that false and ignores it.
                    viewModel.scrollUpRequired.value = false
                    coroutineScope.launch {
                        listState.scrollToItem(0)
                    }
                }
            }
        }

        // Scrolling is turned off when there are zero or one items.
        LazyColumn(
            userScrollEnabled = (displayedEvents.value.size > 1),
            state = listState,
        ) {
            eventsListContent(
                headerHeight,
                displayedEvents,
                this@EventsFragment,
            )
        }
    }

    @Composable
    fun FilterHeader() {
        // The defaults apply until each LiveData has a value.
        val textToSearch = viewModel.searchFieldText.observeAsState("")
        val selectedFilters = viewModel.selectedFiltersForHeader.observeAsState(listOf())
        val eventsCount = viewModel.eventsCount.observeAsState(0)

        // A controlled field: each keystroke goes to the view model, and the field shows whatever
        // searchFieldText holds.
        BaseSearchField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 6.dp, end = 8.dp),
            textToSearch = textToSearch.value,
            onTextChange = { viewModel.searchFieldText.value = it },
            onClearClick = { viewModel.searchFieldText.value = "" },
            hint = stringResource(id = R.string.cherchez_un_event)
        )

        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .clickable {
                    // Tapping the row toggles the sheet; a null value counts as closed.
                    viewModel.displayFilterSheet.value =
                        !(viewModel.displayFilterSheet.value ?: false)
                },
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 10.dp),
                text = buildAnnotatedString {
                    append(stringResource(id = R.string.filter_title).uppercase())
                    append(" ")
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        // With no selection this shows the "see all" label with the count, e.g. 12
                        // events gives "(12)". Otherwise the selected names are joined with ", ",
                        // so ["A", "B"] gives "A, B".
                        if (selectedFilters.value.isEmpty()) {
                            append(stringResource(id = R.string.see_all) + " (" + eventsCount.value + ")")
                        } else {
                            append(selectedFilters.value.joinToString())
                        }
                    }
                },
                textAlign = TextAlign.Center,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = Color(DSTheme.colors.text),

                )
            Icon(
                imageVector = Icons.Filled.KeyboardArrowDown,
                contentDescription = "Remaining tickets",
                modifier = Modifier.size(24.dp),
                tint = Color(DSTheme.colors.text)
            )
        }

    }


    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun FilterBottomSheet() {
        val displayFilters = viewModel.displayFilterSheet.observeAsState(false)
        val filters = viewModel.eventFiltersWithCount.observeAsState(listOf())
        val selectAll = viewModel.isSelectAllEnabled.observeAsState(true)
        val eventsCount = viewModel.eventsCount.observeAsState(0)

        if (displayFilters.value) {
            // Dismissing sets the flag to false, which removes the sheet from composition on the
            // next pass.
            ModalBottomSheet(
                onDismissRequest = {
                    viewModel.displayFilterSheet.value = false
                },
                containerColor = Color(DSTheme.colors.colorSecondary)
            ) {
                // The fragment is passed so the sheet rows can call onSelectAllClick and
                // onFilterFromMenuClicked.
                filterBottomSheetContent(
                    eventsCount.value,
                    this@EventsFragment,
                    selectAll.value,
                    filters.value
                )
            }
        }
    }
}

/*
 * Builds the page's rows from the repository's now-playing or coming-soon LiveData, picked by the
 * nowPlaying flag in the arguments. A switchMap over the movie list and a map over textSearch
 * rebuild the rows whenever either one changes. Each movie is kept when it passes the ice-tab
 * premium check and the search, then wrapped in a MovieItemVM. Every row observes its item's
 * openMovieInfos while it is composed, and an emission starts MovieActivity. textSearch is read
 * each time the movie list emits, so it has to be assigned before the view exists, as
 * MoviesPagerAdapter does in createFragment.
 */
package com.gardenor.optimusprime.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.views.ImageFromUrl
import com.gardenor.optimusprime.ui.movie.MovieActivity
import com.gardenor.optimusprime.utils.BundleManager
import com.gardenor.optimusprime.utils.InjectorUtils
import com.gardenor.optimusprime.utils.Utils

/**
 * A page of the movies tab: the now playing or coming soon movies, narrowed by the search text
 * (and to premium movies on the ice tab); a tap opens MovieActivity.
 */
class MoviesListFragment : Fragment() {

    /**
     * Defaults to an empty search, so every movie passes until a shared search LiveData is
     * assigned.
     */
    var textSearch: LiveData<String> = MutableLiveData("")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val nowPlaying = BundleManager().from(arguments).extractNowPlaying()
        val iceTab = BundleManager().from(arguments).extractIceTab()
        val repository = InjectorUtils.provideRepository(requireContext())
        // nowPlaying is true only for the NOW_PLAYING page, as written by instance below.
        val movies = if (nowPlaying) repository.liveNowPlayingMovies else repository.liveComingSoonMovies
        // switchMap drops the previous textSearch mapping and maps the new list, so a new list or
        // a new search text both yield a fresh items value. Example: on the ice tab with an empty
        // search, only movies whose premium is true are kept, and a null premium counts as not
        // premium. mapIndexed numbers the kept movies by their position in the filtered list, not
        // in the full list.
        val items = movies.switchMap { all ->
            textSearch.map { search ->
                all.filter { movie ->
                    (!iceTab || movie.premium == true) && (search.isEmpty() ||
                        Utils.lowercaseWithNoAccent(movie.title).contains(Utils.lowercaseWithNoAccent(search)))
                }.mapIndexed { index, movie -> MovieItemVM(requireContext(), movie, index) }
            }
        }
        // The page is a ComposeView built in code, with no layout to inflate.
        return ComposeView(requireContext()).apply {
            setContent {
                // Starts as an empty list until items first emits.
                val list = items.observeAsState(listOf())
                // A plain scrolling column: the lists are short, and every row is composed at once
                // (a lazy list composes its rows only when the window lays out and draws).
                Column(
                    modifier = Modifier.fillMaxSize().background(Color(DSTheme.colors.colorSecondary))
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Keying by movie id keeps each row's composition and DisposableEffect with
                    // the same movie when filtering removes or reorders rows.
                    list.value.forEach { key(it.movie.id) { MovieRow(it, nowPlaying) } }
                }
            }
        }
    }

    /**
     * A tap only calls onSelected; MovieActivity opens when that item's openMovieInfos emits,
     * through the observer registered below.
     */
    @Composable
    fun MovieRow(item: MovieItemVM, nowPlaying: Boolean) {
        // Keyed on item, so a new MovieItemVM disposes the old registration and observes the new
        // LiveData.
        DisposableEffect(item) {
            val observer = Observer<String> {
                // The emitted string is handed to MovieActivity.newIntent together with this
                // page's nowPlaying flag.
                startActivity(MovieActivity.newIntent(requireContext(), it, nowPlaying))
            }
            item.openMovieInfos.observe(viewLifecycleOwner, observer)
            // removeObservers drops every observer of this LiveData tied to the view lifecycle
            // owner, not only the one added here.
            onDispose { item.openMovieInfos.removeObservers(viewLifecycleOwner) }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { item.onSelected() }
                .padding(horizontal = 8.dp)
        ) {
            ImageFromUrl(
                model = item.poster,
                modifier = Modifier.width(64.dp).aspectRatio(2f / 3f),
                contentScale = ContentScale.Crop,
                placeHolder = R.drawable.placeholder_poster,
                error = R.drawable.placeholder_poster
            )
            Column(modifier = Modifier.padding(horizontal = 12.dp)) {
                Text(text = item.name, color = Color(DSTheme.colors.text), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                // Duration and pegi are each dropped when empty or null. Two values show as "a ·
                // b", one shows alone, and with none the line is hidden.
                val details = listOfNotNull(item.duration().ifEmpty { null }, item.pegi?.toString()?.ifEmpty { null })
                if (details.isNotEmpty()) {
                    Text(text = details.joinToString(" · "), color = Color(DSTheme.colors.text), fontSize = 14.sp)
                }
                // The days text prefers daysLabel and falls back to daysRemaining() when the label
                // is null.
                if (item.displayTextIndicator()) {
                    Text(
                        text = item.daysLabel ?: item.daysRemaining(),
                        color = Color(DSTheme.colors.colorAccentText),
                        fontSize = 14.sp
                    )
                }
                if (item.displayPremiumIndicator()) {
                    Text(
                        text = stringResource(R.string.ice_badge),
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .background(Color(DSTheme.colors.colorAccent), RoundedCornerShape(4.dp))
                            .padding(horizontal = 6.dp, vertical = 2.dp)
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Writes the nowPlaying flag and the ice flag into the arguments, which onCreateView reads
         * back.
         */
        fun instance(type: MoviesPagerAdapter.MoviesType, iceTab: Boolean) = MoviesListFragment().apply {
            BundleManager().attachNowPlaying(type == MoviesPagerAdapter.MoviesType.NOW_PLAYING)
                .attachIceTab(iceTab).into(this)
        }
    }
}

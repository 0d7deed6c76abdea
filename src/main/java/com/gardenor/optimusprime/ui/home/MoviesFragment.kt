/*
 * Shows a two-tab movie pager and, when launched with a deeplink, opens a single movie from it.
 * The instance factory stores a deeplink and an ice-tab flag in the arguments through
 * BundleManager, and the lifecycle methods read them back. onCreateView inflates the binding.
 * onActivityCreated then builds the pager adapter, the view model, the tab titles and a
 * page-change callback, handles the deeplink and loads a header banner. The callback is registered
 * in onActivityCreated and unregistered in onDestroy, so both lateinit fields are filled before
 * they are read there.
 */
package com.gardenor.optimusprime.ui.home

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.FragmentMoviesBinding
import com.gardenor.optimusprime.ui.movie.MovieActivity
import com.gardenor.optimusprime.utils.BundleManager
import com.gardenor.optimusprime.utils.IdListener
import com.gardenor.optimusprime.utils.InjectorUtils
import com.gardenor.optimusprime.utils.OptimusAdsManager
import com.gardenor.optimusprime.utils.OptimusAnalytics

class MoviesFragment : Fragment() {
    /**
     * Passed to MoviesPagerAdapter, so the pages and this fragment share one search-text holder;
     * it starts as an empty string.
     */
    var textSearch = MutableLiveData<String>("")

    /* Lateinnit to be accessible everywhere in class */
    lateinit var binding: FragmentMoviesBinding
    /**
     * Holds the exact instance registered on the pager, because unregistering needs that same
     * object.
     */
    lateinit var onPageChangeCallback: ViewPager2.OnPageChangeCallback


    /**
     * Instance of the MovieFragment, with deeplink set
     + @param deeplink Information about movie to open
     + @param openOnIceTab enable ice mobile tab
     */
    companion object {
        /**
         * openOnIceTab defaults to false; onActivityCreated and handleDeeplink read both values
         * back with BundleManager().from(arguments).
         */
        fun instance(deeplink: String, openOnIceTab: Boolean = false): MoviesFragment {
            return MoviesFragment().apply {
                BundleManager().attachDeeplink(deeplink).attachIceTab(openOnIceTab).into(this)
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?

    ): View? {
        binding = FragmentMoviesBinding.inflate(inflater).also {
            // Setting the lifecycle owner lets LiveData bound in the layout update the views while
            // the fragment is active.
            it.lifecycleOwner = this
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Extract the IceTab from bundle
        val iceTab = BundleManager().from(arguments).extractIceTab()

        val moviesPagerAdapter = MoviesPagerAdapter(requireActivity(), iceTab, textSearch)
        // The viewModels delegate is lazy, so the view model is created on the next line, with a
        // factory that receives the same adapter the pager uses.
        val viewModel: MoviesFragmentVM by viewModels { InjectorUtils.viewModelFactoryWithAppRepo(requireContext(), moviesPagerAdapter) }
        binding.viewModel = viewModel

        binding.search.setOnClickListener {
            OptimusAnalytics.sendCustomEvent(requireContext(), "search_movie", "Recherche effectuée", "Recherche effectuée")
        }

        /* Instanciate ViewPager */
        binding.viewPager.adapter = moviesPagerAdapter

        // Index order must match pager positions: 0 is the now-playing title and 1 the coming-soon
        // title, since the mediator looks titles up by position.
        val tabTitle = listOf(
                requireActivity().getString(R.string.action_now_playing),
                requireActivity().getString(R.string.action_coming_soon)
        )

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitle[position]
        }.attach()

        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}

            // Reports the position to the host activity, whose cast requires it to be a
            // MainActivity. Only the NOW_PLAYING ordinal sends "Now Playing"; every other position
            // sends "Coming Soon".
            override fun onPageSelected(position: Int) {
                (requireActivity() as MainActivity).setSelectedTabInMovies(position)
                if (position == MoviesPagerAdapter.MoviesType.NOW_PLAYING.ordinal) {
                    OptimusAnalytics.sendScreenName(requireActivity(), "Now Playing")
                } else {
                    OptimusAnalytics.sendScreenName(requireActivity(), "Coming Soon")
                }
            }
        }
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
        handleDeeplink()
        OptimusAdsManager.loadImpactBanner(binding.impactBanner, "header", requireContext())
    }

    /**
     * Function used to open the appropriate BoxOffice according to a deeplink
     */
    fun handleDeeplink() {
        /* Get deeplink from arguments */
        val deeplink = BundleManager().from(arguments).extractDeeplink()
        /* If a deeplink was given */
        if (deeplink.isNotEmpty()) {
            // The internalCode query parameter wins. Without it, the last path segment is used, so
            // a deeplink ending in the segment abc with no internalCode yields abc. With neither,
            // the result is empty.
            val iCode = Uri.parse(deeplink).getQueryParameter("internalCode")
                ?: Uri.parse(deeplink).lastPathSegment ?: ""
            val bId = Uri.parse(deeplink).getQueryParameter("BoxofficeId") ?: ""
            /*
            * unless it points to a movie list, fetch the movie then open it
            */
            if (iCode.isNotEmpty()) {
                // The list codes nowplaying and comingsoon open nothing here, and because iCode is
                // non-empty the BoxofficeId branch is skipped for them too.
                if (iCode != "nowplaying" && iCode != "comingsoon") {
                    InjectorUtils.provideRepository(requireContext())
                            .fetchSingleInternalMovie(requireContext(), iCode, object : IdListener {
                                // Opens the movie only after the repository resolves the code to
                                // an internal id. A failure is logged and nothing opens.
                                override fun ongetId(internalId: String) {
                                    startActivity(
                                        MovieActivity.newIntentWithId(
                                            requireContext(),
                                            internalId
                                        )
                                    )
                                }

                                override fun onFailed() {
                                    Log.e("MovieFragment", "handleDeeplink error")
                                }
                            })
                }
            } else if (bId.isNotEmpty()) {
                // Reached only when no internal code could be taken from the deeplink.
                startActivity(MovieActivity.newIntentWithBoxofficeId(requireContext(), bId))
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        /* remove page change callback */
        binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    fun scrollUp() {}
}

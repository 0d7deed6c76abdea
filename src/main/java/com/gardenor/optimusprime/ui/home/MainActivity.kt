package com.gardenor.optimusprime.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.ui.movie.PickLocationActivity
import com.gardenor.optimusprime.utils.BundleManager
import com.gardenor.optimusprime.utils.OptimusLocationManager
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Home screen: movies, events, theaters and account tabs. Each tab's fragment is added the first
 * time it is shown, then hidden and shown again (EventsFragment refetches in onHiddenChanged).
 */
class MainActivity : BaseActivity() {

    /** Flags that tell a tab its data must be fetched again when it is shown. */
    class DataObserver {
        var eventsFetchRequired = false
    }

    val dataObserver = DataObserver()

    /** Set before a dark-mode recreate, so the rebuilt activity reopens the account tab. */
    var darkModeUpdate = false

    var selectedTabInMovies = 0
        private set

    private lateinit var navigation: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tabs are laid out under the action bar and pad themselves by its height.
        supportRequestWindowFeature(WindowCompat.FEATURE_ACTION_BAR_OVERLAY)
        setContentView(R.layout.activity_main)

        navigation = findViewById(R.id.bottom_navigation)
        navigation.setOnItemSelectedListener { showTab(it.itemId); true }
        navigation.setOnItemReselectedListener {
            if (it.itemId == R.id.tab_movies) (supportFragmentManager.findFragmentByTag(TAG_MOVIES) as? MoviesFragment)?.scrollUp()
        }

        if (savedInstanceState?.getBoolean(KEY_DARK_MODE_UPDATE) == true) {
            navigation.selectedItemId = R.id.tab_account
        } else if (savedInstanceState == null) {
            showTab(R.id.tab_movies)
        }

        // The events are fetched once a location result (a fix or an error) is known: it is asked
        // for at start, and each new result or picked location refetches them.
        if (savedInstanceState == null) OptimusLocationManager.requestLocation(this)
        OptimusLocationManager.lastLocation.observe(this) { requireEventsFetch() }
        observeLocationStates { requireEventsFetch() }
    }

    private fun requireEventsFetch() {
        dataObserver.eventsFetchRequired = true
        (supportFragmentManager.findFragmentByTag(TAG_EVENTS) as? EventsFragment)
            ?.takeIf { it.isVisible }?.viewModel?.fetchEventsIfRequired(this)
    }

    private fun showTab(itemId: Int) {
        val tag = when (itemId) {
            R.id.tab_events -> TAG_EVENTS
            R.id.tab_theaters -> TAG_THEATERS
            R.id.tab_account -> TAG_ACCOUNT
            else -> TAG_MOVIES
        }
        val transaction = supportFragmentManager.beginTransaction()
        TAGS.filter { it != tag }.forEach { other ->
            supportFragmentManager.findFragmentByTag(other)?.let { transaction.hide(it) }
        }
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            transaction.add(R.id.main_container, createTab(tag), tag)
        } else {
            transaction.show(fragment)
        }
        transaction.commitAllowingStateLoss()
    }

    private fun createTab(tag: String): Fragment = when (tag) {
        TAG_EVENTS -> EventsFragment.instance()
        TAG_THEATERS -> TheatersFragment()
        TAG_ACCOUNT -> AccountFragment.instance()
        else -> BundleManager().from(this).let { MoviesFragment.instance(it.extractDeeplink(), it.extractIceTab()) }
    }

    fun setSelectedTabInMovies(position: Int) {
        selectedTabInMovies = position
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_DARK_MODE_UPDATE, darkModeUpdate)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == PickLocationActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Same contract as EventActivity: the current-location label, or "pickedLocation" for
            // a picked place whose label then comes from the location history.
            data?.getStringExtra("pickedLocation")?.let { pickedLocation ->
                when (pickedLocation) {
                    getString(R.string.current_location) -> (application as OptimusPrime).setTypeLocation(OptimusPrime.CURRENT_LOCATION)
                    "pickedLocation" -> (application as OptimusPrime).setTypeLocation(OptimusPrime.PICKED_LOCATION)
                }
                requireEventsFetch()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        private const val KEY_DARK_MODE_UPDATE = "darkModeUpdate"
        private const val TAG_MOVIES = "movies"
        private const val TAG_EVENTS = "events"
        private const val TAG_THEATERS = "theaters"
        private const val TAG_ACCOUNT = "account"
        private val TAGS = listOf(TAG_MOVIES, TAG_EVENTS, TAG_THEATERS, TAG_ACCOUNT)

        /** deeplink goes to the movies tab; openIceTab makes it list the premium (ICE) movies only. */
        fun newIntent(context: Context, deeplink: String = "", openIceTab: Boolean = false): Intent {
            val intent = Intent(context, MainActivity::class.java)
            BundleManager().attachDeeplink(deeplink).attachIceTab(openIceTab).into(intent)
            return intent
        }
    }
}
